package com.android.link.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkSpActivityTest {
    static final List<ueAdResult> results = new ArrayList<>();

    public static class Splash extends LinkSpActivity {
        @Override
        public ueAdCallback getueAdCallback() {
            return (state, extra) -> results.add(state);
        }
    }

    public static class GameSplash extends Splash {
        @Override
        public String getMainActivityName() {
            return Activity.class.getName();
        }
    }

    @Before
    public void clear() {
        results.clear();
    }

    @Test
    public void withoutMainActivityNameErrorReachesCallbackAndSplashStays() {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ueAdResult.ERROR, results.get(0));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void withMainActivityNameItStartsAndSplashFinishes() {
        Activity splash = Robolectric.buildActivity(GameSplash.class).setup().get();
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
