/*
 * Same mapping as CallbackHandler, used for xd requests. The what values 0 to 6 go to UNDEFINED,
 * OPEN, CLOSE, ERROR, CLICK, COMPLETE and REWARD. A String obj becomes the description and
 * anything else gives "". Values outside 0 to 6 are ignored.
 */
package com.android.link.ad;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.link.sdk.ueAdCallback;
import com.android.link.sdk.ueAdResult;

/**
 * 自定义广告返回
 */
final class XdCallbackHandler extends Handler {
    final ueAdCallback callback;

    XdCallbackHandler(Looper looper, ueAdCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public final void handleMessage(Message msg) {
        // A null or non-String obj gives an empty description.
        String obj = "";
        try {
            if(null != msg.obj && msg.obj instanceof String){
                obj = String.valueOf(msg.obj);
            }
        } catch (Exception e) {
        }
        // Message 3, which XdAdapter sends on failure, becomes ERROR.
        switch (msg.what) {
            case 0:
                this.callback.result(ueAdResult.UNDEFINED, obj);
                break;
            case 1:
                this.callback.result(ueAdResult.OPEN, obj);
                break;
            case 2:
                this.callback.result(ueAdResult.CLOSE, obj);
                break;
            case 3:
                this.callback.result(ueAdResult.ERROR, obj);
                break;
            case 4:
                this.callback.result(ueAdResult.CLICK, obj);
                break;
            case 5:
                this.callback.result(ueAdResult.COMPLETE, obj);
                break;
            case 6:
                this.callback.result(ueAdResult.REWARD, obj);
        }
    }
}
