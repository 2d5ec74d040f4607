/*
 * Event carrying a single category id string, fixed at construction and read back unchanged.
 */
package com.dravevio.eventbus.event;

import com.dravevio.eventbus.BaseEvent;

public class CateGotEvent extends BaseEvent {

    private String cateId;

    public CateGotEvent(String cateId) {
        this.cateId = cateId;
    }

    public String getCateId() {
        return cateId;
    }
}
