/*
 * Stand-in for a plugin's info in vivo's SDK plugin host (not served).
 */
package com.vivo.sdkplugin.plugin;

public class PluginInfo {
    private final String versionName;
    private final String key;

    PluginInfo(String versionName, String key) {
        this.versionName = versionName;
        this.key = key;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getKey() {
        return key;
    }
}
