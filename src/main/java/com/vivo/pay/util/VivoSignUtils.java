/*
 * Computes the vivo signature as the description above states. TreeMap sorts the keys, so the
 * output does not depend on the input map's order.
 */
package com.vivo.pay.util;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * vivo 签名: 非空参数按名排序拼成 name=value&..., 再接 & 与 appKey 的 MD5, 整体取 MD5 (小写十六进制)
 */
public final class VivoSignUtils {
    private VivoSignUtils() {
    }

    public static String getVivoSign(Map<String, String> params, String appKey) {
        StringBuilder content = new StringBuilder();
        // Copying into a TreeMap sorts by key, and a null key would throw. Example order: appId,
        // cpOrderNumber, orderAmount, productDesc, productName.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            // Null or empty values are skipped entirely, with no key and no separator.
            if (TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            // '&' goes only between pairs. If every value is skipped, content starts empty and the
            // result hashes "&" followed by the key hash.
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(entry.getKey()).append('=').append(entry.getValue());
        }
        // A null appKey throws a NullPointerException in md5.
        content.append('&').append(md5(appKey));
        return md5(content.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes positive, so each byte gives exactly two
                // lowercase hex digits, 32 characters in all.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required MessageDigest algorithm on Java platforms, so this branch is not
            // expected to run.
            throw new IllegalStateException(e);
        }
    }
}
