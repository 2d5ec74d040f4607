/*
 * Event that carries a ResultBody of RpMomentTipCreateAliBean. MomentTipsCreateWxEvent has the
 * same structure with a different payload bean. The constructor and setter store the reference
 * unchecked.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpMomentTipCreateAliBean;
import com.dravevio.eventbus.BaseEvent;

public class MomentTipsCreateAliEvent extends BaseEvent {
    private ResultBody<RpMomentTipCreateAliBean> event;

    public MomentTipsCreateAliEvent(ResultBody<RpMomentTipCreateAliBean> event) {
        this.event = event;
    }

    public ResultBody<RpMomentTipCreateAliBean> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<RpMomentTipCreateAliBean> event) {
        this.event = event;
    }
}
