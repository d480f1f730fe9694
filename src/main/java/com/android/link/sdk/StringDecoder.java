/*
 * Returns its argument unchanged, so each call yields exactly the literal passed in.
 */
package com.android.link.sdk;

/**
 * 隐藏字符串的解码入口; 这里不解码, 原样返回
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
