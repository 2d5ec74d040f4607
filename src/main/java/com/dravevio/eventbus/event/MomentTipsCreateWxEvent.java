/*
 * Event that holds a ResultBody typed to RpMomentTipCreateWxBean, parallel to
 * MomentTipsCreateAliEvent. The single field is set at construction and can be replaced later.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpMomentTipCreateWxBean;
import com.dravevio.eventbus.BaseEvent;

public class MomentTipsCreateWxEvent extends BaseEvent {
    private ResultBody<RpMomentTipCreateWxBean> event;

    public MomentTipsCreateWxEvent(ResultBody<RpMomentTipCreateWxBean> event) {
        this.event = event;
    }

    public ResultBody<RpMomentTipCreateWxBean> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<RpMomentTipCreateWxBean> event) {
        this.event = event;
    }
}
