/*
 * Event that carries a ResultBody of RpCoursesListBean under the name data. Other course list
 * events share this exact payload type, so the event class is what distinguishes them.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpCoursesListBean;
import com.dravevio.eventbus.BaseEvent;

public class HomeCoursesListEvent  extends BaseEvent {
    private ResultBody<RpCoursesListBean> data;

    public HomeCoursesListEvent(ResultBody<RpCoursesListBean> resultBody) {
        this.data = resultBody;
    }

    public ResultBody<RpCoursesListBean> getData() {
        return data;
    }

    public void setData(ResultBody<RpCoursesListBean> data) {
        this.data = data;
    }
}
