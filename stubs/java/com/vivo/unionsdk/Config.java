/*
 * Stand-in for the settings of vivo's union SDK (not served): the token is the one
 * stored in the app's preferences, if any.
 */
package com.vivo.unionsdk;

import android.content.Context;

public final class Config {
    private static final String PREFS = "vivo_union_config";
    private static final String TOKEN = "token";

    private final Context context;

    private Config(Context context) {
        this.context = context;
    }

    public static Config getInstance(Context context) {
        return new Config(context.getApplicationContext());
    }

    public String getToken() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(TOKEN, null);
    }
}
