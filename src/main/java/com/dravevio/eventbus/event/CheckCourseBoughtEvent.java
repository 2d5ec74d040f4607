/*
 * Event that carries a ResultBody of RpCourseOrdersListBean. CourseOrdersListEvent has the same
 * payload type, so only the class separates the two results. The constructor and setter store the
 * reference without checks.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpCourseOrdersListBean;
import com.dravevio.eventbus.BaseEvent;

public class CheckCourseBoughtEvent extends BaseEvent {

    private ResultBody<RpCourseOrdersListBean> event;

    public CheckCourseBoughtEvent(ResultBody<RpCourseOrdersListBean> event) {
        this.event = event;
    }

    public ResultBody<RpCourseOrdersListBean> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<RpCourseOrdersListBean> event) {
        this.event = event;
    }
}
