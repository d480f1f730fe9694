/*
 * Checks, per ad provider, whether its SDK class can be loaded by name, and caches each success as
 * a bit in one shared static mask so later checks for that provider skip the lookup.
 * ensureProviderLoaded tests the provider's bit and, if it is clear, resolves the class with
 * Class.forName; on success it calls markProviderLoaded to set that same bit. Failures are not
 * cached, so a missing class is looked up again on every call.
 */
package com.android.link.ad;

import android.text.TextUtils;

import com.android.link.sdk.Provider;

/**
 * 记录各广告渠道的SDK类是否已找到
 */
public class ProviderRegistry {

    /**
     * Mask of providers whose class was found: oppo is bit 0, vivo bit 4, mi bit 8, csj bit 12 and
     * xd bit 16; for example, after oppo and mi succeed it holds 1 | 256 = 257. It is static and
     * not synchronized.
     */
    private static int loadedFlags = 0;

    /**
     * Returns true when the provider's bit is already set or its class resolves now, and false
     * when the class is not found or the provider is none of the five cases, whose class name
     * stays empty.
     */
    public static boolean ensureProviderLoaded(Provider provider) {
        String className = "";
        switch(provider){
            case oppo:
                if((loadedFlags & 1) != 0){
                    return true;
                }
                className =ClassNameConstants.OPPO_CLASS;
                break;
            case vivo:
                if((loadedFlags & (1 << 4)) != 0){
                    return true;
                }
                className = ClassNameConstants.VIVO_CLASS;
                break;
            case mi:
                if((loadedFlags & (1 << 8)) != 0){
                    return true;
                }
                className = ClassNameConstants.MI_CLASS;
                break;
            case csj:
                if((loadedFlags & (1 << 12)) != 0){
                    return true;
                }
                className = ClassNameConstants.CSJ_CLASS;
                break;
            case xd:
                if((loadedFlags & (1 << 16)) != 0){
                    return true;
                }
                className = ClassNameConstants.XD_CLASS;
                break;
            default:
                break;
        }

        Class<?> clazz = null;
        // An empty name skips forName, so clazz stays null and the method returns false.
        if(!TextUtils.isEmpty(className)) {
            try {
                clazz = Class.forName(className);
            } catch (ClassNotFoundException e) {
                // The provider's SDK class is not on the classpath.
                e.printStackTrace();
            }
        }
        if (clazz == null) {
            return false;
        }
        // The bit set here must match the one tested for the same provider in the switch above.
        markProviderLoaded(provider);
        return true;
    }

    private static void markProviderLoaded(Provider provider) {
        switch(provider){
            case oppo:
                loadedFlags |= 1;
                break;
            case vivo:
                loadedFlags |= (1 << 4);
                break;
            case mi:
                loadedFlags |= (1 << 8);
                break;
            case csj:
                loadedFlags |= (1 << 12);
                break;
            case xd:
                loadedFlags |= (1 << 16);
                break;
            default:
                break;
        }
    }
}
