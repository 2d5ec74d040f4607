package com.dravevio.http;

import com.dravevio.http.interceptor.HeaderInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API services: Gson for the bodies, RxJava2 Observables for the calls, and an OkHttp
 * client that sends the stored token.
 */
public class RetrofitManager {

    /**
     * The API address is the system property "api.url", the school's server when it is unset; a
     * run or test points it at the server stand-in before the first request.
     */
    public static String getBaseUrl() {
        return System.getProperty("api.url", "https://api.school.example/v1/");
    }

    private final Retrofit mRetrofit;

    public static RetrofitManager getInstance() {
        return RetrofitHolder.INSTANCE;
    }

    private static class RetrofitHolder {
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }
}
