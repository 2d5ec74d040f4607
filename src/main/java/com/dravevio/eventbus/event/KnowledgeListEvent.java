/*
 * Event that holds a ResultBody of RpPostsListBean. It shares this payload type with other post
 * list events and differs from them only by class. The field is assigned as given.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpPostsListBean;
import com.dravevio.eventbus.BaseEvent;

public class KnowledgeListEvent extends BaseEvent {
    private ResultBody<RpPostsListBean> event;

    public KnowledgeListEvent(ResultBody<RpPostsListBean> event) {
        this.event = event;
    }

    public ResultBody<RpPostsListBean> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<RpPostsListBean> event) {
        this.event = event;
    }
}
