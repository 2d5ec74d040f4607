/*
 * Holds one DownloadApi proxy built on its own OkHttp client, which adds HeaderInterceptor. The
 * client points at RetrofitManager's base URL and uses an RxJava2 call adapter. The nested holder
 * class delays construction until getInstance first runs, and the JVM initializes that class only
 * once.
 */
package com.dravevio.http;

import com.dravevio.http.interceptor.HeaderInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class DownloadFactory {

    public DownloadApi mService;

    public static DownloadFactory getInstance() {
        return DownloadHolder.INSTANCE;
    }

    private static class DownloadHolder{
        private static final DownloadFactory INSTANCE = new DownloadFactory();
    }

    private DownloadFactory() {
        // No converter factory is registered, because Retrofit's built-in handling of ResponseBody
        // is enough for the download call's raw return type.
        OkHttpClient.Builder client = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitManager.getBaseUrl())
                .client(client.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mService = retrofit.create(DownloadApi.class);
    }
}
