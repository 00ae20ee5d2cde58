/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding. encrypt makes a new
 * 16-byte IV with generateIv, encrypts through encryptAes and returns the IV followed by the
 * ciphertext. decrypt splits that same layout back into IV and ciphertext and passes both to
 * decryptAes. encryptAes, decryptAes and decrypt catch every exception, print it and return null.
 */
package com.ellerio.story72h.crypto;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.util.ByteArrayBuffer;

/**
 * AES 加、解密工具类<br/>
 * AES 加密模式：CBC，填充模式：PKCS5Padding，偏移量：16个字符，密钥长度：16字节；
 * 
 */
public class AesCipher {

    private static final String tag = AesCipher.class.getSimpleName();

    /**
     * 对给定数据使用给定密钥进行 AES-CBC 加密
     * 
     * @param key 密钥，16字节
     * @param iv 偏移量，16个字节
     * @param input 将要加密的数据
     * @return 加密后的数据
     */
    private static byte[] encryptAes(byte[] key, byte[] iv, byte[] input) {
        byte[] encryptedBytes = null;
        try {
            IvParameterSpec vector = new IvParameterSpec(iv);
            SecretKeySpec keyspec = new SecretKeySpec(key, "AES");
            // PKCS5 padding always adds 1 to 16 bytes, so a 20-byte input gives 32 bytes of
            // ciphertext and a 16-byte input also gives 32.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key must be 16, 24 or 32 bytes and the IV 16 bytes; any other length throws
            // inside the try, so the method returns null.
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, vector);
            encryptedBytes = cipher.doFinal(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedBytes;
    }

    /**
     * 对给定数据使用给定密钥进行 AES-CBC 解密
     * 
     * @param key 密钥
     * @param iv 向量
     * @param content 将要解密的数据
     * @return 解密后的数据
     */
    private static byte[] decryptAes(byte[] key, byte[] iv, byte[] content) {
        byte[] decryptedBytes = null;
        try {
            IvParameterSpec vector = new IvParameterSpec(iv);
            if (key == null || key.length == 0) {
                key = new byte[16];
                for (int i = 0; i < key.length; ++i) {
                    key[i] = (byte) (new SecureRandom().nextInt(255) + 1);
                }
            }
            SecretKeySpec keyspec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyspec, vector);
            // A wrong key or IV, or ciphertext whose length is not a multiple of 16, makes doFinal
            // throw, and null is returned.
            decryptedBytes = cipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedBytes;
    }

    /**
     * 使用给定密钥加密数据(随机初始化向量iv + 加密内容)
     * 
     * @param key 密钥指定，若传null或空则随机生成
     * @param input 将要加密的内容
     * @return 加密后的内容：[IvLength: 16](初始化向量iv) + [Length: Unknown](加密内容)
     */
    public static byte[] encrypt(byte[] key, byte[] input) {
        byte[] ivBytes = generateIv();
        if (key == null || key.length == 0) {
            key = new byte[16];
            for (int i = 0; i < key.length; ++i) {
                key[i] = (byte) (new SecureRandom().nextInt(255) + 1);
            }
        }
        byte[] encrtypedContent = encryptAes(key, ivBytes, input);

        // The buffer is sized for the 16 IV bytes plus the ciphertext, which is the layout decrypt
        // reads back.
        ByteArrayBuffer dataArrayBuffer = new ByteArrayBuffer(ivBytes.length + encrtypedContent.length);
        dataArrayBuffer.append(ivBytes, 0, ivBytes.length);                 // 随机初始向量
        dataArrayBuffer.append(encrtypedContent, 0, encrtypedContent.length);  // 加密内容

        return dataArrayBuffer.toByteArray();
    }

    /**
     * 使用给定密钥解密数据
     * 
     * @param key 密钥指定
     * @param input 将要解密的数据：[IvLength: 16](初始化向量iv) + [Length: Unknown](加密内容)
     * @return 解密后的数据，解密失败返回null
     */
    public static byte[] decrypt(byte[] key, byte[] input) {
        byte[] decryptedBytes = null;
        try {
            // The first 16 bytes are the IV written by encrypt. Input shorter than 16 bytes makes
            // copyOfRange throw, and null input throws too; both are caught, so null is returned.
            byte[] ivBytes = Arrays.copyOf(input, 16);
            decryptedBytes = decryptAes(key, ivBytes, Arrays.copyOfRange(input, 16, input.length));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedBytes;
    }

    /**
     * 生成一个 16 字符的偏移向量
     * 
     * @return 偏移向量，长度为 16 的字节数组
     */
    private static byte[] generateIv() {
        StringBuilder stringBuilder = new StringBuilder();
        // The loop body runs once, so the builder holds one 32-character MD5 hex digest of a
        // random UUID.
        for (int i = 0; i < 1; i++) {
            String uuid = UUID.randomUUID().toString();
            stringBuilder.append(DigestUtils.digestString(uuid, DigestAlgorithm.MD5));
        }
        String chars = stringBuilder.toString();
        // With 32 characters, start is (32 - 16) / 2 = 8, so characters 8 to 23 are kept; being
        // ASCII hex digits, they give exactly 16 bytes.
        int start = (chars.length() - 16) / 2;
        return chars.substring(start, 16 + start).getBytes();
    }
}
