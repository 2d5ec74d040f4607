/*
 * Event that holds a ResultBody typed to RpMemberShowBean. The constructor fills the single field,
 * and the getter and setter read or replace it without copying or checking.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpMemberShowBean;
import com.dravevio.eventbus.BaseEvent;

public class MemberShowEvent extends BaseEvent {
    private ResultBody<RpMemberShowBean> event;

    public MemberShowEvent(ResultBody<RpMemberShowBean> event) {
        this.event = event;
    }

    public ResultBody<RpMemberShowBean> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<RpMemberShowBean> event) {
        this.event = event;
    }
}
