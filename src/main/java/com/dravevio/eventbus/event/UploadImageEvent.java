/*
 * Wraps a single-image upload reply, the ResultBody of String that SightApi.imagesUpload emits, in
 * a BaseEvent subclass that getEvent and setEvent read and replace.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.eventbus.BaseEvent;

public class UploadImageEvent extends BaseEvent {

    private ResultBody<String> event;

    public UploadImageEvent(ResultBody<String> event) {
        this.event = event;
    }

    public ResultBody<String> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<String> event) {
        this.event = event;
    }
}
