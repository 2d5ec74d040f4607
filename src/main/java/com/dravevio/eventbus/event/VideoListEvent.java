/*
 * Wraps a video-list reply, the ResultBody of RpVideoListBean that SightApi.videoList emits, in a
 * BaseEvent subclass with a plain getter and setter over one field.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpVideoListBean;
import com.dravevio.eventbus.BaseEvent;

public class VideoListEvent extends BaseEvent {

    private ResultBody<RpVideoListBean> data;

    public VideoListEvent(ResultBody<RpVideoListBean> data) {
        this.data = data;
    }

    public ResultBody<RpVideoListBean> getData() {
        return data;
    }

    public void setData(ResultBody<RpVideoListBean> data) {
        this.data = data;
    }
}
