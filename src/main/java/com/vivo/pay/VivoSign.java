/*
 * Builds a vivo payment object with a signature computed from the app id and four order fields
 * using the app key. The same values go into the map that is signed and into the VivoPayInfo
 * constructor, so they must stay in step.
 */
package com.vivo.pay;

import com.vivo.pay.bean.OrderBean;
import com.vivo.pay.util.VivoSignUtils;
import com.vivo.unionsdk.open.VivoPayInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成带签名的支付信息
 */
public final class VivoSign {
    private VivoSign() {
    }

    public static VivoPayInfo createPayInfo(String uid, OrderBean orderBean, String appId, String appKey) {
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("cpOrderNumber", orderBean.getCpOrderNumber());
        params.put("orderAmount", orderBean.getOrderAmount());
        params.put("productName", orderBean.getProductName());
        params.put("productDesc", orderBean.getProductDesc());
        // Entries whose value is null or empty are left out of the signature.
        String signature = VivoSignUtils.getVivoSign(params, appKey);
        // The constructor receives the same values in this order, with the signature last; uid is
        // not used.
        return new VivoPayInfo(orderBean.getCpOrderNumber(), orderBean.getOrderAmount(),
                orderBean.getProductName(), orderBean.getProductDesc(), appId, signature);
    }
}
