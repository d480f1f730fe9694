/*
 * Receives a payment outcome with the three strings stored alongside its order.
 */
package com.vivo.pay;

public interface payCallback {
    void result(payResult result,String objectId,String gameObject,String methodName);
}
