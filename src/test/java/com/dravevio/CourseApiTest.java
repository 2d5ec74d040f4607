package com.dravevio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravevio.bean.request.RqCourseCatalogsListBean;
import com.dravevio.bean.request.RqCourseCatalogsPlayBean;
import com.dravevio.bean.request.RqCourseCatesListBean;
import com.dravevio.bean.request.RqCourseCommentsCreateBean;
import com.dravevio.bean.request.RqCourseCommentsListBean;
import com.dravevio.bean.request.RqCourseFollowCreateBean;
import com.dravevio.bean.request.RqCourseFollowListBean;
import com.dravevio.bean.request.RqCoursesListBean;
import com.dravevio.bean.request.RqTeacherFollowCreateBean;
import com.dravevio.bean.request.RqTeacherFollowListBean;
import com.dravevio.bean.response.CoursePlayEvent;
import com.dravevio.bean.response.RpCourseCatalogsListBean;
import com.dravevio.bean.response.RpCourseCatesListBean;
import com.dravevio.bean.response.RpCourseCommentsListBean;
import com.dravevio.bean.response.RpCourseFollowListBean;
import com.dravevio.bean.response.RpCoursePlayBean;
import com.dravevio.bean.response.RpCoursesListBean;
import com.dravevio.bean.response.RpTeacherFollowCreateBean;
import com.dravevio.bean.response.RpTeacherFollowListBean;
import com.dravevio.eventbus.event.CourseCatalogsListEvent;
import com.dravevio.eventbus.event.CourseCatesListEvent;
import com.dravevio.eventbus.event.CourseCommentCreatedEvent;
import com.dravevio.eventbus.event.CourseCommentDeleteEvent;
import com.dravevio.eventbus.event.CourseCommentsListEvent;
import com.dravevio.eventbus.event.CourseFollowCreateEvent;
import com.dravevio.eventbus.event.CourseFollowDeleteEvent;
import com.dravevio.eventbus.event.CourseFollowListEvent;
import com.dravevio.eventbus.event.CoursesListEvent;
import com.dravevio.eventbus.event.CoursesListSearchEvent;
import com.dravevio.eventbus.event.DownloadEvent;
import com.dravevio.eventbus.event.RpTeacherFollowDeleteEvent;
import com.dravevio.eventbus.event.TeacherFollowListEvent;
import com.dravevio.model.MainModel;
import com.dravevio.utils.ConstUtils;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Courses through MainModel against the school API stand-in (seed: stubs/server/seed.json). */
@RunWith(RobolectricTestRunner.class)
public class CourseApiTest {

    @Before
    public void setUp() {
        TestApi.server();
    }

    private static RpCoursesListBean courses(String cateId, String query) {
        RqCoursesListBean bean = new RqCoursesListBean();
        bean.setPageIndex(1);
        bean.setPageSize(10);
        bean.setCateId(cateId);
        bean.setQuery(query);
        return query == null
                ? TestApi.await(CoursesListEvent.class, () -> MainModel.coursesList(bean)).getData().getResult()
                : TestApi.await(CoursesListSearchEvent.class, () -> MainModel.coursesListSearch(bean)).getData().getResult();
    }

    @Test
    public void categoriesAndTheirCoursesAndSearch() {
        RpCourseCatesListBean cates = TestApi.await(CourseCatesListEvent.class,
                () -> MainModel.courseCatesList(new RqCourseCatesListBean(1, 16))).getData().getResult();
        RpCourseCatesListBean.CourseCateBean cate = cates.getRows().get(1);

        RpCoursesListBean ofCate = courses(cate.getId(), null);
        assertFalse(ofCate.getRows().isEmpty());
        for (RpCoursesListBean.Course course : ofCate.getRows()) {
            assertEquals(cate.getName(), course.getCateName());
        }
        RpCoursesListBean found = courses(null, "python");
        assertEquals(1, found.getTotal());
        assertEquals("Python 数据分析", found.getRows().get(0).getName());
    }

    @Test
    public void catalogsPlayTheirLessons() {
        TestApi.login();
        RpCourseCatalogsListBean catalogs = TestApi.await(CourseCatalogsListEvent.class,
                () -> MainModel.courseCatalogs(new RqCourseCatalogsListBean("1"))).getEvent().getResult();
        RpCourseCatalogsListBean.Chapter chapter = catalogs.getRows().get(0);
        RpCourseCatalogsListBean.Chapter last = catalogs.getRows().get(catalogs.getRows().size() - 1);
        assertNull(last.getChildren());

        // As CourseActivity picks the id: a chapter's first lesson, or a lesson-less chapter's video.
        RpCoursePlayBean lesson = TestApi.await(CoursePlayEvent.class, () -> MainModel.coursePlay(
                new RqCourseCatalogsPlayBean(chapter.getChildren().get(0).getId()))).getEvent().getResult();
        RpCoursePlayBean video = TestApi.await(CoursePlayEvent.class, () -> MainModel.coursePlay(
                new RqCourseCatalogsPlayBean(last.getVideo().getId()))).getEvent().getResult();
        assertEquals(chapter.getChildren().get(0).getVideo().getVideoId(), lesson.getVideoMeta().getVideoId());
        assertEquals(last.getVideo().getVideoId(), video.getVideoMeta().getVideoId());
        assertFalse(lesson.getPlayAuth().isEmpty());
    }

