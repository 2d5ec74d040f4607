/*
 * Event that wraps a raw ResultBody with no payload type. The constructor and setter assign it
 * directly, so null is accepted.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.eventbus.BaseEvent;

public class MomentTipsUpdateEvent extends BaseEvent {
    private ResultBody event;

    public MomentTipsUpdateEvent(ResultBody event) {
        this.event = event;
    }

    public ResultBody getEvent() {
        return event;
    }

    public void setEvent(ResultBody event) {
        this.event = event;
    }
}
