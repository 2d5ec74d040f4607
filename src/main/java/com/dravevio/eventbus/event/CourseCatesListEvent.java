/*
 * Event that wraps a ResultBody of RpCourseCatesListBean. Unlike most sibling classes, its
 * accessors are named getData and setData. Both store or return the reference unchecked.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpCourseCatesListBean;
import com.dravevio.eventbus.BaseEvent;

public class CourseCatesListEvent  extends BaseEvent {
    private ResultBody<RpCourseCatesListBean> data;

    public CourseCatesListEvent(ResultBody<RpCourseCatesListBean> data) {
        this.data = data;
    }

    public ResultBody<RpCourseCatesListBean> getData() {
        return data;
    }

    public void setData(ResultBody<RpCourseCatesListBean> data) {
        this.data = data;
    }
}
