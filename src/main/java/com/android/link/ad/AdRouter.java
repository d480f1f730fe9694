/*
 * Static facade that sends each ad operation to the adapter chosen by a Provider value. Every
 * method switches on the provider. A provider with no case falls to default, which does nothing or
 * keeps the default timeout. initSdk stores the debug flag that startAdService later reads, so
 * initSdk should come first. The floating-ad calls forward to the AdOverlay singleton, which calls
 * back into getTimeout and loadBannerAd.
 */
package com.android.link.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.android.link.sdk.Provider;
import com.android.link.sdk.StringDecoder;
import com.android.link.sdk.ueAdCallback;

public class AdRouter {
    /**
     * Holds the flag from the last initSdk call; false until then.
     */
    private static boolean debug = false;
    public static void initNative(Application context){
        boolean soload = true;
        // The reflective call on CSJ_CLASS is attempted only if the native library loaded. All
        // failures are swallowed.
        try{
            System.loadLibrary(StringDecoder.decode(""));
        }catch (Throwable t) {
            soload = false;
        }
        if (soload) {
            try{
                ReflectUtil.invoke(ClassNameConstants.CSJ_CLASS, null, StringDecoder.decode(""),
                        new Class[]{Application.class}, new Object[]{context});
            }catch (Throwable t) {
            }
        }
    }
    /**
     * 初始化
     */
    public static void initSdk(Application application, String key, boolean debug, Provider provider) {
        AdRouter.debug = debug;
        // A null provider makes this enum switch throw NullPointerException.
        switch (provider) {
            case oppo:
                OppoAdapter.initialize(application);
                OppoAdapter.preload(application, key, AdRouter.debug);
                break;
            case vivo:
                VivoAdapter.init(application);
                VivoAdapter.initSdk(application, key, AdRouter.debug);
                break;
            // xd has no separate initialize step, unlike the other cases.
            case xd:
                XdAdapter.initSdk(application, key, AdRouter.debug);
                break;
            case mi:
                MiAdapter.initialize(application);
                MiAdapter.preload(application, key, AdRouter.debug);
                break;
            case csj:
                CsjAdapter.initialize(application);
                CsjAdapter.preload(application, key, AdRouter.debug);
                break;
            default:
                break;
        }
    }
    public static void startAdService(Context application) {
        // Passes whichever debug value initSdk last stored.
        AdBootstrap.start(application, debug);
    }
    public static void requestAd(Context application, String apikey, int occasion, Handler handler){
        AdBootstrap.request(application,apikey,occasion,handler);
    }

    /**
     * 超时时间是否在 22 秒到 300 秒之间(不含两端)
     */
    public static boolean isTimeoutValid(Provider provider){
        int timeout =getTimeout(provider);
        // Both ends are excluded: 15000 gives false, 30000 gives true and 300000 gives false.
        return  timeout>22*1000 && timeout<300*1000;
    }
    /**
     * 不同的渠道返回不同的超时时间 单位毫秒
     */
    public static int getTimeout(Provider provider) {
        // 15000 ms is kept only for providers without a case. Each adapter also falls back to its
        // own default when its reflective call fails.
        int timeout=15000;
        switch (provider) {
            case oppo:
                timeout= OppoAdapter.getTimeout();
                break;
            case vivo:
                timeout= VivoAdapter.getTimeout();
                break;
            case xd:
                timeout= XdAdapter.getTimeout();
                break;
            case mi:
                timeout= MiAdapter.getTimeout();
                break;
            case csj:
                timeout= CsjAdapter.getTimeout();
                break;
            default:
                break;
        }
        return timeout;
    }

    /**
     * 不同的渠道返回最大的超时时间 单位毫秒
     */
    public static int getMaxTimeout(Provider provider){
        // xd has no case here, so it always gets 120000 ms.
        int timeout=120000;
        switch (provider) {
            case oppo:
                timeout= OppoAdapter.getLongTimeout();
                break;
            case vivo:
                timeout=VivoAdapter.getMaxTimeout();
                break;
            case mi:
                timeout= MiAdapter.getLongTimeout();
                break;
            case csj:
                timeout= CsjAdapter.getLongTimeout();
                break;
            default:
                break;
        }
        return timeout;
    }
    /**
     * 不同的渠道返回不同的展示超时时间 单位毫秒
     */
    public static int getShowTimeout(Provider provider) {
        int timeout=15000;
        switch (provider) {
            case oppo:
                timeout= OppoAdapter.getDelay();
                break;
            case vivo:
                timeout=VivoAdapter.getShowTimeout();
                break;
            case xd:
                timeout= XdAdapter.getShowTimeout();
                break;
            case mi:
                timeout= MiAdapter.getDelay();
                break;
            case csj:
                timeout= CsjAdapter.getDelay();
                break;
            default:
                break;
        }
        return timeout;
    }

