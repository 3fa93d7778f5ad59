/*
 * Stand-in for the XYLink NemoSDK (com.valvirex.sdk.otf), which no registry serves: the account
 * that loginExternalAccount signed in.
 */
package com.valvirex.sdk.otf;

public class LoginResponseData {

    private final String displayName;
    private final String externalUserId;

    public LoginResponseData(String displayName, String externalUserId) {
        this.displayName = displayName;
        this.externalUserId = externalUserId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getExternalUserId() {
        return externalUserId;
    }

    @Override
    public String toString() {
        return externalUserId + "(" + displayName + ")";
    }
}
