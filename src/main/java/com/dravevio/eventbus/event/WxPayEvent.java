/*
 * Event carrying one result string, set once at construction; the class offers no way to change
 * it.
 */
package com.dravevio.eventbus.event;

import com.dravevio.eventbus.BaseEvent;

public class WxPayEvent extends BaseEvent {

    private String result;

    public WxPayEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
