package com.vivo.pay;

public enum payResult{
    /**
     * 支付成功
     */
    SUCCESS,
    /**
     * 支付失败
     */
    FAIL,
    /**
     * 未登录
     */
    UNLogin
}
