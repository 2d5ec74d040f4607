/*
 * Carries a ResultBody of any payload type T in a BaseEvent subclass; the ResultBody of
 * RpLoginBean that SightApi.tokenCreate emits fits with T as RpLoginBean.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.eventbus.BaseEvent;

public class TokenCreateEvent<T> extends BaseEvent {

    private ResultBody<T> event;

    public TokenCreateEvent(ResultBody<T> event) {
        this.event = event;
    }

    public ResultBody<T> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<T> event) {
        this.event = event;
    }
}
