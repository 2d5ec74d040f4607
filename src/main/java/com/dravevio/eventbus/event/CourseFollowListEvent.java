/*
 * Event that carries a ResultBody of RpCourseFollowListBean. IsCourseFollowedEvent uses the same
 * payload type, so the event class alone distinguishes the two. The stored reference is neither
 * copied nor validated.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpCourseFollowListBean;
import com.dravevio.eventbus.BaseEvent;

public class CourseFollowListEvent extends BaseEvent {
    private ResultBody<RpCourseFollowListBean> event;

    public CourseFollowListEvent(ResultBody<RpCourseFollowListBean> event) {
        this.event = event;
    }

    public ResultBody<RpCourseFollowListBean> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<RpCourseFollowListBean> event) {
        this.event = event;
    }
}
