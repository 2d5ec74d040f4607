/*
 * Starts VideoActivity, waits for the VideoPlayEvent that its setup triggers, and then reads the
 * player view's first child as text to check which video was handed over. The controller is kept
 * in a field so that tearDown can wind the screen down after the test.
 */
package com.dravevio.ui.activity;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.dravevio.R;
import com.dravevio.TestApi;
import com.dravevio.eventbus.event.VideoPlayEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** VideoActivity against the school API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    /**
     * Set inside the await, so it is non-null by the time tearDown runs.
     */
    private ActivityController<VideoActivity> controller;

    @After
    public void tearDown() {
        // Pauses, stops and destroys the screen in that order, so it leaves the bus and the player
        // before the next test starts.
        controller.pause().stop().destroy();
    }

    @Test
    public void theListedVideo7IsHandedToThePlayer() {
        // Building the activity happens inside the wait, because setup() is what starts the
        // request whose VideoPlayEvent the test needs before it can read the player.
        TestApi.await(VideoPlayEvent.class,
                () -> controller = Robolectric.buildActivity(VideoActivity.class).setup());

        AliyunVodPlayerView player = controller.get().findViewById(R.id.alivod_player);
        // Assumes the player's child 0 is a TextView; the assertion passes when that text contains
        // the listed video's id.
        String shown = ((TextView) player.getChildAt(0)).getText().toString();
        assertTrue(shown, shown.contains("vod-intro"));
    }
}
