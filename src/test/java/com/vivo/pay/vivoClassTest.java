package com.vivo.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.vivo.pay.util.VivoSignUtils;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class vivoClassTest {
    /**
     * Each callback call is flattened to "result objectId gameObject methodName", for example
     * "SUCCESS obj shop onPaid", so whole call sequences compare as string lists.
     */
    private final List<String> results = new ArrayList<>();
    private final payCallback callback =
            (result, objectId, gameObject, methodName) -> results.add(result + " " + objectId + " " + gameObject + " " + methodName);
    /**
     * Posted SDK answers run only when a test drives this looper, so assertions made before idle
     * see the state before the answer.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private Activity activity;
    private vivoClass pay;

    @Before
    public void init() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        pay = vivoClass.getInstance();
        pay.init(activity, "app1", "cp1", "key1", false);
    }

    /**
     * Every entry of the unchecked-order preferences; the tests use its size and its values.
     */
    private Map<String, ?> uncheckedOrders() {
        return activity.getSharedPreferences("pay_request_ids", Context.MODE_PRIVATE).getAll();
    }

    @Test
    public void unpaidAnswerGivesNoCallbackAndClearsOrder() {
        pay.pay(activity, 6, "gems", "obj", "shop", "onPaid", callback);
        // The order is stored before any answer arrives, since the SDK stub only posts its answer.
        assertEquals(1, uncheckedOrders().size());
        // With nothing queued the stub answers 1, which gives no game callback yet still removes
        // the stored order.
        looper.idle();
        assertTrue(results.isEmpty());
        assertTrue(uncheckedOrders().isEmpty());
    }

    @Test
    public void paidAnswerCallsBackSuccessAndClearsOrder() {
        // The queued 0 is taken by this payment; the test expects it to end in SUCCESS and a
        // toast.
        VivoUnionSDK.answerNext(0);
        pay.pay(activity, 6, "gems", "obj", "shop", "onPaid", callback);
        looper.idle();
        assertEquals(Arrays.asList("SUCCESS obj shop onPaid"), results);
        assertTrue(uncheckedOrders().isEmpty());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownAnswerCachesOrderAndQueriesIt() {
        // Codes are consumed in order: -100 answers the payment and 0 the order query that follows
        // it.
        VivoUnionSDK.answerNext(-100, 0);
        pay.pay(activity, 6, "gems", "obj", "shop", "onPaid", callback);
        // Running just two tasks stops midway: the order is then kept with the value false and no
        // game callback has fired, as the next two assertions check.
        looper.runOneTask();
        looper.runOneTask();
        assertEquals(Arrays.asList(false), new ArrayList<>(uncheckedOrders().values()));
        assertTrue(results.isEmpty());
        // Draining the rest lets the query's 0 arrive, which gives SUCCESS and removes the order.
        looper.idle();
        assertEquals(Arrays.asList("SUCCESS obj shop onPaid"), results);
        assertTrue(uncheckedOrders().isEmpty());
    }

    @Test
    public void needCheckPayRechecksCachedOrder() {
        // Seeds one cached order with trans no "T1", amount "6" and the callback target names, so
        // that isNeedcheckPay has an order to query.
        pay.addRequestIdToCache("order1", "T1", "6", "obj", "shop", "onPaid");
        VivoUnionSDK.answerNext(0);
        pay.isNeedcheckPay(activity, false, callback);
        looper.idle();
        assertEquals(Arrays.asList("SUCCESS obj shop onPaid"), results);
        assertTrue(uncheckedOrders().isEmpty());
    }

    @Test
    public void needCheckPayWithoutOrdersToastsOnce() {
        // Two calls with no cached order must together show exactly one toast and never reach the
        // callback.
        pay.isNeedcheckPay(activity, false, callback);
        pay.isNeedcheckPay(activity, false, callback);
        looper.idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(results.isEmpty());
    }

    @Test
    public void emptyVivoOrderNumberClearsOrderWithoutQuery() {
        // An order whose stored trans no is "empty" is removed by queryOrderResult without any
        // answer reaching its callback.
        pay.addRequestIdToCache("order2", "empty", "6", "obj", "shop", "onPaid");
        List<Integer> answers = new ArrayList<>();
        pay.queryOrderResult("order2", "empty", "6", (code, info) -> answers.add(code));
        looper.idle();
        assertTrue(uncheckedOrders().isEmpty());
        assertTrue(answers.isEmpty());
    }

    @Test
    public void signatureChangesWithValuesAndKeyButNotWithEmptyParams() {
        Map<String, String> params = new HashMap<>();
        params.put("cpOrderNumber", "order1");
        params.put("orderAmount", "6");
        String sign = VivoSignUtils.getVivoSign(params, "key1");
        // The signature is 32 lowercase hex digits and depends on the key.
        assertTrue(sign.matches("[0-9a-f]{32}"));
        assertNotEquals(sign, VivoSignUtils.getVivoSign(params, "key2"));
        // Adding a key with an empty value must leave the signature as it was, while changing a
        // real value must alter it.
        params.put("extInfo", "");
        assertEquals(sign, VivoSignUtils.getVivoSign(params, "key1"));
        params.put("orderAmount", "7");
        assertNotEquals(sign, VivoSignUtils.getVivoSign(params, "key1"));
    }
}