    /**
     * 关闭广告
     */
    public static void closeAd(Provider provider) {
        // xd has no case, so closing an xd ad does nothing.
        switch (provider) {
            case oppo:
                OppoAdapter.release();
                break;
            case vivo:
                VivoAdapter.close();
                break;
            case mi:
                MiAdapter.release();
                break;
            case csj:
                CsjAdapter.release();
                break;
            default:
                break;
        }
    }
    /**
     * Like closeAd, this ignores xd.
     */
    public static void releaseAd(Provider provider) {
        switch (provider) {
            case oppo:
                OppoAdapter.reset();
                break;
            case vivo:
                VivoAdapter.release();
                break;
            case mi:
                MiAdapter.reset();
                break;
            case csj:
                CsjAdapter.reset();
                break;
            default:
                break;
        }
    }
    /**
     * 展示全屏广告
     */
    public static void showFullscreenAd(Activity activity, ueAdCallback callback, Provider provider) {
        // Each provider maps to a different full-screen format: splash for csj, interstitial for
        // vivo and xd, and reward video for oppo and mi.
        switch (provider) {
            case csj:
                CsjAdapter.showSplash(activity, callback);
                break;
            case vivo:
                VivoAdapter.showInterstitial(activity, callback);
                break;
            case xd:
                XdAdapter.loadInterstitial(activity, callback);
                break;
            case oppo:
                OppoAdapter.showRewardVideo(activity,callback);
                break;
            case mi:
                MiAdapter.showRewardVideo(activity,callback);
                break;
            default:
                break;
        }
    }
    /**
     * 全屏广告激励视频
     */
    public static void loadRewardVideo(Activity activity, ueAdCallback callback, Provider provider) {
        // Only csj is handled; any other provider never gets a callback.
        switch (provider) {
            case csj:
                CsjAdapter.showRewardVideo(activity, callback);
                break;
            default:
                break;
        }
    }
    /**
     * 全屏广告插屏
     */
    public static void loadInterstitialAd(Activity activity, ueAdCallback callback, Provider provider) {
        // xd has no case, so its callback is never called here.
        switch (provider) {
            case vivo:
                VivoAdapter.loadInterstitial(activity,callback);
                break;
            case mi:
                MiAdapter.showInterstitial(activity,callback);
                break;
            case oppo:
                OppoAdapter.showInterstitial(activity,callback);
                break;
            case csj:
                CsjAdapter.showInterstitial(activity, callback);
                break;
            default:
                break;
        }
    }
    public static void loadBannerAd(Activity activity, ViewGroup layout, ueAdCallback callback, Provider provider){
        // return and break end the method the same way, because nothing follows the switch.
        switch (provider){
            case vivo:
                VivoAdapter.loadBanner(activity,layout,callback);
                return;
            case mi:
                MiAdapter.showBanner(activity,layout,callback);
                return;
            case xd:
                XdAdapter.loadBanner(activity,layout,callback);
                break;
            case oppo:
                OppoAdapter.showBanner(activity,layout,callback);
                break;
            case csj:
                CsjAdapter.showBanner(activity, layout, callback);
                return;
            default:
                break;
        }
    }

    /**
     * @param screenPosX 水平位置 Gravity.START / Gravity.END / Gravity.CENTER
     * @param screenPosY 垂直位置 Gravity.TOP / Gravity.BOTTOM
     * @param scaleX  水平缩放比例
     * @param scaleY  垂直缩放比例
     * @param provider 渠道
     */
    public static void showFloatingAd(Activity activity, int screenPosX, int screenPosY, float scaleX, float scaleY, Provider provider) {
        // See AdOverlay.show for the refresh timing and the order of view replacement.
        AdOverlay.getInstance().show(activity, screenPosX, screenPosY, scaleX, scaleY, provider);
    }
    /**
     * 隐藏悬浮框
     */
    public static void hideFloatingAd(Provider provider) {
        // hide also closes the provider's ad through closeAd.
        AdOverlay.getInstance().hide(provider);
    }
}
