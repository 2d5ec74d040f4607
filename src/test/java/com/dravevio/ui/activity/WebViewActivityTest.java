/*
 * Each test launches WebViewActivity through start, which runs it to the resumed state, and
 * inspects it through Robolectric shadows instead of a browser engine. The first test reads the
 * loaded address, then sends a full-progress callback to check the title and the progress bar,
 * then clicks the back arrow. The second test checks that the screen finishes during setup when
 * the address is missing or empty.
 */
package com.dravevio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravevio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** WebViewActivity: loads the "url" extra, titles the top bar with the page, closes by its arrow. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static WebViewActivity start(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        // A null url leaves the extra out entirely, while an empty string is still put as an
        // extra. This way both the missing case and the empty case get covered.
        if (url != null) {
            intent.putExtra("url", url);
        }
        // setup() runs create, start, post-create and resume, so by the time this returns the page
        // load has been requested or the screen has finished.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsThePageShowsItsTitleAndTheArrowCloses() {
        String url = "http://api.school.example/activities/1";
        WebViewActivity activity = start(url);
        WebView web = activity.findViewById(R.id.wv_activity);
        ShadowWebView shadow = shadowOf(web);
        // ShadowWebView keeps the last loadUrl argument, so this checks that the exact extra value
        // was loaded with nothing added to it.
        assertEquals(url, shadow.getLastLoadedUrl());

        // Robolectric's WebView has no engine (its title is the address): report the page loaded.
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        // The expected title comes from getTitle() rather than a literal, so the check holds
        // whatever the shadow reports as the title.
        assertEquals(web.getTitle(), ((TextView) activity.findViewById(R.id.tv_cate_title)).getText().toString());
        // A progress of 100 must hide the bar as GONE, which is stricter than INVISIBLE.
        assertEquals(View.GONE, activity.findViewById(R.id.pb_web_progress).getVisibility());
        assertFalse(activity.isFinishing());

        // The click runs the arrow's listener synchronously, so isFinishing can be read straight
        // after it.
        activity.findViewById(R.id.iv_top_bar_back).performClick();
        assertTrue(activity.isFinishing());
        // Runs ButterKnife's re-enabling of clicks, which later tests' clicks need.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noOrAnEmptyUrlClosesAtOnce() {
        // Each case builds a fresh activity, and each one finishes during setup before any page
        // loads.
        assertTrue(start(null).isFinishing());
        assertTrue(start("").isFinishing());
    }
}
