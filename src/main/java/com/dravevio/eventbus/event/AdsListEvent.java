/*
 * Event that wraps a ResultBody of RpAdsListBean in a field called data. The constructor and the
 * setter assign the reference as given, and nothing checks it for null.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpAdsListBean;
import com.dravevio.eventbus.BaseEvent;

public class AdsListEvent extends BaseEvent {
    private ResultBody<RpAdsListBean> data;

    public AdsListEvent(ResultBody<RpAdsListBean> resultBody) {
        this.data = resultBody;
    }

    public ResultBody<RpAdsListBean> getData() {
        return data;
    }

    public void setData(ResultBody<RpAdsListBean> data) {
        this.data = data;
    }
}
