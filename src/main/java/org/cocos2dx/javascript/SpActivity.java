package org.cocos2dx.javascript;

import com.android.link.sdk.LinkSpActivity;
import com.android.link.sdk.ueAdCallback;
import com.android.link.sdk.ueAdResult;
import com.uelink.game.StringDecryptor;

public class SpActivity extends LinkSpActivity {
    @Override
    public ueAdCallback getueAdCallback() {
        return new ueAdCallback() {
            @Override
            public void result(ueAdResult ueAdResult, String s) {

            }
        };
    }
    @Override
    public String getMainActivityName() {
        return StringDecryptor.decrypt("", "");
    }
}
