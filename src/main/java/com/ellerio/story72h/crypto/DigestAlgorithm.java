/*
 * Lists the digest algorithms DigestUtils accepts, each holding the name passed to
 * MessageDigest.getInstance.
 */
package com.ellerio.story72h.crypto;

/**
 * DigestUtils 支持的摘要算法
 */
public enum DigestAlgorithm {
    MD5("MD5"), SHA_1("SHA-1"), SHA_256("SHA-256");

    private String algorithmName;
    private DigestAlgorithm(String algorithmName) {
        this.algorithmName = algorithmName;
    }
    public String getAlgorithmName() {
        return algorithmName;
    }
}
