package com.raldazo.sprootz.networkManager;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. Its base URL is a setting: the system property "sprootz.api.url",
 * by default the stand-in server (stubs/server) on this machine. It ends in '/', since the paths of
 * APIInterface are relative. Callbacks run on the main thread, where the screens touch their views.
 */
public class APIClient {

    public static final String BASE_URL_SETTING = "sprootz.api.url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/api/";

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        String baseUrl = System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
