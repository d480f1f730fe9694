/*
 * Wraps VivoUnionSDK payment calls in a process-wide singleton and keeps a local record of each
 * order whose outcome is not yet settled. init stores the credentials that pay and
 * queryOrderResult use, so it must run before them. pay creates an order, starts the SDK payment
 * and caches the order in six SharedPreferences files keyed by its client order number. Its result
 * handler then reports success, drops the entry, or, when the outcome is unknown, caches the
 * transaction number and queries the order. isNeedcheckPay later walks the cached entries and
 * hands each to getPayDetail, which queries the order and reports or drops it by result code.
 */
package com.vivo.pay;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.vivo.pay.bean.OrderBean;
import com.vivo.pay.bean.RoleInfoBean;
import com.vivo.pay.util.VivoSignUtils;
import com.vivo.unionsdk.open.OrderResultEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.QueryOrderCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoQueryOrderInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class vivoClass {
    /**
     * Six SharedPreferences file names that together form one record per order: each file holds
     * one field keyed by the same client order number, the first a Boolean pending flag and the
     * rest strings.
     */
    private static final String UNCHECK_PAYREQUESTID_FILE = "pay_request_ids";
    private static final String PAY_OBJECT_ID = "pay_object_ids";
    private static final String PAY_GAMEOBJECT = "pay_gameobject_ids";
    private static final String PAY_METHOD = "pay_methodname_ids";
    private static final String PAY_PRICE = "pay_price_ids";
    private static final String PAY_VIVO_TransNo = "pay_vivotransno_ids";

    /**
     * Eagerly built single instance; with the private constructor, all callers share the same
     * credentials, context and toast flag.
     */
    private static vivoClass instance = new vivoClass();

    /**
     * Filled only by init, so they stay null until init runs.
     */
    private String APP_ID;
    private String APP_KEY;
    private String CP_ID;

    /**
     * Cache helpers use mContext when set and otherwise the last Activity given to exit,
     * isNeedcheckPay or pay; with neither, writes are skipped and lookups return an empty string.
     */
    private Activity mActivity;
    private Context mContext;

    /**
     * 标记是否已提示过异常订单校验通过
     */
    private boolean isShowPayRecorderToast = false;

    private vivoClass() {
    }

    /**
     * Returns the shared instance; its fields hold whatever init and the latest Activity-taking
     * call stored.
     */
    public static vivoClass getInstance() {
        return instance;
    }

    /**
     * SDK初始化
     */
    public void init(Context context, String appId, String cpId, String appKey, boolean allowChageProcess) {
        APP_ID = appId;
        CP_ID = cpId;
        APP_KEY = appKey;
        this.mContext = context;
        VivoUnionSDK.initSdk(context, appId, allowChageProcess);

        // Each order result event the SDK delivers is re-cached under its client order number with
        // the SDK transaction number and price. The three callback strings already stored for it
        // are kept, or become empty strings if none were, so a later isNeedcheckPay can query the
        // order.
        VivoUnionSDK.registerOrderResultEventHandler(new OrderResultEventHandler() {
            @Override
            public void process(OrderResultInfo orderResultInfo) {
                String cpOrderNumber = orderResultInfo.getCpOrderNumber();
                addRequestIdToCache(cpOrderNumber, orderResultInfo.getTransNo(), orderResultInfo.getProductPrice()
                        , getRequestIdObject(cpOrderNumber, PAY_OBJECT_ID)
                        , getRequestIdObject(cpOrderNumber, PAY_GAMEOBJECT)
                        , getRequestIdObject(cpOrderNumber, PAY_METHOD)
                );
            }
        });
    }

    /**
     * 退出游戏
     */
    public void exit(Activity activity) {
        if (activity == null) {
            return;
        }
        this.mActivity = activity;
        VivoUnionSDK.exit(activity, new VivoExitCallback() {

            @Override
            public void onExitConfirm() {
                // Confirming the exit finishes the Activity and then ends the whole process with
                // status 0; cancelling leaves the game running.
                activity.finish();
                System.exit(0);
            }

            @Override
            public void onExitCancel() {
            }
        });
    }

    /**
     * 检查缓存中尚未校验的订单
     *
     * @param activity         游戏上下文
     * @param isPrecheckPay    判断是否预校验
     * @param callBackFunction 回调类，用于实现回调操作
     */
    public void isNeedcheckPay(Activity activity, boolean isPrecheckPay, payCallback callBackFunction) {
        if (activity == null) {
            return;
        }

        this.mActivity = activity;
        // Pending flags live in this file; addRequestIdToCache writes false, so every entry it
        // created is picked up here until removeCacheRequestId deletes it.
        SharedPreferences sp = mActivity.getSharedPreferences(vivoClass.UNCHECK_PAYREQUESTID_FILE, Context.MODE_PRIVATE);
        Map<String, ?> uncheckRequestIdMap = sp.getAll();
        boolean shouldShowCancelTips = false;

        for (Map.Entry<String, ?> temp : uncheckRequestIdMap.entrySet()) {
            if (temp == null) {
                continue;
            }

            Object isUnCheckedObj = temp.getValue();
            if (isUnCheckedObj != null && isUnCheckedObj instanceof Boolean) {
                boolean isChecked = (Boolean) isUnCheckedObj;

                // A false flag marks an unsettled order; getPayDetail queries it and reports or
                // removes it from the query callback.
                if (!isChecked) {
                    // vivo查询订单结果
                    this.getPayDetail(activity, temp.getKey(), isPrecheckPay, callBackFunction);
                    shouldShowCancelTips = true;
                }
            }
        }

        // The confirmation toast appears only when no unsettled order was found, and at most once
        // for the life of this singleton, because the flag is only ever set to true.
        if (!shouldShowCancelTips) {
            if (!isShowPayRecorderToast) {
                isShowPayRecorderToast = true;
                toast(activity, "异常订单注册校验通过");
            }
        }
    }

    /**
     * 检测RequestId结果
     */
    public void getPayDetail(final Activity activity, final String requestId,
                                                  final boolean isPrecheckPay,
                                                  final payCallback callBackFunction) {
        // Reuses the cached transaction number and price. If the transaction number is empty or
        // the "empty" marker written by pay, queryOrderResult drops the entry and this callback
        // never runs.
        queryOrderResult(requestId, getRequestIdObject(requestId, PAY_VIVO_TransNo), getRequestIdObject(requestId, PAY_PRICE), new QueryOrderCallback() {
            @Override
            public void onResult(int resultCode, OrderResultInfo orderResultInfo
            ) {
                switch (resultCode) {
                    // Code 3 and every other code except 0 discard the cached order without
                    // calling the callback.
                    case 3:
                        removeCacheRequestId(requestId);
                        break;
                    case 0:
                        // Normal mode completes the order: it reports success with the cached
                        // strings, notifies the SDK, drops the cache entry and shows a toast.
                        if (!isPrecheckPay) {
                            callBackFunction.result(payResult.SUCCESS
                                    , getRequestIdObject(requestId, PAY_OBJECT_ID)
                                    , getRequestIdObject(requestId, PAY_GAMEOBJECT)
                                    , getRequestIdObject(requestId, PAY_METHOD));
                            sendCompleteOrderNotification(orderResultInfo);
                            removeCacheRequestId(requestId);
                            toast(activity, "支付成功");
                        } else {
                            // Precheck mode reports success but neither notifies the SDK nor
                            // removes the entry, so the same order is reported again on the next
                            // check. With no callback, it only tells the player the item will be
                            // given the next time the shop opens.
                            if (callBackFunction != null) {
                                callBackFunction.result(payResult.SUCCESS
                                        , getRequestIdObject(requestId, PAY_OBJECT_ID)
                                        , getRequestIdObject(requestId, PAY_GAMEOBJECT)
                                        , getRequestIdObject(requestId, PAY_METHOD));
                            } else {
                                toast(activity, "您有支付成功但尚未领取的道具\n将在下次打开商店时为您发放。");
                            }
                        }
                        break;
                    default:
                        removeCacheRequestId(requestId);
                        break;
                }
            }
        });
    }


    /**
     * Starts a payment for price, sent on as its decimal string, and later reports it through
     * callback with objectId, gameObject and methodName passed through unchanged; returns at once
     * when activity is null.
     */
    public void pay(final Activity activity, int price, String productName,
                                     final String objectId,
                                     final String gameObject,
                                     final String methodName,
                                     final payCallback callback) {
        if (activity == null) {
            return;
        }
        this.mActivity = activity;
        // The pay info is built from a fresh getOrderBean order plus APP_ID and APP_KEY, so init
        // must have run.
        final VivoPayInfo info = VivoSign.createPayInfo("", getOrderBean(price, productName), APP_ID, APP_KEY);
        payV2(activity, info, new VivoPayCallback() {
            @Override
            public void onVivoPayResult(final int resultCode, final OrderResultInfo orderResultInfo) {
                // The SDK result is handled on the main thread, so callback.result, the toasts and
                // the cache updates all run there.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Code 0 completes the order; -1 and any code other than 0 or -100 only
                        // show a toast and drop the cache entry, without calling the callback.
                        if (resultCode == 0) {
                            callback.result(payResult.SUCCESS, objectId, gameObject, methodName);
                            sendCompleteOrderNotification(orderResultInfo);
                            removeCacheRequestId(orderResultInfo.getCpOrderNumber());
                            toast(activity, "支付成功");
                        } else if (resultCode == -1) {
                            toast(activity, "取消支付");
                            removeCacheRequestId(orderResultInfo.getCpOrderNumber());
                        } else if (resultCode == -100) {
                            // 结果未知：缓存订单并主动查询
                            final String requestId = info.getCpOrderNo();
                            // Rewrites the entry cached at the end of pay with the real
                            // transaction number and price, copying its stored strings, so
                            // isNeedcheckPay can query the order later if this query does not
                            // settle it.
                            addRequestIdToCache(requestId, orderResultInfo.getTransNo(), orderResultInfo.getProductPrice()
                                    , getRequestIdObject(requestId, PAY_OBJECT_ID)
                                    , getRequestIdObject(requestId, PAY_GAMEOBJECT)
                                    , getRequestIdObject(requestId, PAY_METHOD)
                            );
                            // Only a 0 answer completes the order here. Any other answer leaves
                            // the entry for isNeedcheckPay, unless queryOrderResult removed it
                            // because the transaction number was empty.
                            queryOrderResult(info.getCpOrderNo(), orderResultInfo.getTransNo(), String.valueOf(price), new QueryOrderCallback() {
                                @Override
                                public void onResult(int i, OrderResultInfo orderResultInfo) {
                                    if (i == 0) {
                                        callback.result(payResult.SUCCESS, objectId, gameObject, methodName);
                                        sendCompleteOrderNotification(orderResultInfo);
                                        removeCacheRequestId(orderResultInfo.getCpOrderNumber());
                                    }
                                }
                            });
                        } else {
                            toast(activity, "支付失败");
                            removeCacheRequestId(orderResultInfo.getCpOrderNumber());
                        }
                    }
                });
            }
        });
        // Caches the order once payV2 has been called, with the "empty" marker in place of a
        // transaction number; getPayDetail drops an entry still holding this marker instead of
        // querying it.
        addRequestIdToCache(info.getCpOrderNo(), "empty", String.valueOf(price), objectId, gameObject, methodName);
    }

    /**
     * 获取订单信息
     */
    public OrderBean getOrderBean(int price, String productName) {
        // 生成订单流水号
        String cpOrderNumber;
        // The order number is the 17-character timestamp from this pattern followed by five random
        // digits.
        SimpleDateFormat sFormat = new SimpleDateFormat("yyyyMMddhhmmssSSS");
        Date now = new Date();
        String time = sFormat.format(now);
        SecureRandom secureRandom = new SecureRandom();
        // nextInt() % 100000 lies between -99999 and 99999, and negating makes it 0 to 99999. For
        // example, -1234567 gives -34567 and then 34567, and %05d pads 42 to 00042, so the suffix
        // is always five digits.
        int intRom = secureRandom.nextInt() % 100000;
        if (intRom < 0) {
            intRom = -intRom;
        }
        cpOrderNumber = String.format("%s%05d", time, intRom);
        // 商品信息
        String productPrice = String.valueOf(price);
        String productDesc = productName;
        // The order carries an empty ext info, reuses the product name as its description, and
        // takes the role labels from getRoleInfoBean.
        String extInfo = "";
        //角色信息
        RoleInfoBean roleInfo = getRoleInfoBean();
        // 订单信息
        return new OrderBean(cpOrderNumber, "vivopay", extInfo, productPrice, productName, productDesc, roleInfo);
    }

    /**
     * 沉浸式
     */
    public static void setImmersiveMode(final Activity act) {
        if (act == null) {
            return;
        }

        final View decorView = act.getWindow().getDecorView();
        // Below KitKat, one fixed flag value is applied once; from KitKat on, the immersive flag
        // set is applied and then re-applied by the listener.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            int uiOptions = 8;
            decorView.setSystemUiVisibility(uiOptions);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);

            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // Any visibility value that differs from the full flag set triggers
                    // re-applying it, so flags the system clears are set back.
                    if (visibility != uiOptions) {
                        decorView.setSystemUiVisibility(uiOptions);
                    }
                }
            });
        }
    }

    /**
     * 查询订单结果；vivo订单号为空或为"empty"时直接清除缓存
     *
     * @param cpOrderNumber 客户端订单
     * @param orderNumber   vivo订单号
     * @param orderAmount   订单总金额
     */
    public void queryOrderResult(String cpOrderNumber, String orderNumber, String orderAmount, QueryOrderCallback callback) {
        if (TextUtils.isEmpty(orderNumber) || "empty".equals(orderNumber)) {
            removeCacheRequestId(cpOrderNumber);
            return;
        }

        // The signature covers these six values, including the fixed version, and is computed with
        // APP_KEY by VivoSignUtils; the builder then carries the same order values.
        Map<String, String> params = new HashMap<>();
        params.put("appId", APP_ID);
        params.put("cpId", CP_ID);
        params.put("cpOrderNumber", cpOrderNumber);
        params.put("orderNumber", orderNumber);
        params.put("orderAmount", orderAmount);
        params.put("version", "1.0.0");
        //签名计算
        String signature = VivoSignUtils.getVivoSign(params, APP_KEY);
        VivoQueryOrderInfo.Builder builder = new VivoQueryOrderInfo.Builder(signature);
        builder.appId(APP_ID)
                .cpId(CP_ID)
                .cpOrderNumber(cpOrderNumber)
                .orderNumber(orderNumber)
                .orderAmount(orderAmount);
        VivoUnionSDK.queryOrderResult(builder.build(), callback);
    }


    /**
     * 上报角色信息
     */
    public void reportRoleInfo(VivoRoleInfo vivoRoleInfo) {
        VivoUnionSDK.reportRoleInfo(vivoRoleInfo);
    }

    /**
     * 订单结果回调
     */
    public void registerOrderResultEventHandler(OrderResultEventHandler orderResultEventHandler) {
        VivoUnionSDK.registerOrderResultEventHandler(orderResultEventHandler);
    }

    /**
     * 发起支付
     */
    public void payNowV2(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback vivoPayCallback, int payChannel) {
        VivoUnionSDK.payNowV2(activity, vivoPayInfo, vivoPayCallback, payChannel);
    }

    /**
     * 发起支付
     */
    public void payV2(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback vivoPayCallback) {
        // pay starts its payment through this wrapper.
        VivoUnionSDK.payV2(activity, vivoPayInfo, vivoPayCallback);
    }

    /**
     * 登录
     */
    public void login(Activity activity) {
        VivoUnionSDK.login(activity);
    }

    /**
     * 通知vivo支付动作完成
     */
    public void sendCompleteOrderNotification(OrderResultInfo orderResultInfo) {
        // Called only after a success result: from pay's handler, its follow-up query, and
        // getPayDetail in normal mode.
        VivoUnionSDK.sendCompleteOrderNotification(orderResultInfo);
    }

    /**
     * Returns the same fixed label strings for every order.
     */
    public RoleInfoBean getRoleInfoBean() {
        return new RoleInfoBean("用户余额", "用户vip等级", "用户角色等级",
                "工会", "角色ID", "角色名", "区服信息");
    }

    /**
     * Writes one field of the record into each of the six files with synchronous commits. An
     * existing entry for the same order number is overwritten field by field, and its pending flag
     * is reset to false.
     */
    final void addRequestIdToCache(String requestId, String transNo, String price, String objectId, String gameObject, String methodName) {
        if (mContext == null && mActivity == null) {
            return;
        }
        Context context = mContext != null ? mContext : mActivity;

        context.getSharedPreferences(UNCHECK_PAYREQUESTID_FILE, Context.MODE_PRIVATE)
                .edit().putBoolean(requestId, false).commit();

        context.getSharedPreferences(PAY_OBJECT_ID, Context.MODE_PRIVATE)
                .edit().putString(requestId, objectId).commit();

        context.getSharedPreferences(PAY_GAMEOBJECT, Context.MODE_PRIVATE)
                .edit().putString(requestId, gameObject).commit();

        context.getSharedPreferences(PAY_METHOD, Context.MODE_PRIVATE)
                .edit().putString(requestId, methodName).commit();

        context.getSharedPreferences(PAY_PRICE, Context.MODE_PRIVATE)
                .edit().putString(requestId, price).commit();

        context.getSharedPreferences(PAY_VIVO_TransNo, Context.MODE_PRIVATE)
                .edit().putString(requestId, transNo).commit();
    }

    /**
     * Deletes the order from all six files, taking it out of future isNeedcheckPay scans; removing
     * a key that is absent changes nothing.
     */
    final void removeCacheRequestId(String requestId) {
        if (mContext == null && mActivity == null) {
            return;
        }
        Context context = mContext != null ? mContext : mActivity;
        context.getSharedPreferences(UNCHECK_PAYREQUESTID_FILE, Context.MODE_PRIVATE)
                .edit().remove(requestId).commit();

        context.getSharedPreferences(PAY_OBJECT_ID, Context.MODE_PRIVATE)
                .edit().remove(requestId).commit();

        context.getSharedPreferences(PAY_GAMEOBJECT, Context.MODE_PRIVATE)
                .edit().remove(requestId).commit();

        context.getSharedPreferences(PAY_METHOD, Context.MODE_PRIVATE)
                .edit().remove(requestId).commit();

        context.getSharedPreferences(PAY_PRICE, Context.MODE_PRIVATE)
                .edit().remove(requestId).commit();

        context.getSharedPreferences(PAY_VIVO_TransNo, Context.MODE_PRIVATE)
                .edit().remove(requestId).commit();
    }

    /**
     * Reads one stored string, returning an empty string when no context is available or the order
     * has no value in that file.
     */
    final String getRequestIdObject(String requestId, String fileName
    ) {
        if (mContext == null && mActivity == null) {
            return "";
        }
        Context context = mContext != null ? mContext : mActivity;
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(requestId, "");
    }

    final void toast(final Context context, final String msg) {
        // Posts to the main looper so callers on any thread can show a short toast at the bottom
        // of the screen, raised 20 pixels.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.BOTTOM, 0, 20);
                toast.show();
            }
        });
    }
}
