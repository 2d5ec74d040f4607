package com.dravevio;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravevio.ui.activity.MainActivity;
import com.dravevio.ui.activity.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the app as its users start it, under Robolectric with the school API stand-in (started here
 * unless api.url is given): StartActivity (a first launch, so its guide is swiped through), then
 * MainActivity once its splash has faded and the Home tab has loaded; saves a screenshot of the
 * main screen and prints where it is. Not part of the test suite (README: mvn test -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void run() throws IOException {
        if (System.getProperty("api.url") == null) {
            TestApi.server();
        }
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ViewPager guide = start.findViewById(R.id.vp_start);
        for (int page = 1; guide.getVisibility() == View.VISIBLE; page++) {
            guide.setCurrentItem(page, false);
        }
        ShadowLooper.idleMainLooper(500, MILLISECONDS);
        Intent next = shadowOf(start).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        ShadowLooper.idleMainLooper(3500, MILLISECONDS);
        RecyclerView home = main.findViewById(R.id.rcv_home);
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && !loaded(home)) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View decor = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/main.png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen: " + file);
    }

    /** Whether the top courses of the Home tab have arrived. */
    private static boolean loaded(RecyclerView home) {
        RecyclerView.ViewHolder courses = home.findViewHolderForAdapterPosition(1);
        return courses != null && ((RecyclerView) courses.itemView.findViewById(R.id.rcv_home_several)).getChildCount() > 0;
    }
}
