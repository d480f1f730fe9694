/*
 * Stand-in for a plugin's info in vivo's SDK plugin host (not served).
 */
package com.vivo.sdkplugin.plugin;

public class PluginInfo {
    private String versionName;
    private String key;

    public String getVersionName() {
        return versionName;
    }

    public String getKey() {
        return key;
    }
}
