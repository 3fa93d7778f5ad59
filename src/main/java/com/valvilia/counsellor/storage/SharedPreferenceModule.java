/*
 * A process-wide holder for one private SharedPreferences file, reached through static init and
 * getInstance. init must run before any getInstance call, because until then getInstance returns
 * null. Each getter reads directly from the file. Each setter opens a new editor and commits it
 * with apply, so the in-memory value changes at once and the disk write happens in the background.
 */
package com.valvilia.counsellor.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file: the session (token, userId, userType, isLogin ...) and the values
 * that screens hand to each other.
 */
public class SharedPreferenceModule {

    private static final String NAME = "counsellor";
    /**
     * Replaced on every init call, so calling init again swaps in a new wrapper over the same file
     * name.
     */
    private static SharedPreferenceModule instance;
    private final SharedPreferences preferences;

    private SharedPreferenceModule(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context is taken so the singleton never keeps an activity alive however
        // long the process runs.
        instance = new SharedPreferenceModule(context.getApplicationContext());
    }

    public static SharedPreferenceModule getInstance() {
        return instance;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        // apply returns without waiting for the disk write, so a value read back right after this
        // call already sees it.
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        // An absent key reads as 0, so a stored 0 and a missing key look the same to callers of
        // this overload.
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
