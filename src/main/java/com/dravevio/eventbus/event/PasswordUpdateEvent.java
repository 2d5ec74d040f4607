/*
 * Event that wraps a raw ResultBody with no type argument. The constructor and setter store the
 * reference unchecked.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.eventbus.BaseEvent;

public class PasswordUpdateEvent extends BaseEvent {
    private ResultBody event;

    public PasswordUpdateEvent(ResultBody event) {
        this.event = event;
    }

    public ResultBody getEvent() {
        return event;
    }

    public void setEvent(ResultBody event) {
        this.event = event;
    }
}
