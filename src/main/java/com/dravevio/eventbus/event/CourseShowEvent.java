/*
 * Event that holds a ResultBody typed to RpCoursesShowBean. The constructor sets it, getEvent
 * returns it, and setEvent replaces it in place; null is never rejected.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpCoursesShowBean;
import com.dravevio.eventbus.BaseEvent;

public class CourseShowEvent extends BaseEvent {

    private ResultBody<RpCoursesShowBean> event;

    public CourseShowEvent(ResultBody<RpCoursesShowBean> event) {
        this.event = event;
    }

    public ResultBody<RpCoursesShowBean> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<RpCoursesShowBean> event) {
        this.event = event;
    }
}
