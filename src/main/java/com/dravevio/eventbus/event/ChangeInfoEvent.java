/*
 * Event that wraps a raw ResultBody with no type argument. Its getter therefore gives callers no
 * typed payload, and the field accepts any value, including null.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.eventbus.BaseEvent;

public class ChangeInfoEvent extends BaseEvent {
    private ResultBody event;

    public ChangeInfoEvent(ResultBody event) {
        this.event = event;
    }

    public ResultBody getEvent() {
        return event;
    }

    public void setEvent(ResultBody event) {
        this.event = event;
    }
}