    @Test
    public void followListAndUnfollowCoursesAndTeachers() {
        TestApi.login();
        RqCourseFollowListBean courseFollows = new RqCourseFollowListBean();
        assertEquals("SUCCESS", TestApi.await(CourseFollowCreateEvent.class,
                () -> MainModel.courseFollowCreate(new RqCourseFollowCreateBean("4"))).getEvent().getStatus());
        RpCourseFollowListBean followed = TestApi.await(CourseFollowListEvent.class,
                () -> MainModel.courseFollowList(courseFollows)).getEvent().getResult();
        assertEquals("4", followed.getRows().get(0).getCourse().getId());
        assertEquals("SUCCESS", TestApi.await(CourseFollowDeleteEvent.class,
                () -> MainModel.courseFollowDelete(followed.getRows().get(0).getId())).getEvent().getStatus());
        assertEquals(0, TestApi.await(CourseFollowListEvent.class,
                () -> MainModel.courseFollowList(courseFollows)).getEvent().getResult().getTotal());

        RqTeacherFollowListBean teacherFollows = new RqTeacherFollowListBean();
        assertEquals("SUCCESS", TestApi.await(RpTeacherFollowCreateBean.class,
                () -> MainModel.teacherFollowCreate(new RqTeacherFollowCreateBean("2"))).getEvent().getStatus());
        RpTeacherFollowListBean teachers = TestApi.await(TeacherFollowListEvent.class,
                () -> MainModel.teacherFollowList(teacherFollows)).getEvent().getResult();
        assertEquals("2", teachers.getRows().get(0).getTeacher().getId());
        assertEquals("SUCCESS", TestApi.await(RpTeacherFollowDeleteEvent.class,
                () -> MainModel.teacherFollowDelete(teachers.getRows().get(0).getId())).getEvent().getStatus());
        assertEquals(0, TestApi.await(TeacherFollowListEvent.class,
                () -> MainModel.teacherFollowList(teacherFollows)).getEvent().getResult().getTotal());
    }

    @Test
    public void commentsAreCreatedListedAndDeleted() {
        TestApi.login();
        RqCourseCommentsListBean list = new RqCourseCommentsListBean("5", 1, 10);
        assertEquals("SUCCESS", TestApi.await(CourseCommentCreatedEvent.class,
                () -> MainModel.courseCommentCreate(new RqCourseCommentsCreateBean("5", "讲得好"))).getEvent().getStatus());

        RpCourseCommentsListBean comments = TestApi.await(CourseCommentsListEvent.class,
                () -> MainModel.courseCommentsList(list)).getEvent().getResult();
        assertEquals(1, comments.getTotal());
        RpCourseCommentsListBean.Comment comment = comments.getRows().get(0);
        assertEquals("讲得好", comment.getContent());
        assertEquals(DraveVioApp.getValue("UserId"), comment.getCreatedBy());

        assertEquals("SUCCESS", TestApi.await(CourseCommentDeleteEvent.class,
                () -> MainModel.courseCommentDelete(comment.getId())).getEvent().getStatus());
        assertEquals(0, TestApi.await(CourseCommentsListEvent.class,
                () -> MainModel.courseCommentsList(list)).getEvent().getResult().getTotal());
    }

    private static String download(String name) {
        Map<String, String> params = new HashMap<>();
        params.put("token", DraveVioApp.getValue("Authorization"));
        params.put("id", "1");
        return TestApi.await(DownloadEvent.class, () -> MainModel.courseAttachmentsDownload(params, name)).getPath();
    }

    @Test
    public void anAttachmentIsDownloadedIntoTheDownloadFolder() throws Exception {
        TestApi.login();

        String path = download("notes.pdf");

        assertEquals(ConstUtils.PATH_DOWNLOAD + "notes.pdf", path);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/html-notes.pdf")), Files.readAllBytes(Paths.get(path)));
    }

    @Test
    public void aNameLeavingTheDownloadFolderIsRefused() {
        TestApi.login();

        assertEquals("", download("../notes.pdf"));
        assertFalse(Files.exists(Paths.get(ConstUtils.PATH_DOWNLOAD).getParent().resolve("notes.pdf")));
    }

    @Test
    public void aServerThatCannotBeReachedGivesTheNullEvent() throws Exception {
        TestApi.server().stop();
        try {
            assertNull(TestApi.await(CoursesListEvent.class, () -> MainModel.coursesList(new RqCoursesListBean())).getData());
        } finally {
            TestApi.server().restart();
        }
    }
}
