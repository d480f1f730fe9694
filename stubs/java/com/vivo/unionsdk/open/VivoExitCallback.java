/*
 * Stand-in for vivo's union SDK (com.vivo.unionsdk.open, a billing and sign-in service:
 * not served, not rebuilt), with only the members that the project calls.
 */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
