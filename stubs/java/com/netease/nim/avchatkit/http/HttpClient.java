/*
 * Stand-in for NetEase avchatkit's own backend client (com.netease.nim.avchatkit.http), an
 * external module no registry serves: written for real with Retrofit and RxJava2 against the
 * app's backend (the same base URL as the app's http.HttpClient).
 */
package com.netease.nim.avchatkit.http;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class HttpClient {

    /** The meeting calls of the backend. */
    public interface Service {
        /** Opens a video meeting for the discussion group; the response is the number to call. */
        @FormUrlEncoded
        @POST("multiVideo/addMultiVideo")
        Observable<XyLinkBean> addMultiVideo(@Field("token") String token,
                                             @Field("imRoomId") String imRoomId,
                                             @Field("videoName") String videoName,
                                             @Field("vtype") int vtype);
    }

    private static HttpClient instance;

    public final Service service;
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
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Service.class);
    }

    public static synchronized HttpClient getInstance() {
        String url = com.valvilia.counsellor.http.HttpClient.baseUrl();
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new HttpClient(url);
        }
        return instance;
    }
}
