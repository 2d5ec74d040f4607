/*
 * Event that carries an untyped ResultBody. Its structure matches PasswordUpdateEvent, so only the
 * class distinguishes the two.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.eventbus.BaseEvent;

public class PasswordResetEvent extends BaseEvent {
    private ResultBody event;

    public PasswordResetEvent(ResultBody event) {
        this.event = event;
    }

    public ResultBody getEvent() {
        return event;
    }

    public void setEvent(ResultBody event) {
        this.event = event;
    }
}
