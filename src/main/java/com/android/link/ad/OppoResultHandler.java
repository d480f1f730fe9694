/*
 * Dispatches SDK status codes to a ueAdCallback on its looper. Codes 0 to 6 map to UNDEFINED,
 * OPEN, CLOSE, ERROR, CLICK, COMPLETE and REWARD.
 */
package com.android.link.ad;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.link.sdk.ueAdCallback;
import com.android.link.sdk.ueAdResult;

final class OppoResultHandler extends Handler {
    final ueAdCallback listener;
    OppoResultHandler(Looper looper, ueAdCallback listener) {
        super(looper);
        this.listener = listener;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Only a String obj becomes the extra; null or other objects leave "", so the listener
        // never receives null.
        String adType = "";
        try {
            if (msg.obj instanceof String) {
                adType = String.valueOf(msg.obj);
            }
        } catch (Exception ignored) {
        }
        switch (msg.what) {
            case 1:
                listener.result(ueAdResult.OPEN, adType);
                break;
            case 2:
                listener.result(ueAdResult.CLOSE, adType);
                break;
            case 3:
                listener.result(ueAdResult.ERROR, adType);
                break;
            case 6:
                listener.result(ueAdResult.REWARD, adType);
                break;
            case 4:
                listener.result(ueAdResult.CLICK, adType);
                break;
            case 5:
                listener.result(ueAdResult.COMPLETE, adType);
                break;
            case 0:
                // 未知状态
                listener.result(ueAdResult.UNDEFINED, adType);
                break;
            // Any code outside 0 to 6 is ignored, and the listener is not called.
            default:
                break;
        }
    }
}
