/*
 * Event that wraps a raw ResultBody with no declared payload type. It has the same structure as
 * its sibling delete and create events; only the class name differs.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.eventbus.BaseEvent;

public class CourseFollowCreateEvent extends BaseEvent {
    private ResultBody event;

    public CourseFollowCreateEvent(ResultBody event) {
        this.event = event;
    }

    public ResultBody getEvent() {
        return event;
    }

    public void setEvent(ResultBody event) {
        this.event = event;
    }
}
