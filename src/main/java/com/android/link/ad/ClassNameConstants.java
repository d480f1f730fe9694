package com.android.link.ad;

/**
 * 各广告渠道SDK的类名
 */
final class ClassNameConstants {
    private ClassNameConstants() {
    }

    static final String OPPO_CLASS = "adsdk.oppo.OppoAdSdk";
    static final String VIVO_CLASS = "adsdk.vivo.VivoAdSdk";
    static final String MI_CLASS = "adsdk.mi.MiAdSdk";
    static final String CSJ_CLASS = "adsdk.csj.CsjAdSdk";
    static final String XD_CLASS = "adsdk.xd.XdAdSdk";

    static final String csjClass = CSJ_CLASS;
    static final String vivoClass = VIVO_CLASS;
    static final String xdClass = XD_CLASS;
    static final String vivoPreloadClass = VIVO_CLASS;

    static final String BRIDGE_ONE_CLASS = CSJ_CLASS;
    static final String BRIDGE_TWO_CLASS = MI_CLASS;
    static final String BRIDGE_THREE_CLASS = OPPO_CLASS;

    static final String LOAD_CALLBACK_CLASS = "adsdk.oppo.OppoLoadCallback";
    static final String PARAM_CLASS = "adsdk.oppo.OppoAdParams";
}
