/*
 * Returns the first argument unchanged; the key parameter is never read.
 */
package com.uelink.game;

/**
 * 隐藏字符串的解密入口; 这里不解密, 原样返回第一个参数
 */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decrypt(String encrypted, String key) {
        return encrypted;
    }
}
