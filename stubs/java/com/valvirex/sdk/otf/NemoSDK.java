/*
 * Stand-in for the XYLink NemoSDK (com.valvirex.sdk.otf), which no registry serves and whose video
 * cloud can't be reached here. Plain: an external account with a non-empty id signs in; a call
 * to a non-empty number connects (the call is recorded as the current one); no media flows. The
 * answers come on the main thread, as the SDK delivers them.
 */
package com.valvirex.sdk.otf;

import android.os.Handler;
import android.os.Looper;

public class NemoSDK {

    private static NemoSDK instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private LoginResponseData account;
    private String callNumber;

    public static synchronized NemoSDK getInstance() {
        if (instance == null) {
            instance = new NemoSDK();
        }
        return instance;
    }

    public void loginExternalAccount(String displayName, String externalUserId, ConnectNemoCallback callback) {
        main.post(() -> {
            if (externalUserId == null || externalUserId.isEmpty()) {
                account = null;
                callback.onFailed(-1);
                return;
            }
            account = new LoginResponseData(displayName, externalUserId);
            callback.onNetworkTopologyDetectionFinished(account);
            callback.onSuccess(account, true);
        });
    }

    public void makeCall(String number, String password, MakeCallResponse response) {
        main.post(() -> {
            if (account == null) {
                response.onCallFail(-1, "not logged in");
            } else if (number == null || number.isEmpty()) {
                response.onCallFail(-2, "no number");
            } else {
                callNumber = number;
                response.onCallSuccess();
            }
        });
    }

    /** The address the meeting's recording would be fetched from (none is made here). */
    public String getRecordingUri(String number) {
        return number == null ? null : "nemo://recording/" + number;
    }

    /** The number of the call in progress, or null. */
    public String getCallNumber() {
        return callNumber;
    }

    public void hangup() {
        callNumber = null;
    }
}
