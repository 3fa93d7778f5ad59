/*
 * Stand-in for the XYLink NemoSDK (com.valvirex.sdk.otf), which no registry serves: the answer to
 * NemoSDK.loginExternalAccount.
 */
package com.valvirex.sdk.otf;

public interface ConnectNemoCallback {

    void onFailed(int code);

    void onNetworkTopologyDetectionFinished(LoginResponseData data);

    void onSuccess(LoginResponseData data, boolean noDevice);
}
