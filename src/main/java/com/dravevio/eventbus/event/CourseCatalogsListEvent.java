/*
 * Event that holds a ResultBody typed to RpCourseCatalogsListBean. The constructor sets the single
 * field, getEvent returns it, and setEvent overwrites it in place, so any holder of the instance
 * sees the change.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpCourseCatalogsListBean;
import com.dravevio.eventbus.BaseEvent;

public class CourseCatalogsListEvent extends BaseEvent {
    private ResultBody<RpCourseCatalogsListBean> event;

    public CourseCatalogsListEvent(ResultBody<RpCourseCatalogsListBean> event) {
        this.event = event;
    }

    public ResultBody<RpCourseCatalogsListBean> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<RpCourseCatalogsListBean> event) {
        this.event = event;
    }
}
