/*
 * Event that holds one untyped ResultBody. The constructor and setter assign the reference
 * unchecked, and the getter returns it unchanged.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.eventbus.BaseEvent;

public class CourseFollowDeleteEvent extends BaseEvent {

    private ResultBody event;

    public CourseFollowDeleteEvent(ResultBody event) {
        this.event = event;
    }

    public ResultBody getEvent() {
        return event;
    }

    public void setEvent(ResultBody event) {
        this.event = event;
    }
}
