/*
 * Encrypts and decrypts with RSA/ECB/PKCS1Padding using one public key read from the app's assets.
 * init has to run first: it parses the PEM file into the static publicKey field that encrypt and
 * decrypt share, and logs whether that worked. loadPublicKey, encrypt and decrypt catch every
 * exception and return null, which also covers a publicKey that is still null.
 */
package com.ellerio.story72h.crypto;

import android.content.Context;
import android.util.Base64;

import com.ellerio.story72h.util.IoUtils;
import com.ellerio.story72h.util.LogUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加解密<br/>
 * 公钥从 assets 中读取.<br/>
 */
public class RsaCipher {

    private static final String tag = RsaCipher.class.getSimpleName();

    /**
     * RSA 公钥
     */
    public static PublicKey publicKey;

    /**
     * 初始化 RSAUtils 工具类
     * 
     * @param context Context对象
     */
    public static void init(Context context) {
        publicKey = loadPublicKey(context);
        if (publicKey != null) {
            LogUtils.logInfo(tag, "RSAUtils initialize.");
        } else {
            LogUtils.logError(tag, "RSAUtils initialize.");
        }
    }

    private static PublicKey loadPublicKey(Context context) {
        PublicKey publicKey = null;
        BufferedReader reader = null;
        try {
            InputStream publicKeyFile = context.getAssets().open("public_key/server_public_key");
            reader = new BufferedReader(new InputStreamReader(publicKeyFile, "UTF-8"));
            StringBuilder stringBuilder = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
            String keyContent = stringBuilder.toString();
            keyContent = keyContent.replaceAll("\\r", ""); // windows 回车换行, 去掉 \r 只剩换行 \n
            // Dropping \r and collapsing repeated line breaks leaves each PEM marker line followed
            // by exactly one \n, which the two replace calls below need in order to strip the
            // markers.
            keyContent = keyContent.replaceAll("\\n{2,}", "\n"); // 把多个换行替换为一个
            keyContent = keyContent.replace("-----BEGIN PUBLIC KEY-----\n", "");
            keyContent = keyContent.replace("-----END PUBLIC KEY-----\n", "");
            // The body still holds line breaks between its Base64 lines, and Base64.DEFAULT
            // decoding accepts them.
            byte[] encodedKey = Base64.decode(keyContent.getBytes(), Base64.DEFAULT);
            // X509EncodedKeySpec takes the DER SubjectPublicKeyInfo structure that a BEGIN PUBLIC
            // KEY file carries.
            X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(encodedKey);
            publicKey = KeyFactory.getInstance("RSA").generatePublic(pubKeySpec);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(reader);
        }
        return publicKey;
    }

    /**
     * 使用默认公钥对字节序列进行加密
     * 
     * @param data 将要加密的字节序列
     * @return 加密后的的字节序列
     */
    public static byte[] encrypt(byte data[]) {
        byte[] encryptedData = null;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // PKCS#1 padding uses 11 bytes of the block, so a 2048-bit key accepts at most 256 -
            // 11 = 245 input bytes; longer data throws and null is returned.
            encryptedData = cipher.doFinal(data);
        } catch (Exception e) {
            LogUtils.logError(tag, "RSA encrypt failed: " + e);
            e.printStackTrace();
        }
        return encryptedData;
    }

    /**
     * 使用默认公钥解密字节序列
     * 
     * @param data 将要解密的字节序列
     * @return 解密后的字节序列
     */
    public static byte[] decrypt(byte[] data) {
        byte[] decryptedData = null;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            // With the public key in DECRYPT_MODE, this recovers data that the matching private
            // key produced; any mismatch throws and null is returned.
            decryptedData = cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedData;
    }
}
