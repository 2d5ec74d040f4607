/*
 * Event that wraps a ResultBody of RpCoursesListBean in a field named data. It has the same
 * payload type as the other course list events and is distinct from them only by class.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpCoursesListBean;
import com.dravevio.eventbus.BaseEvent;

public class RelatedCourseListEvent extends BaseEvent {
    private ResultBody<RpCoursesListBean> data;

    public RelatedCourseListEvent(ResultBody<RpCoursesListBean> data) {
        this.data = data;
    }

    public ResultBody<RpCoursesListBean> getData() {
        return data;
    }

    public void setData(ResultBody<RpCoursesListBean> data) {
        this.data = data;
    }
}
