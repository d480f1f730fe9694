/*
 * Stand-in for vivo's union SDK (com.vivo.unionsdk.open, a billing and sign-in service:
 * not served, not rebuilt), with only the members that the project calls.
 * No payment is made here: payments and order queries are answered unpaid, after the call
 * returns, on the main looper, as the service does; only a test's own call to answerNext
 * sets other answers. Login does nothing.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.vivo.unionsdk.report.DataReporter;

import java.util.ArrayDeque;
import java.util.Queue;

public final class VivoUnionSDK {
    /** the answer of this stand-in: not paid */
    private static final int UNPAID = 1;

    private static final Queue<Integer> nextAnswers = new ArrayDeque<Integer>();
    private static OrderResultEventHandler orderResultEventHandler;
    private static int transNoSequence = 0;

    private VivoUnionSDK() {
    }

    /** For tests only: the result codes of the next payments or queries, in order. */
    public static void answerNext(int... resultCodes) {
        for (int code : resultCodes) {
            nextAnswers.add(code);
        }
    }

    private static int nextAnswer() {
        Integer code = nextAnswers.poll();
        return code == null ? UNPAID : code;
    }

    public static void initSdk(Context context, String appId, boolean allowChangeProcess) {
        DataReporter.init(context);
    }

    public static void registerOrderResultEventHandler(OrderResultEventHandler handler) {
        orderResultEventHandler = handler;
    }

    public static void login(Activity activity) {
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
    }

    public static void sendCompleteOrderNotification(OrderResultInfo orderResultInfo) {
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, final VivoPayCallback callback) {
        final int code = nextAnswer();
        final OrderResultInfo result = new OrderResultInfo(payInfo.getCpOrderNo(),
                "stub" + (++transNoSequence), payInfo.orderAmount);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (orderResultEventHandler != null) {
                    orderResultEventHandler.process(result);
                }
                callback.onVivoPayResult(code, result);
            }
        });
    }

    public static void payNowV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback, int payChannel) {
        payV2(activity, payInfo, callback);
    }

    public static void queryOrderResult(VivoQueryOrderInfo queryInfo, final QueryOrderCallback callback) {
        final int code = nextAnswer();
        final OrderResultInfo result = new OrderResultInfo(queryInfo.cpOrderNumber,
                queryInfo.orderNumber, queryInfo.orderAmount);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(code, result);
            }
        });
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }
}
