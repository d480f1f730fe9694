/*
 * Robolectric tests that run on the main looper. They cover the router's timeout fallbacks, the
 * provider registry's load flags, the floating ad's layout and refresh life cycle, the path from a
 * requested ad's answer to a callback, and how each result handler maps message codes 0 to 7.
 */
package com.android.link.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.link.sdk.Provider;
import com.android.link.sdk.ueAdCallback;
import com.android.link.sdk.ueAdResult;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdRouterTest {

    @Test
    public void timeoutsFallBackForEveryProvider() {
        // Every provider must report the same fallbacks the adapters start from (15000, 120000 and
        // 15000), with isTimeoutValid false.
        for (Provider provider : Provider.values()) {
            assertEquals(15000, AdRouter.getTimeout(provider));
            assertEquals(120000, AdRouter.getMaxTimeout(provider));
            assertEquals(15000, AdRouter.getShowTimeout(provider));
            assertFalse(AdRouter.isTimeoutValid(provider));
        }
    }

    @Test
    public void providerClassIsFoundAndRemembered() throws Exception {
        for (Provider provider : Provider.values()) {
            assertTrue(ProviderRegistry.ensureProviderLoaded(provider));
        }
        // The field is private, so reflection reads it directly.
        Field flags = ProviderRegistry.class.getDeclaredField("loadedFlags");
        flags.setAccessible(true);
        // Expects one bit per provider spaced four bits apart: 1 + 16 + 256 + 4096 + 65536 =
        // 69905.
        assertEquals(1 | 1 << 4 | 1 << 8 | 1 << 12 | 1 << 16, flags.getInt(null));
    }

    @Test
    public void floatingAdIsAddedAtGravityAndScaleAndRefreshesUntilHiddenAfterRepeatedShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Running pending setup tasks first makes the child count a stable baseline.
        looper.idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        int children = content.getChildCount();

        AdRouter.showFloatingAd(activity, Gravity.END, Gravity.BOTTOM, 0.5f, 0.8f, Provider.vivo);
        // The floating ad is expected as the last child of the content view.
        LinearLayout row = (LinearLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) row.getLayoutParams()).gravity);
        // Masking keeps only the horizontal part of the row's gravity, which must be END.
        assertEquals(Gravity.END, row.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        View banner = row.getChildAt(0);
        // A zero delta demands the exact scale factors passed in.
        assertEquals(0.5f, banner.getScaleX(), 0f);
        assertEquals(0.8f, banner.getScaleY(), 0f);

        looper.idleFor(Duration.ofSeconds(1));
        // After one second, the next queued task must be a refresh between 15 and 20 seconds away.
        long next = looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertTrue(next >= 15000 && next <= 20000);

        // Showing again for the same provider, then hiding, must leave no extra row and no pending
        // refresh.
        AdRouter.showFloatingAd(activity, Gravity.END, Gravity.BOTTOM, 0.5f, 0.8f, Provider.vivo);
        looper.idleFor(Duration.ofSeconds(1));
        AdRouter.hideFloatingAd(Provider.vivo);
        looper.idle();
        // Duration.ZERO here means nothing is left queued on the main looper.
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
        assertEquals(children, content.getChildCount());
    }

    @Test
    public void requestedAdAnswerReachesCallbackAsError() {
        List<ueAdResult> results = new ArrayList<>();
        // The callback records only states, so the list shows exactly which results arrived.
        Handler handler = new CallbackHandler(Looper.getMainLooper(), (state, extra) -> results.add(state));
        AdRouter.startAdService(RuntimeEnvironment.getApplication());
        AdRouter.requestAd(RuntimeEnvironment.getApplication(), "key", 1, handler);
        // The answer arrives as a message, so the looper must idle before the result is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one result is expected, and it must be ERROR.
        assertEquals(Arrays.asList(ueAdResult.ERROR), results);
    }

    @Test
    public void resultHandlersMapMessageCodes() {
        // All five handler types share the same constructor shape, so one loop checks each
        // mapping.
        List<BiFunction<Looper, ueAdCallback, Handler>> handlers = Arrays.asList(
                CallbackHandler::new, XdCallbackHandler::new,
                CsjResultHandler::new, MiResultHandler::new, OppoResultHandler::new);
        for (BiFunction<Looper, ueAdCallback, Handler> factory : handlers) {
            List<String> results = new ArrayList<>();
            Handler handler = factory.apply(Looper.getMainLooper(), (state, extra) -> results.add(state + ":" + extra));
            for (int what = 0; what <= 6; what++) {
                // dispatchMessage runs handleMessage synchronously, so no looper idle is needed.
                handler.dispatchMessage(Message.obtain(handler, what, "x" + what));
            }
            // Code 7 must produce no entry, which leaves exactly seven results in code order.
            handler.dispatchMessage(Message.obtain(handler, 7, "x7"));
            assertEquals(Arrays.asList("UNDEFINED:x0", "OPEN:x1", "CLOSE:x2", "ERROR:x3",
                    "CLICK:x4", "COMPLETE:x5", "REWARD:x6"), results);
        }
    }
}
