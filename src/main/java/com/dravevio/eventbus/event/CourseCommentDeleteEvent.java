/*
 * Event that carries an untyped ResultBody. Its shape matches the other raw-result events, and
 * only its class sets it apart. The field is stored as given.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.eventbus.BaseEvent;

public class CourseCommentDeleteEvent extends BaseEvent {
    private ResultBody event;

    public CourseCommentDeleteEvent(ResultBody event) {
        this.event = event;
    }

    public ResultBody getEvent() {
        return event;
    }

    public void setEvent(ResultBody event) {
        this.event = event;
    }
}
