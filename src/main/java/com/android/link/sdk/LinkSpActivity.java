/*
 * Splash-style activity built on BaseSpActivity: each underscore-prefixed hook delegates to a
 * plain public method that subclasses can override. The defaults are no bottom view, layout 1, an
 * empty main activity name and a callback that ignores results. The handler runs on the main
 * looper and turns message codes 0–6 into ueAdResult values, passing the message's String payload
 * along as extra text.
 */
package com.android.link.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.android.link.io.BaseSpActivity;
import com.android.link.sdk.ueAdCallback;
import com.android.link.sdk.ueAdResult;

public class LinkSpActivity extends BaseSpActivity {
    @Override
    public
    View _getBottomArea() {
        return getBottomArea();
    }

    public
    ueAdCallback _getueAdCallback() {
        return getueAdCallback();
    }

    @Override
    public
    int _getActivityLayout() {
        return getActivityLayout();
    }

    @Override
    public
    String _getMainActivityName() {
        return getMainActivityName();
    }

    @Override
    public
    Handler _getCallbackHandler() {
        // The callback is fetched once, when the handler is built, so every message sent to this
        // handler reaches that same callback object.
        final ueAdCallback callback = _getueAdCallback();
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                // Defaults to an empty string, so the callback gets "" rather than null when obj
                // is missing or not a String.
                String extra = "";
                try {
                    if (message.obj instanceof String) {
                        extra = String.valueOf(message.obj);
                    }
                } catch (Exception e) {
                }
                // Codes outside 0–6 are ignored, so no callback fires; for example, what 4 calls
                // result(CLICK, extra).
                switch (message.what) {
                    case 0:
                        callback.result(ueAdResult.UNDEFINED, extra);
                        break;
                    case 1:
                        callback.result(ueAdResult.OPEN, extra);
                        break;
                    case 2:
                        callback.result(ueAdResult.CLOSE, extra);
                        break;
                    case 3:
                        callback.result(ueAdResult.ERROR, extra);
                        break;
                    case 4:
                        callback.result(ueAdResult.CLICK, extra);
                        break;
                    case 5:
                        callback.result(ueAdResult.COMPLETE, extra);
                        break;
                    case 6:
                        callback.result(ueAdResult.REWARD, extra);
                        break;
                }
            }
        };
    }

    public Activity getActivity() {
        return this;
    }

    public ueAdCallback getueAdCallback() {
        // By default this is a new no-op callback on each call; a subclass overrides it to receive
        // ad results.
        return new ueAdCallback() {
            @Override
            public void result(ueAdResult state, String extra) {
            }
        };
    }

    public View getBottomArea() {
        // Returning null supplies no bottom view unless a subclass overrides this.
        return null;
    }

    public int getActivityLayout() {
        return 1;
    }

    public String getMainActivityName() {
        return "";
    }
}
