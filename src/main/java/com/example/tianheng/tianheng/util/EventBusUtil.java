package com.example.tianheng.tianheng.util;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's EventBus; events are EventBean.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void postEvent(EventBean event) {
        EventBus.getDefault().post(event);
    }
}
