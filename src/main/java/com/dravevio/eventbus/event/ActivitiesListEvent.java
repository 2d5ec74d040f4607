/*
 * Event that holds one ResultBody typed to RpActivitiesListBean. The constructor stores the given
 * reference, and the getter and setter read or replace that same field without any checks, so null
 * passes through.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpActivitiesListBean;
import com.dravevio.eventbus.BaseEvent;

public class ActivitiesListEvent extends BaseEvent {
    private ResultBody<RpActivitiesListBean> event;

    public ActivitiesListEvent(ResultBody<RpActivitiesListBean> event) {
        this.event = event;
    }

    public ResultBody<RpActivitiesListBean> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<RpActivitiesListBean> event) {
        this.event = event;
    }
}
