/*
 * Every operation is a static reflective call on VIVO_CLASS. The getters return their default when
 * the call throws, including when the result is null or not an Integer, since the unboxing cast
 * then throws inside the try. Each load or show method creates a CallbackHandler on the main
 * looper and passes it to the call. If the call throws, that method sends message 3 so the caller
 * still gets ERROR. initSdk passes a PreloadHandler instead, which finishes setup when its message
 * arrives.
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
 * vivo业务类
 */
public class VivoAdapter {
    /**
     * 获取广告超时时间
     */
    static int getTimeout() {
        // 15000 ms is returned when the reflective call fails.
        int timeout = 15000;
        try {
            timeout = (int) ReflectUtil.invoke(ClassNameConstants.VIVO_CLASS, null, StringDecoder.decode(""), new Class[]{}, new Object[]{});
        } catch (Throwable t) {
        }
        return timeout;
    }

    /**
     * 创建把消息转成广告回调的 Handler
     */
    private static Handler createCallbackHandler(final ueAdCallback callback) {
        // A new handler is made per request, so each result reaches only that request's callback.
        return new CallbackHandler(Looper.getMainLooper(), callback);
    }

    /**
     * 加载广告条
     */
    static void loadBanner(Activity activity, ViewGroup adContainer, ueAdCallback callback) {
        Handler adHandler = createCallbackHandler(callback);
        try {
            ReflectUtil.invoke(ClassNameConstants.VIVO_CLASS, null, StringDecoder.decode(""),
                    new Class[]{Activity.class, ViewGroup.class,Handler.class, String.class},
                    new Object[]{activity, adContainer, adHandler, ""});
        } catch (Throwable t) {
            // Reports ERROR asynchronously on the main thread instead of throwing to the caller.
            adHandler.sendEmptyMessage(3);
        }
    }
    static void loadInterstitial(Activity activity, ueAdCallback callback) {
        Handler adHandler = createCallbackHandler(callback);
        try {
            ReflectUtil.invoke(ClassNameConstants.VIVO_CLASS, null, StringDecoder.decode(""),
                    new Class[]{Activity.class, String.class, Handler.class},
                    new Object[]{activity, StringDecoder.decode(""), adHandler});
        } catch (Throwable t) {
            adHandler.sendEmptyMessage(3);
        }
    }
    /**
     * vivo sdk 初始化
     * @param application 全局变量
     */
    public static void init(Application application) {
        // Failures are ignored silently, and no callback exists to report them.
        try {
            ReflectUtil.invoke(ClassNameConstants.VIVO_CLASS, null, StringDecoder.decode(""),
                    new Class[]{Application.class}, new Object[]{application});
        } catch (Throwable t) {
        }
    }

    /**
     * vivo sdk 初始化，带回调 Handler
     */
    static void initSdk(Application application, String APIKEY, boolean debug) {
        // The handler keeps APIKEY as the fallback key for the initialization message.
        PreloadHandler adHandler = new PreloadHandler(Looper.getMainLooper(), APIKEY, application);
        try {
            ReflectUtil.invoke(ClassNameConstants.VIVO_CLASS, null, StringDecoder.decode(""),
                    new Class[]{Context.class, String.class, boolean.class, Handler.class},
                    new Object[]{application, APIKEY, debug, adHandler});
        } catch (Throwable t) {

        }
    }

    /**
     * 返回最大的超时时间 单位毫秒
     */
    static int getMaxTimeout() {
        // 120000 ms is the fallback, matching AdRouter.getMaxTimeout's default.
        int timeout = 120 * 1000;
        try {
            timeout = (int) ReflectUtil.invoke(ClassNameConstants.VIVO_CLASS, null, StringDecoder.decode(""), new Class[]{}, new Object[]{});
        } catch (Throwable t) {
        }
        return timeout;
    }
    /**
     * 返回展示超时时间 单位毫秒
     */
    public static int getShowTimeout() {
        // 15000 ms is returned when the call fails.
        int timeout = 15000;
        try {
            timeout = (int) ReflectUtil.invoke(ClassNameConstants.VIVO_CLASS, null, StringDecoder.decode(""), new Class[]{}, new Object[]{});
        } catch (Throwable t) {
        }
        return timeout;
    }
    /**
     * 展示全屏广告
     */
    static void showInterstitial(Activity activity, ueAdCallback callback) {
        Handler adHandler = createCallbackHandler(callback);
        try {
            ReflectUtil.invoke(ClassNameConstants.VIVO_CLASS, null, StringDecoder.decode(""), new Class[]{Activity.class, Handler.class, String.class}, new Object[]{activity, adHandler, ""});
        } catch (Throwable t) {
            adHandler.sendEmptyMessage(3);
        }
    }
    /**
     * 关闭广告
     */
    public static void close(){
        // Any failure is swallowed, so hide in AdOverlay goes on to remove the views.
        try {
            ReflectUtil.invoke(ClassNameConstants.VIVO_CLASS, null, StringDecoder.decode(""), new Class[]{}, new Object[]{});
        } catch (Throwable t) {

        }
    }
    /**
     * 释放广告
     */
    public static void release(){
        try {
            ReflectUtil.invoke(ClassNameConstants.VIVO_CLASS, null, StringDecoder.decode(""), new Class[]{}, new Object[]{});
        } catch (Throwable t) {

        }
    }


}
