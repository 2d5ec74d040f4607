/*
 * Event that holds a ResultBody typed to Object, so its payload has no specific type. The
 * constructor and setter assign the reference directly, without checks.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.eventbus.BaseEvent;

public class RpTeacherFollowDeleteEvent extends BaseEvent {
    private ResultBody<Object> event;

    public RpTeacherFollowDeleteEvent(ResultBody<Object> event) {
        this.event = event;
    }

    public ResultBody<Object> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<Object> event) {
        this.event = event;
    }
}
