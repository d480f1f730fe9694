/*
 * Lets the launcher scenario run as a plain program: main hands the class to JUnitCore, prints
 * each failure's stack trace and exits with 0 on success or 1 on failure. start resolves the
 * launcher class from the manifest's launch intent instead of naming it. After the splash it
 * prints the view tree of the content area, then the view tree of any showing dialog, the latest
 * toast and the next started activity. print walks each view tree depth-first, skipping invisible
 * branches.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (not a test, it asserts nothing): Robolectric stands for Android. It starts the
 * manifest's launcher activity as Android would (create, start, resume), runs the main looper
 * through the 3-second splash, and prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeLauncher {

    public static void main(String[] args) {
        // Running through JUnitCore lets RobolectricTestRunner set up the Android environment;
        // calling start() directly would skip it.
        Result result = new JUnitCore().run(WelcomeLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName fails for an unknown class and asSubclass fails for a non-Activity; start
        // declares throws Exception, so either error surfaces as a printed failure.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        System.out.println("Screen: " + launcher.getName());
        print(activity.findViewById(android.R.id.content), "  ");
        // No dialog may have been shown, or the latest one may already be closed, so both cases
        // are checked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog (" + dialog.getClass().getSimpleName() + "):");
            // The decor view includes the dialog's title and buttons, not just its custom content.
            print(dialog.getWindow().getDecorView(), "  ");
        }
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        // This is null when the activity started nothing, which prints "none".
        Intent started = shadowOf(activity).getNextStartedActivity();
        System.out.println("Started activity: "
                + (started == null ? "none" : started.getComponent().getClassName()));
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Only positive ids are looked up, so views without an id (NO_ID is -1) print with their
        // class name alone.
        if (view.getId() > 0) {
            line.append(" @").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            // Buttons are TextViews too, so their labels are printed as well.
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces: the root prints with "  ", its children with "    ",
                // and so on.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
