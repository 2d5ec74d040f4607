/*
 * Event that wraps a ResultBody of RpCourseOrdersListBean. CheckCourseBoughtEvent shares this
 * payload type, so only the class marks which result it is. The constructor and setter assign the
 * field unchecked.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpCourseOrdersListBean;
import com.dravevio.eventbus.BaseEvent;

public class CourseOrdersListEvent extends BaseEvent {

    private ResultBody<RpCourseOrdersListBean> event;

    public CourseOrdersListEvent(ResultBody<RpCourseOrdersListBean> event) {
        this.event = event;
    }

    public ResultBody<RpCourseOrdersListBean> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<RpCourseOrdersListBean> event) {
        this.event = event;
    }
}
