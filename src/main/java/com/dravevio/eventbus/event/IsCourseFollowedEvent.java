/*
 * Event that wraps a ResultBody of RpCourseFollowListBean, the same payload type as
 * CourseFollowListEvent. Only the class name marks the result as this one. The constructor and
 * setter assign without validation.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpCourseFollowListBean;
import com.dravevio.eventbus.BaseEvent;

public class IsCourseFollowedEvent extends BaseEvent {
    private ResultBody<RpCourseFollowListBean> event;

    public IsCourseFollowedEvent(ResultBody<RpCourseFollowListBean> event) {
        this.event = event;
    }

    public ResultBody<RpCourseFollowListBean> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<RpCourseFollowListBean> event) {
        this.event = event;
    }
}
