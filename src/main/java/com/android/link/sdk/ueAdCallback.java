/*
 * Receives each ad state, plus the message's String extra or an empty string.
 */
package com.android.link.sdk;

/**
 * 广告状态回调
 */
public interface ueAdCallback {
    void result(ueAdResult state, String extra);
}
