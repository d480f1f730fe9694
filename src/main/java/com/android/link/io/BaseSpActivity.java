/*
 * Splash-screen activity that, as written, shows nothing. It goes fullscreen without a title bar,
 * then immediately forwards to the activity named by _getMainActivityName and finishes itself,
 * reporting the outcome to _getCallbackHandler. Subclasses supply the main activity name and the
 * callback handler by overriding the underscore methods. The base versions return an empty name
 * and a handler that ignores messages.
 */
package com.android.link.io;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.link.sdk.StringDecoder;
import com.android.link.sdk.Provider;
import com.android.link.sdk.ueAdResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：splash 广告界面
 */
public class BaseSpActivity extends Activity {
    public static final String TAG = StringDecoder.decode("");
    public static final String APP_TITLE = StringDecoder.decode("");
    public static final String APP_DESC = StringDecoder.decode("");
    public static final int FETCH_TIME_OUT = 3000;
    public static final int REQUEST_PERMISSIONS_CODE = 1001;
    public List<String> mNeedRequestPMSList = new ArrayList<>();
    private Object Spad;
    private boolean mCanJump = false;
    public boolean isMainActStarted = false;
    public String mainActivityname = "";
    public String PosId = "";
    public boolean isAu = false;
    public boolean isShowing = false;
    public boolean isNeedtoReIn = false;

    @Override
    protected void onCreate(Bundle bundle) {
        // requestWindowFeature must run before any content is added to the window, which is why it
        // comes before super.onCreate and before anything sets a layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The main activity is started directly from onCreate, so this activity never waits for an
        // ad.
        startMainActivity();
    }

    private boolean hasNecessaryPMSGranted() {
        return false;
    }

    private void checkAndRequestPermissions() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    private void requestPermissions(Activity activity, String[] permissions, int requestCode) {

    }

    /**
     * handler 消息
     */
    private Handler SpHandler() {
        // The returned handler ignores every message, and each call builds a new instance.
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {

            }
        };
    }

    private int checkSelfPermission(Context context, String permission) {
        return -1;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void SpadO() {

    }

    public void SpadC() {

    }

    public void SpadV() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getplgifResourcesId() {

    }

    public void startMainActivity() {
        // This flag makes the forward happen once. A second call skips starting anything and only
        // calls finish again.
        if (!isMainActStarted) {
            isMainActStarted = true;
            // An empty name means there is nowhere to go, so code 3 is posted and the activity
            // finishes without starting an Intent.
            if (TextUtils.isEmpty(_getMainActivityName())) {
                if (_getCallbackHandler() != null) {
                    // _getCallbackHandler builds a fresh handler on every call, so the instance
                    // that is null-checked is not the one that sends the message.
                    _getCallbackHandler().obtainMessage(3, StringDecoder.decode("")).sendToTarget();
                }
                finish();
                return;
            } else {
                if (_getCallbackHandler() != null) {
                    // Code 2 is posted before startActivity. In the result handlers, 2 reads as
                    // CLOSE and 3 as ERROR.
                    _getCallbackHandler().obtainMessage(2, StringDecoder.decode("")).sendToTarget();
                }
            }
            Intent intent = new Intent();
            // setClassName with this package resolves the name within the app; a name that does
            // not match a declared activity makes startActivity throw.
            intent.setClassName(this, _getMainActivityName());
            startActivity(intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Consuming the back key keeps the user from leaving before the forward completes.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public void next() {

    }

    public void callBackMessage(ueAdResult ueAdResult, String str) {

    }

    private void Spad() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 5000L);
    }

    public Handler SpH() {
        return SpHandler();
    }

    public Provider getProvider() {
        return null;
    }

    public View _getBottomArea() {
        return null;
    }

    public Handler _getCallbackHandler() {
        // The base callback handler drops every message; subclasses override this to receive codes
        // 2 and 3.
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
            }
        };
    }

    public int _getActivityLayout() {
        return 1;
    }

    public String _getMainActivityName() {
        // Returning an empty name sends startMainActivity down its error path; subclasses must
        // override this.
        return "";
    }


}
