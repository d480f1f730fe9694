/*
 * Handles the message sent when initialization finishes. Only what == 1 triggers a reflective
 * static call on VIVO_CLASS with the application and an API key. The key is msg.obj when that is a
 * non-empty String; otherwise the defaultId given at construction is used. Errors are swallowed,
 * and every message still reaches super.handleMessage.
 */
package com.android.link.ad;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.android.link.sdk.StringDecoder;

/**
 * vivo sdk 初始化回调
 */
final class PreloadHandler extends Handler {
    /**
     * Fallback key, set by VivoAdapter.initSdk to the same APIKEY used for initialization.
     */
    final String defaultId;
    final Application application;

    PreloadHandler(Looper looper, String defaultId, Application application) {
        super(looper);
        this.defaultId = defaultId;
        this.application = application;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (1 == msg.what) {
            try {
                String key = "";
                if (null != msg.obj && msg.obj instanceof String) {
                    key = (String) msg.obj;
                }
                // For example, a null obj or "" gives defaultId, while "abc" is used as is.
                String apiKey = TextUtils.isEmpty(key) ? defaultId : key;
                ReflectUtil.invoke(ClassNameConstants.VIVO_CLASS, StringDecoder.decode(""),
                        StringDecoder.decode(""), new Class[]{Application.class, String.class},
                        new Object[]{application, apiKey});
            } catch (Throwable t) {
            }

        }
        super.handleMessage(msg);
    }

}
