package com.vivo.unionsdk.report;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.sdkplugin.plugin.PluginInfo;
import com.vivo.sdkplugin.plugin.PluginManager;
import com.vivo.unionsdk.Config;
import com.vivo.unionsdk.VersionUtils;

import java.util.HashMap;

public class DataReporter {

    public static void init(Context context) {
        ReportCore.init(context);
    }

    public static void track(Context context, String url) {
    }

    /**
     * track data report
     *
     * @param eventID 唯一事件ID
     * @param params  事件所带参数信息，字符串区分
     */
    public static void reportEvent(Context context, String eventID, String... params) {
        if (TextUtils.isEmpty(eventID) || context == null) {
            return;
        }
        HashMap eventIdObject = new HashMap();
        eventIdObject.put("key", eventID);
        int size = params.length;
        for (int i = 1; i <= size; i++) {
            eventIdObject.put("custom" + String.valueOf(i), params[i - 1]);
        }

        report(eventIdObject, context);
    }

    public static void report(final HashMap params, final Context context) {
        String packageName = context.getPackageName();
        String version = null;
        String key = null;
        PluginInfo pluginInfo = PluginManager.getInstance().getPluginInfo(packageName);
        if (pluginInfo != null) {
            version = pluginInfo.getVersionName();
            key = pluginInfo.getKey();
        }

        int sdkVersion = VersionUtils.getVersionCode(context, packageName);
        report(params, context, sdkVersion, packageName, version, key, true);
    }

    public static void report(final HashMap params, final Context context,
                              final int sdkVersion, final String packageName,
                              final String version) {
        report(params, context, sdkVersion, packageName, version, true);
    }

    public static void report(final HashMap params, final Context context,
                              final int sdkVersion, final String packageName,
                              final String version, String token) {
        report(params, context, sdkVersion, packageName, version, token, true);
    }

    public static void report(final HashMap params, final Context context,
                              final int sdkVersion, final String packageName,
                              final String version, final boolean tokenCheck) {
        ReportCore.init(context);
        ReportCore.report(params, context, sdkVersion, packageName, version, null, tokenCheck);
    }

    public static void report(final HashMap params, final Context context,
                              final int sdkVersion, final String packageName,
                              final String version, final String token,
                              final boolean tokenCheck) {
        ReportCore.init(context);
        ReportCore.report(params, context, sdkVersion, packageName, version, token, tokenCheck);
    }

    public static String getToken(Context context, String packageName) {
        String token;
        Config localConfig = Config.getInstance(context);
        token = localConfig.getToken();

        if (TextUtils.isEmpty(token)) {
            TokenRecovery.recover(context, packageName);
            return null;
        }

        return token;
    }
}
