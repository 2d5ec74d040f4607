/*
 * Creates one SightApi proxy through RetrofitManager on first use and returns it to every caller
 * until reset clears the field; the next call then builds a new one. The volatile field and the
 * second null check inside the lock stop two racing first calls from building two proxies.
 */
package com.dravevio.http;

/**
 * dravevio 直接通过ApiFactory.getSightApi()即可请求
 */

public class ApiFactory {

    private static volatile SightApi sSightApi;

    protected static final Object monitor = new Object();

    public static SightApi getSightApi() {
        if (sSightApi == null) {
            synchronized (monitor) {
                if (sSightApi == null) {
                    sSightApi = RetrofitManager.getInstance().create(SightApi.class);
                }
            }
        }
        return sSightApi;
    }

    public static void reset() {
        sSightApi = null;
    }
}
