/*
 * Wraps one advertisement-list reply, a ResultBody of RpAdsListBean, in a BaseEvent subclass; the
 * constructor stores it, and the getter and setter read or replace that same reference.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpAdsListBean;
import com.dravevio.eventbus.BaseEvent;

public class SolutionAdsListEvent extends BaseEvent {

    private ResultBody<RpAdsListBean> data;

    public SolutionAdsListEvent(ResultBody<RpAdsListBean> data) {
        this.data = data;
    }

    public ResultBody<RpAdsListBean> getData() {
        return data;
    }

    public void setData(ResultBody<RpAdsListBean> data) {
        this.data = data;
    }
}
