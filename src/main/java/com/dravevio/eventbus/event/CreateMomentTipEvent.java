/*
 * Event carrying the id of one moment, set once in the constructor and exposed through its getter.
 */
package com.dravevio.eventbus.event;

import com.dravevio.eventbus.BaseEvent;

public class CreateMomentTipEvent extends BaseEvent {

    private String momentId;

    public CreateMomentTipEvent(String momentId) {
        this.momentId = momentId;
    }

    public String getMomentId() {
        return momentId;
    }
}
