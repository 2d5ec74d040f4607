/*
 * Plays one video. onCreate asks MainModel for the video list. onVideoList picks the row whose id
 * is "7" and requests that video, and onVideoGot builds an AliyunVidSts from the returned video id
 * and play auth and hands it to the player view. Both replies arrive as EventBus events on the
 * main thread; the activity registers in onCreate and unregisters in onDestroy.
 */
package com.dravevio.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.dravevio.R;
import com.dravevio.bean.response.RpVideoListBean;
import com.dravevio.bean.response.RpVideoPlayBean;
import com.dravevio.eventbus.EventBusUtil;
import com.dravevio.eventbus.event.VideoListEvent;
import com.dravevio.eventbus.event.VideoPlayEvent;
import com.dravevio.model.MainModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoActivity extends AppCompatActivity {


    @BindView(R.id.alivod_player)
    AliyunVodPlayerView mAliyunVodPlayerView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        EventBusUtil.register(this);
        MainModel.getVideoList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player view is destroyed along with the activity so it can release its playback
        // resources.
        mAliyunVodPlayerView.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoList(VideoListEvent videoListEvent) {
        // Goes on only with a "SUCCESS" status and a non-empty row list; otherwise nothing is
        // requested and the player stays idle.
        if (videoListEvent != null &&
                videoListEvent.getData() != null &&
                videoListEvent.getData().getStatus().equals("SUCCESS") &&
                videoListEvent.getData().getResult().getRows() != null &&
                videoListEvent.getData().getResult().getRows().size() != 0
            ) {
            for (RpVideoListBean.VideoItem videoItem : videoListEvent.getData().getResult().getRows()) {
                // Each row with id "7" triggers its own request; with no such row, no video is
                // loaded.
                if (videoItem.getId().equals("7")) {
                    MainModel.getVideo(videoItem.getId());
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGot(VideoPlayEvent videoPlayEvent) {
        // A source is built only when the status is "SUCCESS" and the reply carries video meta.
        if (videoPlayEvent != null &&
                videoPlayEvent.getData() != null &&
                videoPlayEvent.getData().getStatus().equals("SUCCESS") &&
                videoPlayEvent.getData().getResult().getVideoMeta() != null
        ) {
            AliyunVidSts vidSts = new AliyunVidSts();
            vidSts.setVid(videoPlayEvent.getData().getResult().getVideoMeta().getVideoId());
            vidSts.setAcId("YOUR_ALIYUN_ACCESS_KEY_ID");
            vidSts.setAkSceret("YOUR_ALIYUN_ACCESS_KEY_SECRET");
            // The reply's play auth is passed as the STS security token for this vid.
            vidSts.setSecurityToken(videoPlayEvent.getData().getResult().getPlayAuth());
            mAliyunVodPlayerView.setVidSts(vidSts);
        }
    }
}
