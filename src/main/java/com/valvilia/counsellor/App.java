package com.valvilia.counsellor;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.valvilia.counsellor.storage.SharedPreferenceModule;

/**
 * The application: hands its context to the preferences store and the utility library at start.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferenceModule.init(this);
        Utils.init(this);
    }
}
