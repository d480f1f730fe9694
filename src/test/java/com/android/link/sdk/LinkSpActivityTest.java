/*
 * Robolectric tests of LinkSpActivity's splash flow. Two subclasses route every ueAdResult state
 * given to the ad callback into one shared list: one names no main activity, the other names the
 * plain Activity class. Each test builds the splash, drains the main looper so the posted work
 * runs, then checks which states arrived, whether another activity was started and that the splash
 * is finishing.
 */
package com.android.link.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkSpActivityTest {
    /**
     * Static because the callback is built inside activity instances that Robolectric creates;
     * clear() empties it before each test so states from one test never reach the next.
     */
    static final List<ueAdResult> results = new ArrayList<>();

    public static class Splash extends LinkSpActivity {
        @Override
        public ueAdCallback getueAdCallback() {
            // Only the state is recorded; the extra argument is ignored, so the tests compare
            // plain state lists.
            return (state, extra) -> results.add(state);
        }
    }

    public static class GameSplash extends Splash {
        @Override
        public String getMainActivityName() {
            // A class that exists in the test classpath, so the intent the splash starts can be
            // checked by its component name.
            return Activity.class.getName();
        }
    }

    @Before
    public void clear() {
        results.clear();
    }

    @Test
    public void withoutMainActivityNameErrorReachesCallbackAndSplashFinishes() {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Without draining the looper the callback has not run yet and the list would still be
        // empty.
        shadowOf(Looper.getMainLooper()).idle();
        // A one-element list proves exactly one callback, with ERROR, and no CLOSE after it.
        assertEquals(Arrays.asList(ueAdResult.ERROR), results);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withMainActivityNameItStartsAndSplashClosesAndFinishes() {
        Activity splash = Robolectric.buildActivity(GameSplash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Here the single state is CLOSE, and the started intent must point at the class named by
        // getMainActivityName.
        assertEquals(Arrays.asList(ueAdResult.CLOSE), results);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
