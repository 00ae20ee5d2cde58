package com.ellerio.story72h.crypto;

import android.util.Base64;

/**
 * Base64 编解码类
 * 
 */
public class Base64Codec {

    /**
     * 使用 Base64 算法将指定的比特串编码为一个字符串
     * 
     * @param src 将要编码的比特串
     * @return 编码后的字符串
     */
    public static String encode(byte[] src) {
        return Base64.encodeToString(src, Base64.DEFAULT);
    }

    /**
     * 基于 Base64 算法将指定的字符串解码为比特串
     * 
     * @param dec 将要解码的字符串
     * @return 解码后的比特串
     */
    public static byte[] decode(String dec) {
        return Base64.decode(dec, Base64.DEFAULT);
    }
}
