/*
 * Stand-in for vivo's union SDK (com.vivo.unionsdk.open, a billing and sign-in service:
 * not served, not rebuilt), with only the members that the project calls.
 */
package com.vivo.unionsdk.open;

public class VivoQueryOrderInfo {
    final String signature;
    final String appId;
    final String cpId;
    final String cpOrderNumber;
    final String orderNumber;
    final String orderAmount;

    private VivoQueryOrderInfo(Builder builder) {
        signature = builder.signature;
        appId = builder.appId;
        cpId = builder.cpId;
        cpOrderNumber = builder.cpOrderNumber;
        orderNumber = builder.orderNumber;
        orderAmount = builder.orderAmount;
    }

    public static class Builder {
        private final String signature;
        private String appId;
        private String cpId;
        private String cpOrderNumber;
        private String orderNumber;
        private String orderAmount;

        public Builder(String signature) {
            this.signature = signature;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder cpId(String cpId) {
            this.cpId = cpId;
            return this;
        }

        public Builder cpOrderNumber(String cpOrderNumber) {
            this.cpOrderNumber = cpOrderNumber;
            return this;
        }

        public Builder orderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
            return this;
        }

        public Builder orderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
            return this;
        }

        public VivoQueryOrderInfo build() {
            return new VivoQueryOrderInfo(this);
        }
    }
}
