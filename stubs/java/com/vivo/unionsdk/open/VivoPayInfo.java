/*
 * Stand-in for vivo's union SDK (com.vivo.unionsdk.open, a billing and sign-in service:
 * not served, not rebuilt), with only the members that the project calls.
 */
package com.vivo.unionsdk.open;

public class VivoPayInfo {
    private final String cpOrderNo;
    final String orderAmount;
    final String productName;
    final String productDesc;
    final String appId;
    final String vivoSignature;

    public VivoPayInfo(String cpOrderNo, String orderAmount, String productName, String productDesc,
                       String appId, String vivoSignature) {
        this.cpOrderNo = cpOrderNo;
        this.orderAmount = orderAmount;
        this.productName = productName;
        this.productDesc = productDesc;
        this.appId = appId;
        this.vivoSignature = vivoSignature;
    }

    public String getCpOrderNo() {
        return cpOrderNo;
    }
}
