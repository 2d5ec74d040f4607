/*
 * Event that wraps a raw ResultBody with no type argument. The constructor and setter store the
 * reference as given, and nothing checks it.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.eventbus.BaseEvent;

public class CreateMomentEvent extends BaseEvent {
    private ResultBody event;

    public CreateMomentEvent(ResultBody event) {
        this.event = event;
    }

    public ResultBody getEvent() {
        return event;
    }

    public void setEvent(ResultBody event) {
        this.event = event;
    }
}
