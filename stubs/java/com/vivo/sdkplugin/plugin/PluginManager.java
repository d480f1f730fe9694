/*
 * Stand-in for vivo's SDK plugin host (not served): no plugin is loaded here,
 * so no package has plugin info.
 */
package com.vivo.sdkplugin.plugin;

public final class PluginManager {
    private static final PluginManager instance = new PluginManager();

    private PluginManager() {
    }

    public static PluginManager getInstance() {
        return instance;
    }

    public PluginInfo getPluginInfo(String packageName) {
        return null;
    }
}
