/*
 * Wraps a teacher-follow list reply in a BaseEvent subclass; despite its name, the event field
 * holds the ResultBody of RpTeacherFollowListBean that SightApi.teacherFollowList emits, set at
 * construction and replaceable later.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpTeacherFollowListBean;
import com.dravevio.eventbus.BaseEvent;

public class TeacherFollowListEvent extends BaseEvent {

    private ResultBody<RpTeacherFollowListBean> event;

    public TeacherFollowListEvent(ResultBody<RpTeacherFollowListBean> event) {
        this.event = event;
    }

    public ResultBody<RpTeacherFollowListBean> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<RpTeacherFollowListBean> event) {
        this.event = event;
    }
}
