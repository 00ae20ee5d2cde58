/*
 * Converts between bytes and lowercase hex text, two characters per byte with the high nibble
 * first. Both directions return null for null or empty input, and fromHex rejects odd lengths.
 */
package com.ellerio.story72h.crypto;

/**
 * Hex 编码类
 */
public class HexCodec {

    private static final char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * 使用 Hex 编码字节序列
     * 
     * @param bytes 将要编码的字节序列
     * @return 编码后的字符串，输入为空时返回 null
     */
    public static String toHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : bytes) {
            // Shifting a negative byte sign-extends it, so & 0x0f keeps only the high nibble; for
            // example, (byte) 0xA7 gives index 10 ('a') and then 7.
            stringBuilder.append(hexDigits[(b >> 4) & 0x0f]);
            stringBuilder.append(hexDigits[b & 0x0f]);
        }
        return stringBuilder.toString();
    }

    /**
     * 将 Hex 编码后的字符串反编码为字节序列
     * 
     * @param str 将要反编码的字符串
     * @return 字节序列
     */
    public static byte[] fromHex(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        if (str.length() % 2 != 0) {
            throw new IllegalArgumentException("16进制字符串长度必须是2的倍数");
        }
        char[] chars = str.toCharArray();
        byte[] bytes = new byte[chars.length / 2];
        for (int i = 0; i < bytes.length; ++i) {
            String hexStr = "" + chars[i * 2] + chars[i * 2 + 1];
            // parseInt accepts upper or lower case, and the cast narrows values above 127, so "ff"
            // = 255 becomes -1. A non-hex character throws NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(hexStr, 16);
        }
        return bytes;
    }
}
