/*
 * Event that holds a ResultBody of RpPostsListBean. It has the same payload type as several other
 * post list events, so only the class marks its source. The reference is stored unchecked.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpPostsListBean;
import com.dravevio.eventbus.BaseEvent;

public class HomePostsListEvent extends BaseEvent {
    private ResultBody<RpPostsListBean> event;

    public HomePostsListEvent(ResultBody<RpPostsListBean> event) {
        this.event = event;
    }

    public ResultBody<RpPostsListBean> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<RpPostsListBean> event) {
        this.event = event;
    }
}
