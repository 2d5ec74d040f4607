/*
 * Event that wraps an untyped ResultBody. It is structurally the same as the other raw-result
 * events and differs only by class.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.eventbus.BaseEvent;

public class MomentCommentDeleteEvent extends BaseEvent {
    private ResultBody event;

    public MomentCommentDeleteEvent(ResultBody event) {
        this.event = event;
    }

    public ResultBody getEvent() {
        return event;
    }

    public void setEvent(ResultBody event) {
        this.event = event;
    }
}
