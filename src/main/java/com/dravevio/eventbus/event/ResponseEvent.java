/*
 * Generic event whose ResultBody payload type T is chosen by whoever creates it. The accessors
 * keep that type, so callers read it back without casting.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.eventbus.BaseEvent;

public class ResponseEvent<T> extends BaseEvent {

    private ResultBody<T> event;

    public ResponseEvent(ResultBody<T> event) {
        this.event = event;
    }

    public ResultBody<T> getEvent() {
        return this.event;
    }

    public void setEvent(ResultBody<T> event) {
        this.event = event;
    }

}
