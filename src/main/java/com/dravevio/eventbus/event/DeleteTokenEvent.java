/*
 * Event that holds a ResultBody typed to Object. Its payload therefore has no specific type, and
 * readers must handle whatever value it holds.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.eventbus.BaseEvent;

public class DeleteTokenEvent extends BaseEvent {
    private ResultBody<Object> event;

    public DeleteTokenEvent(ResultBody<Object> event) {
        this.event = event;
    }

    public ResultBody<Object> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<Object> event) {
        this.event = event;
    }
}
