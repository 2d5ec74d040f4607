/*
 * Wraps a ResultBody with an untyped payload as a BaseEvent so the result of a teacher-follow
 * request can be posted on the event bus.
 */
package com.dravevio.bean.response;

import com.dravevio.eventbus.BaseEvent;

public class RpTeacherFollowCreateBean extends BaseEvent {

    private ResultBody<Object> event;

    public RpTeacherFollowCreateBean(ResultBody<Object> event) {
        this.event = event;
    }

    public ResultBody<Object> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<Object> event) {
        this.event = event;
    }
}
