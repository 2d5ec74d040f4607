/*
 * Event that holds a ResultBody of RpMomentsBean in a field named data. The constructor and
 * setData assign it as given, and getData returns the same reference.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpMomentsBean;
import com.dravevio.eventbus.BaseEvent;

public class MomentsListEvent extends BaseEvent {
    private ResultBody<RpMomentsBean> data;

    public MomentsListEvent(ResultBody<RpMomentsBean> data) {
        this.data = data;
    }

    public ResultBody<RpMomentsBean> getData() {
        return data;
    }

    public void setData(ResultBody<RpMomentsBean> data) {
        this.data = data;
    }
}
