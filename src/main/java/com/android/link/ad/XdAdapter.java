/*
 * Same reflective pattern as the other adapters, aimed at XD_CLASS. Results come back through an
 * XdCallbackHandler on the main looper. Getters fall back to 15000 ms when the call throws, and
 * load methods send message 3 so the callback receives ERROR. initSdk passes no handler, so its
 * completion is not reported.
 */
package com.android.link.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.android.link.sdk.StringDecoder;
import com.android.link.sdk.ueAdCallback;

/**
 * xd 渠道业务类
 */
public class XdAdapter {
    /**
     * 获取广告超时时间
     */
    static int getTimeout() {
        // The default is kept if the call throws or returns null.
        int timeout = 15000;
        try {
            timeout = (int) ReflectUtil.invoke(ClassNameConstants.XD_CLASS, null, StringDecoder.decode(""), new Class[]{}, new Object[]{});
        } catch (Throwable t) {
        }
        return timeout;
    }

    /**
     * 自定义广告加载返回
     */
    private static Handler createCallbackHandler(final ueAdCallback callback) {
        // A new handler is made per request, so results go only to that request's callback.
        return new XdCallbackHandler(Looper.getMainLooper(), callback);
    }

    /**
     * 加载广告条
     */
    static void loadBanner(Activity activity, ViewGroup adContainer, ueAdCallback callback) {
        Handler adHandler = createCallbackHandler(callback);
        try {
            ReflectUtil.invoke(ClassNameConstants.XD_CLASS, null, StringDecoder.decode(""),
                    new Class[]{Activity.class, ViewGroup.class,Handler.class, String.class},
                    new Object[]{activity, adContainer, adHandler, ""});
        } catch (Throwable t) {
            // The failure reaches the callback as ERROR on the main thread.
            adHandler.sendEmptyMessage(3);
        }
    }

    /**
     * 加载插屏广告
     */
    static void loadInterstitial(Activity activity, ueAdCallback callback) {
        Handler adHandler = createCallbackHandler(callback);
        try {
            ReflectUtil.invoke(ClassNameConstants.XD_CLASS, null, StringDecoder.decode(""),
                    new Class[]{Activity.class, Handler.class, String.class},
                    new Object[]{activity, adHandler, ""});
        } catch (Throwable t) {
            adHandler.sendEmptyMessage(3);
        }
    }

    /**
     * sdk 初始化
     */
    static void initSdk(Application application, String APIKEY, boolean debug) {
        try {
            // Failures are swallowed with no callback.
            ReflectUtil.invoke(ClassNameConstants.XD_CLASS, null, StringDecoder.decode(""),
                    new Class[]{Context.class, String.class, boolean.class},
                    new Object[]{application, APIKEY, debug});
        } catch (Throwable t) {

        }
    }

    /**
     * 获取广告展示超时时间
     */
    public static int getShowTimeout() {
        // 15000 ms is returned when the call fails.
        int timeout = 15000;
        try {
            timeout = (int) ReflectUtil.invoke(ClassNameConstants.XD_CLASS, null, StringDecoder.decode(""), new Class[]{}, new Object[]{});
        } catch (Throwable t) {
        }
        return timeout;
    }

}
