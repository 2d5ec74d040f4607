/*
 * Wraps one course-list reply, a ResultBody of RpCoursesListBean, in a BaseEvent subclass; its
 * payload type matches what SightApi.coursesList emits, and the setter replaces the stored
 * reference.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpCoursesListBean;
import com.dravevio.eventbus.BaseEvent;

public class SolutionCourseListEvent extends BaseEvent {

    private ResultBody<RpCoursesListBean> data;

    public SolutionCourseListEvent(ResultBody<RpCoursesListBean> data) {
        this.data =data;
    }

    public ResultBody<RpCoursesListBean> getData() {
        return data;
    }

    public void setData(ResultBody<RpCoursesListBean> data) {
        this.data = data;
    }
}
