package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.eventbus.BaseEvent;

/**
 * Posted by MainModel with the create reply, and by CommentListActivity with the moment's id.
 */
public class MomentCommentCreatedEvent extends BaseEvent {

    private ResultBody<Object> event;
    private String momentId;

    public MomentCommentCreatedEvent(ResultBody<Object> event) {
        this.event = event;
    }

    public MomentCommentCreatedEvent(String momentId) {
        this.momentId = momentId;
    }

    public ResultBody<Object> getEvent() {
        return event;
    }

    public String getMomentId() {
        return momentId;
    }
}
