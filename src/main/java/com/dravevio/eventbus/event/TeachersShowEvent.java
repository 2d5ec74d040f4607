/*
 * Wraps a teacher-detail reply, the ResultBody of RpTeachersShowBean that SightApi.teachersShow
 * emits, in a BaseEvent subclass; the field named event is that reply, and the setter can replace
 * it.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpTeachersShowBean;
import com.dravevio.eventbus.BaseEvent;

public class TeachersShowEvent extends BaseEvent {

    private ResultBody<RpTeachersShowBean> event;

    public TeachersShowEvent(ResultBody<RpTeachersShowBean> event) {
        this.event = event;
    }

    public ResultBody<RpTeachersShowBean> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<RpTeachersShowBean> event) {
        this.event = event;
    }
}
