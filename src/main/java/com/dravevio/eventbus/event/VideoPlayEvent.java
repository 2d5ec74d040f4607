/*
 * Wraps a video-play reply, the ResultBody of RpVideoPlayBean that SightApi.videoPlay emits, in a
 * BaseEvent subclass; coursePlay returns a different payload type and does not fit here.
 */
package com.dravevio.eventbus.event;

import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpVideoPlayBean;
import com.dravevio.eventbus.BaseEvent;

public class VideoPlayEvent extends BaseEvent {

    private ResultBody<RpVideoPlayBean> data;

    public VideoPlayEvent(ResultBody<RpVideoPlayBean> data){
        this.data=data;
    }

    public ResultBody<RpVideoPlayBean> getData() {
        return data;
    }

    public void setData(ResultBody<RpVideoPlayBean> data) {
        this.data = data;
    }
}
