/*
 * Tests TeacherActivity for teacher 2 of the seed: its header, its course, attachment and moment
 * sections, follow toggling and attachment download. open builds the screen with the teacherId
 * extra inside an await on the follow-state event, so that request has answered before anything is
 * read. row scrolls the outer section list to a section and returns one row of that section's
 * inner list. The controller and activity fields are shared by open, row, follow and tearDown,
 * which destroys the screen so it drops off the event bus.
 */
package com.dravevio.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravevio.DraveVioApp;
import com.dravevio.R;
import com.dravevio.TestApi;
import com.dravevio.bean.request.RqCreateMomentBean;
import com.dravevio.bean.request.RqTeacherFollowListBean;
import com.dravevio.bean.request.RqTokenCreateBean;
import com.dravevio.bean.response.RpLoginBean;
import com.dravevio.eventbus.event.CreateMomentEvent;
import com.dravevio.eventbus.event.DownloadEvent;
import com.dravevio.eventbus.event.IsTeacherFollowedEvent;
import com.dravevio.eventbus.event.TeacherFollowListEvent;
import com.dravevio.eventbus.event.TokenCreateEvent;
import com.dravevio.model.MainModel;
import com.dravevio.utils.ConstUtils;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** TeacherActivity against the school API stand-in: teacher 2 (李静) of the seed. */
@RunWith(RobolectricTestRunner.class)
public class TeacherActivityTest {

    /**
     * Null until open runs; closesWithoutATeacherId builds its own controller and leaves this
     * null.
     */
    private ActivityController<TeacherActivity> controller;
    private TeacherActivity activity;

    @Before
    public void setUp() {
        // As StartActivity does on launch; the rows size themselves from it.
        DraveVioApp.width = Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** The bus outlives a test, so the screen is destroyed and unregisters. */
    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Starts the screen for teacher 2 and waits until its follow state has come back. */
    private void open() {
        Intent intent = new Intent().putExtra("teacherId", "2");
        TestApi.await(IsTeacherFollowedEvent.class, () ->
                controller = Robolectric.buildActivity(TeacherActivity.class, intent).setup());
        activity = controller.get();
    }

    /** The view of row `index` of section `section` (1 courses, 2 attachments, 3 moments). */
    private View row(int section, int index) {
        RecyclerView sections = activity.findViewById(R.id.rcv_teacher);
        // Scrolling and then idling lays out the section's view holder, which is null while off
        // screen.
        sections.scrollToPosition(section);
        shadowOf(Looper.getMainLooper()).idle();
        // Every section's inner list has the same id, so the lookup goes through that section's
        // own item view.
        RecyclerView rows = sections.findViewHolderForAdapterPosition(section).itemView.findViewById(R.id.rcv_cate_main_course);
        return rows.findViewHolderForAdapterPosition(index).itemView;
    }

    private TextView follow() {
        return activity.findViewById(R.id.tv_teacher_follow);
    }

    @Test
    public void showsTheTeacherAndOpensACourse() {
        // The teacher's own member posts a moment, and is the one logged in.
        TokenCreateEvent<?> teacher = TestApi.await(TokenCreateEvent.class,
                () -> MainModel.tokenCreate(new RqTokenCreateBean("13800000002", "teacher2")));
        // The token from this login is stored as Authorization, so the moment below is posted as
        // the teacher.
        DraveVioApp.setValue("Authorization", ((RpLoginBean) teacher.getEvent().getResult()).getCode());
        RqCreateMomentBean moment = new RqCreateMomentBean();
        moment.setContent("今天讲 groupby");
        TestApi.await(CreateMomentEvent.class, () -> MainModel.createMoment(moment));
        // The moment exists before the screen opens, so the first row of section 3 shows it.
        open();

        assertEquals("李静", ((TextView) activity.findViewById(R.id.tv_cate_title)).getText().toString());
        assertEquals("李静", ((TextView) activity.findViewById(R.id.tv_teacher_name)).getText().toString());
        assertEquals("数据分析师，专注 Python 与统计。", ((TextView) activity.findViewById(R.id.tv_teacher_description)).getText().toString());
        assertEquals("关注", follow().getText().toString());
        assertEquals("Python 数据分析", ((TextView) row(1, 0).findViewById(R.id.tv_item_cate_main_title)).getText().toString());
        assertEquals("pandas 速查表", ((TextView) row(2, 0).findViewById(R.id.tv_item_cate_main_title)).getText().toString());
        assertEquals("今天讲 groupby", ((TextView) row(3, 0).findViewById(R.id.tv_item_teacher_moment_content)).getText().toString());

        row(1, 0).performClick();
        // Idling lets the click's posted work run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("4", started.getStringExtra("courseId"));
    }

    @Test
    public void closesWithoutATeacherId() {
        assertTrue(Robolectric.buildActivity(TeacherActivity.class).setup().get().isFinishing());
    }

    @Test
    public void followsAndUnfollowsTheTeacher() {
        TestApi.login();
        open();
        RqTeacherFollowListBean followed = new RqTeacherFollowListBean();

        // Each click sends a follow or unfollow and awaits the follow-state event that answers it,
        // after which the label flips.
        TestApi.await(IsTeacherFollowedEvent.class, () -> follow().performClick());
        assertEquals("取消关注", follow().getText().toString());
        // The server's follow list is queried directly, and its first row's teacher must have id
        // 2.
        assertEquals("2", TestApi.await(TeacherFollowListEvent.class, () -> MainModel.teacherFollowList(followed))
                .getEvent().getResult().getRows().get(0).getTeacher().getId());

        TestApi.await(IsTeacherFollowedEvent.class, () -> follow().performClick());
        assertEquals("关注", follow().getText().toString());
        // A total of 0 shows the unfollow reached the server.
        assertEquals(0, TestApi.await(TeacherFollowListEvent.class, () -> MainModel.teacherFollowList(followed))
                .getEvent().getResult().getTotal());
    }

    @Test
    public void downloadsAnAttachmentWithTheMembersToken() throws Exception {
        TestApi.login();
        open();
        // Tapping an attachment opens a confirm dialog, and its positive button starts the
        // download.
        row(2, 0).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();

        String path = TestApi.await(DownloadEvent.class,
                () -> confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()).getPath();

        // The file is saved in the download directory under the attachment's title with .pdf
        // appended.
        assertEquals(ConstUtils.PATH_DOWNLOAD + "pandas 速查表.pdf", path);
        // The saved bytes must equal the server's file exactly.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/pandas-sheet.pdf")), Files.readAllBytes(Paths.get(path)));
    }
}
