/*
 * One long Robolectric scenario of the launcher activity, driven on the paused main looper. After
 * the splash delay a permission dialog shows, and waiting alone never starts the game. A back
 * press gives one toast and a fresh dialog. Once the permission is granted, AppActivity starts
 * within a second, and a later back press starts nothing more.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.uelink.game.StringDecryptor;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void splashOpensPermissionDialogAndGameStartsOnceGranted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The scenario starts from the manifest's launch intent, so it fails if the launcher
        // activity changes.
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        // Three seconds of looper time covers the splash delay; WelcomeLauncher waits the same
        // span.
        looper.idleFor(Duration.ofSeconds(3));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Eight more seconds without the permission must start nothing, so the game does not start
        // on a timer.
        looper.idleFor(Duration.ofSeconds(8));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A full back press needs both the down and the up event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        looper.idle();
        assertEquals(1, ShadowToast.shownToastCount());
        // After the back press a different dialog is showing, not the first one.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The grant goes through the application shadow, and then one second of looper time is
        // enough for the activity to start AppActivity.
        shadowOf(app).grantPermissions(StringDecryptor.decrypt("", ""));
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(AppActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Once the game is started, a back press followed by five seconds must start no further
        // activity.
        looper.idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
