/*
 * Event that carries a ResultBody of RpTeacherFollowListBean. The constructor stores the given
 * reference, and the getter and setter expose that one mutable field, with null allowed.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpTeacherFollowListBean;
import com.dravevio.eventbus.BaseEvent;

public class IsTeacherFollowedEvent extends BaseEvent {
    private ResultBody<RpTeacherFollowListBean> event;

    public IsTeacherFollowedEvent(ResultBody<RpTeacherFollowListBean> event) {
        this.event = event;
    }

    public ResultBody<RpTeacherFollowListBean> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<RpTeacherFollowListBean> event) {
        this.event = event;
    }
}
