/*
 * Ad channels in declaration order; the tests iterate all five through values().
 */
package com.android.link.sdk;

/**
 * 广告渠道
 */
public enum Provider {
    oppo,
    vivo,
    xd,
    mi,
    csj
}
