/*
 * Wraps a course-play response, a ResultBody of RpCoursePlayBean, as a BaseEvent so it can be
 * posted on the event bus.
 */
package com.dravevio.bean.response;

import com.dravevio.eventbus.BaseEvent;

public class CoursePlayEvent extends BaseEvent {

    private ResultBody<RpCoursePlayBean> event;

    public CoursePlayEvent(ResultBody<RpCoursePlayBean> event) {
        this.event = event;
    }

    public ResultBody<RpCoursePlayBean> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<RpCoursePlayBean> event) {
        this.event = event;
    }
}
