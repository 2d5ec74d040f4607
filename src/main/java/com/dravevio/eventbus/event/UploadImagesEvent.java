/*
 * Wraps a batch-upload reply, the ResultBody of a String list that SightApi.imagesBatchUpload
 * emits, in a BaseEvent subclass; the list is stored by reference, not copied.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.eventbus.BaseEvent;

import java.util.List;

public class UploadImagesEvent extends BaseEvent {

    private ResultBody<List<String>> event;

    public UploadImagesEvent(ResultBody<List<String>> event) {
        this.event = event;
    }

    public ResultBody<List<String>> getEvent() {
        return event;
    }

    public void setEvent(ResultBody<List<String>> event) {
        this.event = event;
    }
}
