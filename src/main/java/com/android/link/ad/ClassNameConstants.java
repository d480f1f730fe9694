/*
 * Fully qualified SDK class names that ReflectUtil loads with Class.forName. A wrong name only
 * shows up as an exception that the adapters catch, after which they fall back to defaults or
 * report ERROR.
 */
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

    static final String LOAD_CALLBACK_CLASS = "adsdk.oppo.OppoLoadCallback";
    static final String PARAM_CLASS = "adsdk.oppo.OppoAdParams";
}
