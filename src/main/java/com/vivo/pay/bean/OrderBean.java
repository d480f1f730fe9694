/*
 * Immutable order record. Only the order number, amount, product name and product description are
 * exposed, and VivoSign reads these four to sign and build the payment info. The channel, extInfo
 * and roleInfo fields are set once by the constructor and have no getters.
 */
package com.vivo.pay.bean;

/**
 * 订单信息
 */
public class OrderBean {
    private final String cpOrderNumber;
    private final String channel;
    private final String extInfo;
    /**
     * The amount is kept as a String and goes into the signature as text, without reformatting.
     */
    private final String orderAmount;
    private final String productName;
    private final String productDesc;
    private final RoleInfoBean roleInfo;

    public OrderBean(String cpOrderNumber, String channel, String extInfo, String orderAmount,
                     String productName, String productDesc, RoleInfoBean roleInfo) {
        this.cpOrderNumber = cpOrderNumber;
        this.channel = channel;
        this.extInfo = extInfo;
        this.orderAmount = orderAmount;
        this.productName = productName;
        this.productDesc = productDesc;
        this.roleInfo = roleInfo;
    }

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }
}
