/*
 * Starts the ad service and relays every answer it gives to a Handler as a message whose what is
 * the answer code and whose obj is the detail string.
 */
package com.android.link.ad;

import android.content.Context;
import android.os.Handler;

import adsdk.service.AdService;

/**
 * 启动广告服务, 并把服务的应答转成 CallbackHandler 的消息码
 */
final class AdBootstrap {
    private AdBootstrap() {
    }

    static void start(Context context, boolean debug) {
        AdService.start(context, debug);
    }

    static void request(Context context, String apikey, int occasion, final Handler handler) {
        AdService.request(context, apikey, occasion, new AdService.Answer() {
            @Override
            public void onAnswer(int what, String detail) {
                // obtainMessage binds the message to this handler, so the answer is handled on the
                // handler's looper rather than on the thread that called onAnswer; handler must
                // not be null.
                handler.obtainMessage(what, detail).sendToTarget();
            }
        });
    }
}
