/*
 * Stand-in for the XYLink NemoSDK (com.valvirex.sdk.otf), which no registry serves: the answer to
 * NemoSDK.makeCall. (No getActivity() here: the app's anonymous bodies call their BaseAction's.)
 */
package com.valvirex.sdk.otf;

public interface MakeCallResponse {

    void onCallSuccess();

    void onCallFail(int code, String message);
}
