/*
 * Event carrying one title string, fixed at construction and read back unchanged by subscribers.
 */
package com.dravevio.eventbus.event;

import com.dravevio.eventbus.BaseEvent;

public class TitleGotEvent extends BaseEvent {

    private String title;

    public TitleGotEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
