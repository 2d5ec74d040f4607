/*
 * Event carrying a single name string, set at construction and returned unchanged by its getter.
 */
package com.dravevio.eventbus.event;

import com.dravevio.eventbus.BaseEvent;

public class NameChangedEvent extends BaseEvent {

    private String name;

    public NameChangedEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
