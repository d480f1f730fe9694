/*
 * Handles messages on the given looper, and only what 1 does any work: it picks an ad ID, builds a
 * callback object and a parameter object through reflective calls, and passes the application, ID
 * and parameter to a static method on the oppo SDK class. Any Throwable on that path is swallowed,
 * so a missing class or failed call leaves no trace.
 */
package com.android.link.ad;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.android.link.sdk.StringDecoder;

final class ShowHandler extends Handler {
    /**
     * Fallback ad ID used when a what 1 message carries no non-empty String.
     */
    final String placementId;
    final boolean debug;
    final Application application;
    ShowHandler(Looper looper, String placementId, boolean debug, Application application) {
        super(looper);
        this.placementId = placementId;
        this.debug = debug;
        this.application = application;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                try {
                    String messageId = "";
                    // For example, obj "123" gives adId "123", while a null obj, a non-String obj
                    // or "" falls back to placementId.
                    if (null != msg.obj && msg.obj instanceof String) {
                        messageId = (String) msg.obj;
                    }
                    // 消息未带ID时使用预加载时传入的ID
                    String adId = TextUtils.isEmpty(messageId) ? placementId : messageId;
                    // A static call on the callback class yields the object that the next two
                    // no-argument calls act on.
                    Object callbackObject = ReflectUtil.invoke(ClassNameConstants.LOAD_CALLBACK_CLASS, null, StringDecoder.decode(""), new Class[0], new Object[0]);
                    ReflectUtil.invoke("", callbackObject, StringDecoder.decode(""), new Class[0], new Object[0]);
                    ReflectUtil.invoke("", callbackObject, StringDecoder.decode(""), new Class[0], new Object[0]);
                    Object param = ReflectUtil.invoke(ClassNameConstants.PARAM_CLASS, null, StringDecoder.decode(""), new Class[0], new Object[0]);
                    // The parameter's Class is needed so that the reflective lookup below matches
                    // the target method's signature.
                    Class<?> paramClass = Class.forName(ClassNameConstants.PARAM_CLASS);
                    ReflectUtil.invokeStatic(ClassNameConstants.OPPO_CLASS, StringDecoder.decode(""), StringDecoder.decode(""),
                            new Class[] {Context.class, String.class, paramClass},
                            new Object[] {application, adId, param});
                } catch (Throwable tw) {
                }
                break;
            default:
                break;
        }
        // Runs for every message, after the switch.
        super.handleMessage(msg);
    }
}
