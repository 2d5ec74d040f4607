/*
 * Event that carries a ResultBody of RpPostsListBean. Several other events here use the same
 * payload type, so only the event class tells these results apart. The reference is stored
 * unchecked.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpPostsListBean;
import com.dravevio.eventbus.BaseEvent;

public class CatePostListEvent extends BaseEvent {
    private ResultBody<RpPostsListBean> event;

    public CatePostListEvent(ResultBody<RpPostsListBean> event) {
        this.event = event;
    }

    public ResultBody<RpPostsListBean> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<RpPostsListBean> event) {
        this.event = event;
    }
}
