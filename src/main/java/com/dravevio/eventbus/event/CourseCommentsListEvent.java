/*
 * Event that holds a ResultBody of RpCourseCommentsListBean. The constructor fills the one field,
 * and the getter and setter expose it directly, so callers share and may replace the same
 * reference.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpCourseCommentsListBean;
import com.dravevio.eventbus.BaseEvent;

public class CourseCommentsListEvent extends BaseEvent {
    private ResultBody<RpCourseCommentsListBean> event;

    public CourseCommentsListEvent(ResultBody<RpCourseCommentsListBean> event) {
        this.event = event;
    }

    public ResultBody<RpCourseCommentsListBean> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<RpCourseCommentsListBean> event) {
        this.event = event;
    }
}
