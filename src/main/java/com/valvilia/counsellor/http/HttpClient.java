package com.valvilia.counsellor.http;

import android.os.Handler;
import android.os.Looper;

import com.valvilia.counsellor.App;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.storage.SharedPreferenceModule;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend client: {@link #service} is RequestAPI made by Retrofit, with Gson and RxJava2.
 * The base URL is the setting R.string.base_url, unless the preference "baseUrl" names another.
 */
public class HttpClient {

    private static HttpClient instance;

    public final RequestAPI service;
    private final String baseUrl;

    private HttpClient(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // Call.enqueue callbacks on the main thread, as Retrofit does on Android
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RequestAPI.class);
    }

    public static String baseUrl() {
        String url = SharedPreferenceModule.getInstance().getString("baseUrl", "");
        return url.isEmpty() ? App.getInstance().getString(R.string.base_url) : url;
    }

    public static synchronized HttpClient getInstance() {
        String url = baseUrl();
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new HttpClient(url);
        }
        return instance;
    }
}
