// Stand-in for the Aliyun VOD player view (com.aliyun.vodplayerview.widget), which no registry
// serves. A plain player: it keeps the video it was given and its play state (playing or paused,
// and the position), and shows them as text: "▶" or "❚❚", the vid and the position. A new video
// is loaded on the main thread's next turn and then plays if auto play is on; a tap plays or
// pauses it.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunVidSts;

import java.util.Locale;

public class AliyunVodPlayerView extends FrameLayout {

    private final TextView mStatus;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mPrepared = new Runnable() {
        @Override
        public void run() {
            mPlaying = mAutoPlay;
            showStatus();
        }
    };
    private AliyunVidSts mVidSts;
    private boolean mAutoPlay;
    private boolean mPlaying;
    private int mPosition;

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mStatus = new TextView(context);
        mStatus.setTextColor(Color.WHITE);
        mStatus.setGravity(Gravity.CENTER);
        addView(mStatus, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVidSts != null) {
                    mHandler.removeCallbacks(mPrepared);
                    mPlaying = !mPlaying;
                    showStatus();
                }
            }
        });
    }

    public void setVidSts(AliyunVidSts vidSts) {
        mHandler.removeCallbacks(mPrepared);
        mVidSts = vidSts;
        mPlaying = false;
        mPosition = 0;
        showStatus();
        mHandler.post(mPrepared);
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void pause() {
        mHandler.removeCallbacks(mPrepared);
        mPlaying = false;
        showStatus();
    }

    /** Moves to the given position, in milliseconds. */
    public void seekTo(int position) {
        mPosition = position;
        showStatus();
    }

    /** Stops playing; the video stays. */
    public void onStop() {
        pause();
    }

    /** Releases the player: the video goes too. */
    public void onDestroy() {
        pause();
        mVidSts = null;
        showStatus();
    }

    private void showStatus() {
        if (mVidSts == null) {
            mStatus.setText("");
            return;
        }
        int seconds = mPosition / 1000;
        mStatus.setText(String.format(Locale.ROOT, "%s %s %d:%02d", mPlaying ? "▶" : "❚❚",
                mVidSts.getVid(), seconds / 60, seconds % 60));
    }
}
