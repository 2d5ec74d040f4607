/*
 * Event that carries a raw ResultBody. The constructor and setter store the given reference, and
 * null is accepted.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.eventbus.BaseEvent;

public class RegisterEvent extends BaseEvent {
    private ResultBody event;

    public RegisterEvent(ResultBody event) {
        this.event = event;
    }

    public ResultBody getEvent() {
        return event;
    }

    public void setEvent(ResultBody event) {
        this.event = event;
    }
}
