/*
 * Event that carries a ResultBody of RpCoursesListBean, the same payload type as CoursesListEvent.
 * The constructor's resultBody argument goes into the data field, and the accessors expose that
 * field directly.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpCoursesListBean;
import com.dravevio.eventbus.BaseEvent;

public class CoursesListSearchEvent extends BaseEvent {
    private ResultBody<RpCoursesListBean> data;

    public CoursesListSearchEvent(ResultBody<RpCoursesListBean> resultBody) {
        this.data = resultBody;
    }

    public ResultBody<RpCoursesListBean> getData() {
        return data;
    }

    public void setData(ResultBody<RpCoursesListBean> data) {
        this.data = data;
    }
}
