package com.android.link.sdk;

/**
 * 广告状态, 顺序与消息码 0 到 6 一致
 */
public enum ueAdResult {
    UNDEFINED,
    OPEN,
    CLOSE,
    ERROR,
    CLICK,
    COMPLETE,
    REWARD
}
