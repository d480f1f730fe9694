/*
 * Drives one ad SDK class entirely through reflection. Each call looks up a public method on
 * CSJ_CLASS by name and exact parameter types, and any Throwable is swallowed. The getters return
 * a fixed default unless the call yields an Integer. The show methods build a CsjResultHandler on
 * the main looper and pass it to the SDK, which reports ad states as message codes. If the
 * reflective call itself fails, the handler posts code 3, so the listener still receives ERROR.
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

public class CsjAdapter {

    /**
     * Does nothing for this channel; the Application is ignored.
     */
    public static void initialize(Application app) {
    }

    static int getTimeout() {
        int timeout = 15000;
        try {
            // The cast and the unboxing both happen inside the try. A null result or one that is
            // not an Integer throws, so timeout keeps 15000 instead of becoming 0.
            timeout = (Integer) ReflectUtil.invokeStatic(ClassNameConstants.CSJ_CLASS,
                    null, StringDecoder.decode(""), new Class[] {},
                    new Object[] {});
        } catch (Throwable t) {
        }
        return timeout;
    }

    public static int getDelay() {
        int timeout = 15000;
        try {
            // Same fallback pattern as getTimeout, with its own 15000 default.
            timeout = (Integer) ReflectUtil.invokeStatic(ClassNameConstants.CSJ_CLASS, null, StringDecoder.decode(""),
                    new Class[] {}, new Object[] {});
        } catch (Throwable t) {
        }
        return timeout;
    }

    static int getLongTimeout() {
        // Same pattern with a 120000 default. For example, a failed lookup returns exactly 120000.
        int timeout = 120000;
        try {
            timeout = (Integer) ReflectUtil.invokeStatic(ClassNameConstants.CSJ_CLASS, null, StringDecoder.decode(""),
                    new Class[] {}, new Object[] {});
        } catch (Throwable t) {
        }
        return timeout;
    }

    private static Handler createHandler(ueAdCallback listener) {
        // The main looper means listener callbacks always run on the UI thread, after the current
        // task finishes, even when the SDK answers from another thread.
        return new CsjResultHandler(Looper.getMainLooper(), listener);
    }

    static void preload(Application application, String key, boolean debug) {
        try {
            // Passes getApplicationContext rather than the Application itself. preload has no
            // listener, so a failure here is dropped silently.
            ReflectUtil.invokeStatic(ClassNameConstants.CSJ_CLASS, null, StringDecoder.decode(""),
                    new Class[] {Context.class, String.class, boolean.class}, new Object[] {application.getApplicationContext(), key, debug});
        } catch (Throwable t) {
        }
    }

    static void showBanner(Activity act, ViewGroup container, ueAdCallback listener) {
        Handler handler = createHandler(listener);
        try {
            // The Class array must match the SDK method's declared parameters exactly and in
            // order; otherwise getMethod throws and the catch block runs.
            ReflectUtil.invokeStatic(ClassNameConstants.CSJ_CLASS,
                    null, StringDecoder.decode(""), new Class[] {Activity.class, ViewGroup.class, Handler.class,
                            String.class}, new Object[] {act, container, handler, ""});
        } catch (Throwable t) {
            // Code 3 maps to ueAdResult.ERROR. The message's obj is null, so the listener receives
            // an empty extra.
            handler.sendEmptyMessage(3);
        }
    }

    static void showInterstitial(Activity act, ueAdCallback listener) {
        Handler handler = createHandler(listener);
        try {
            ReflectUtil.invokeStatic(ClassNameConstants.CSJ_CLASS,
                    null, StringDecoder.decode(""), new Class[] {Activity.class, String.class, Handler.class},
                    new Object[] {act, StringDecoder.decode(""), handler});
        } catch (Throwable t) {
            handler.sendEmptyMessage(3);
        }
    }

    static void showSplash(Activity act, ueAdCallback listener) {
        Handler handler = createHandler(listener);
        try {
            // Splash takes the Handler before the String, which is the reverse of the interstitial
            // and reward calls in this class.
            ReflectUtil.invokeStatic(ClassNameConstants.CSJ_CLASS,
                    null, StringDecoder.decode(""), new Class[] {Activity.class, Handler.class, String.class},
                    new Object[] {act, handler, ""});
        } catch (Throwable t) {
            handler.sendEmptyMessage(3);
        }
    }

    static void showRewardVideo(Activity act, ueAdCallback listener) {
        Handler handler = createHandler(listener);
        try {
            // In this class the reward video signature is (Activity, String, Handler); the Mi and
            // Oppo adapters put the Handler second.
            ReflectUtil.invokeStatic(ClassNameConstants.CSJ_CLASS,
                    null, StringDecoder.decode(""), new Class[] {Activity.class, String.class, Handler.class},
                    new Object[] {act, "", handler});
        } catch (Throwable t) {
            handler.sendEmptyMessage(3);
        }
    }

    /**
     * Failures are ignored, and the caller gets no signal that release did not happen.
     */
    public static void release() {
        try {
            ReflectUtil.invokeStatic(ClassNameConstants.CSJ_CLASS, null, StringDecoder.decode(""),
                    new Class[] {}, new Object[] {});
        } catch (Throwable t) {
        }
    }

    public static void reset() {
        try {
            ReflectUtil.invokeStatic(ClassNameConstants.CSJ_CLASS, null, StringDecoder.decode(""),
                    new Class[] {}, new Object[] {});
        } catch (Throwable t) {
        }
    }

}
