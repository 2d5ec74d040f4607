/*
 * Wraps a video-detail reply, the ResultBody of RpVideoShowBean that SightApi.videoShow emits, in
 * a BaseEvent subclass that holds it in one replaceable field.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpVideoShowBean;
import com.dravevio.eventbus.BaseEvent;

public class VideoShowEvent extends BaseEvent {

    private ResultBody<RpVideoShowBean> data;

    public VideoShowEvent(ResultBody<RpVideoShowBean> data) {
        this.data = data;
    }

    public ResultBody<RpVideoShowBean> getData() {
        return data;
    }

    public void setData(ResultBody<RpVideoShowBean> data) {
        this.data = data;
    }

}
