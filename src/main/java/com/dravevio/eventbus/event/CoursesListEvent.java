/*
 * Event that wraps a ResultBody of RpCoursesListBean in a field named data. Three other events
 * here carry the same payload type, so only the class tells them apart.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpCoursesListBean;
import com.dravevio.eventbus.BaseEvent;

public class CoursesListEvent extends BaseEvent {
    private ResultBody<RpCoursesListBean> data;

    public CoursesListEvent(ResultBody<RpCoursesListBean> resultBody) {
        this.data = resultBody;
    }

    public ResultBody<RpCoursesListBean> getData() {
        return data;
    }

    public void setData(ResultBody<RpCoursesListBean> data) {
        this.data = data;
    }
}
