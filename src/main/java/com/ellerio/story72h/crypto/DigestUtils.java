/*
 * Computes message digests and returns them as lowercase hex strings. digestBytes does the core
 * work: it looks up a MessageDigest by the enum's algorithm name, hashes the bytes and converts
 * the result with HexCodec.toHex. digestString encodes text as UTF-8 first. digestFile checks the
 * file and opens a stream for digestStream, which reads it in 1024-byte chunks and closes it when
 * done. An unknown algorithm becomes a RuntimeException, while open and read failures yield null.
 * digest, digest3, digestText and digest5 only forward to digestString or digestFile.
 */
package com.ellerio.story72h.crypto;

import com.ellerio.story72h.util.IoUtils;
import com.ellerio.story72h.util.LogUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 消息摘要（信息签名）算法
 */
public class DigestUtils {
    
    private static final String tag = DigestUtils.class.getSimpleName();

    /**
     * 对给定的二进制数据使用指定的摘要算法生成数字摘要
     * 
     * @param source 将要签名的二进制数据
     * @param algorithm 做个摘要的算法标识
     * @return 生成后的摘要数据
     */
    public static String digestBytes(byte[] source, DigestAlgorithm algorithm) {
        try {
            // For MD5 the 16-byte digest becomes 32 hex characters; for SHA-256 the 32-byte digest
            // becomes 64.
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm.getAlgorithmName());
            byte[] digest = messageDigest.digest(source);
            return HexCodec.toHex(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 对给定的字符数据使用指定的摘要算法生成数字摘要
     * 
     * @param source 将要签名的字符数据
     * @param algorithm 做个摘要的算法标识
     * @return 生成后的摘要数据
     */
    public static String digestString(String source, DigestAlgorithm algorithm) {
        try {
            // UTF-8 is a charset every Java platform must support, so this catch is not reached in
            // practice.
            return digestBytes(source.getBytes("UTF-8"), algorithm);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 对给定的二进制输入流使用指定的摘要算法生成数字摘要, 结束后关闭输入流
     * 
     * @param fileInputStream 将要签名的二进制输入流
     * @param algorithm 做个摘要的算法标识
     * @return 生成后的摘要数据，读取失败返回 null
     */
    public static String digestStream(InputStream fileInputStream, DigestAlgorithm algorithm) {
        if (fileInputStream == null) {
            throw new IllegalArgumentException("InputStream can not null.");
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm.getAlgorithmName());
            byte[] buffer = new byte[1024];
            int readBytesLen = 0;
            // Only the readBytesLen bytes filled by each read are hashed, so a 2500-byte stream is
            // fed as 1024, 1024 and 452 bytes.
            while ((readBytesLen = fileInputStream.read(buffer)) != -1) {
                messageDigest.update(buffer, 0, readBytesLen);
            }
            byte[] digest = messageDigest.digest();
            return HexCodec.toHex(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the stream on success and on failure, so a caller cannot
            // reuse the stream after this call.
            IoUtils.closeQuietly((Closeable) fileInputStream);
        }
        return null;
    }

    /**
     * 对给定的文件数据使用指定的摘要算法生成数字摘要
     * 
     * @param file 将要签名的文件
     * @param algorithm 做个摘要的算法标识
     * @return 生成后的摘要数据
     */
    public static String digestFile(File file, DigestAlgorithm algorithm) {
        if (file == null) {
            throw new IllegalArgumentException("File can not null.");
        }
        // Unlike a null file, a missing path or a directory is logged and gives null instead of an
        // exception.
        if (!file.exists()) {
            LogUtils.logError(tag, "File can not find: " + file);
            return null;
        }
        if (!file.isFile()) {
            LogUtils.logError(tag, "File is not a valid file: " + file);
            return null;
        }
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            return digestStream(fileInputStream, algorithm);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String digest(String source, DigestAlgorithm algorithm) {
        return digestString(source, algorithm);
    }

    public static String digest3(String source, DigestAlgorithm algorithm) {
        return digestString(source, algorithm);
    }

    public static String digestText(String source, DigestAlgorithm algorithm) {
        return digestString(source, algorithm);
    }

    public static String digest5(File file, DigestAlgorithm algorithm) {
        return digestFile(file, algorithm);
    }
}
