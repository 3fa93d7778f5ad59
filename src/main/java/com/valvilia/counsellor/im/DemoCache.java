package com.valvilia.counsellor.im;

/**
 * The NIM account the app signed in with, for the IM screens.
 */
public class DemoCache {

    private static String account;

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }
}
