package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.eventbus.BaseEvent;

/**
 * Posted by MainModel with the create reply, and by CommentListActivity with the moment's id once
 * its own request succeeded, which reads as a "SUCCESS" reply.
 */
public class MomentCommentCreatedEvent extends BaseEvent {

    private ResultBody<Object> event;
    private String momentId;

    public MomentCommentCreatedEvent(ResultBody<Object> event) {
        this.event = event;
    }

    public MomentCommentCreatedEvent(String momentId) {
        this.momentId = momentId;
        this.event = new ResultBody<Object>() {
            @Override
            public String getStatus() {
                return "SUCCESS";
            }
        };
    }

    public ResultBody<Object> getEvent() {
        return event;
    }

    public String getMomentId() {
        return momentId;
    }
}
