/*
 * Thin static wrappers that route register, unregister and post through EventBus's single default
 * instance, so only subscribers registered there receive posts.
 */
package com.dravevio.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Registration and posting on the default bus.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
