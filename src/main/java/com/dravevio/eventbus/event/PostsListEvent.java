/*
 * Event that holds a ResultBody of RpPostsListBean. Other post list events share this payload
 * type, so only the class marks which result this is. Assignment does no checks.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpPostsListBean;
import com.dravevio.eventbus.BaseEvent;

public class PostsListEvent extends BaseEvent {
    private ResultBody<RpPostsListBean> event;

    public PostsListEvent(ResultBody<RpPostsListBean> event) {
        this.event = event;
    }

    public ResultBody<RpPostsListBean> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<RpPostsListBean> event) {
        this.event = event;
    }
}
