package com.dravevio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravevio.bean.request.RqCourseOrdersCreateBean;
import com.dravevio.bean.request.RqCourseOrdersListBean;
import com.dravevio.bean.request.RqCourseOrdersUpdateBean;
import com.dravevio.bean.request.RqCreateMomentBean;
import com.dravevio.bean.request.RqCreateMomentCommentBean;
import com.dravevio.bean.request.RqMomentTipsCreateBean;
import com.dravevio.bean.request.RqMomentTipsUpdateBean;
import com.dravevio.bean.request.RqMomentsListBean;
import com.dravevio.bean.response.RpCourseOrdersListBean;
import com.dravevio.bean.response.RpMomentTipCreateAliBean;
import com.dravevio.bean.response.RpMomentTipCreateWxBean;
import com.dravevio.bean.response.RpMomentsBean;
import com.dravevio.eventbus.event.CheckCourseBoughtEvent;
import com.dravevio.eventbus.event.CourseOrdersListEvent;
import com.dravevio.eventbus.event.CreateMomentEvent;
import com.dravevio.eventbus.event.MomentCommentCreatedEvent;
import com.dravevio.eventbus.event.MomentCommentDeleteEvent;
import com.dravevio.eventbus.event.MomentTipsCreateAliEvent;
import com.dravevio.eventbus.event.MomentTipsCreateWxEvent;
import com.dravevio.eventbus.event.MomentTipsUpdateEvent;
import com.dravevio.eventbus.event.MomentsListEvent;
import com.dravevio.eventbus.event.UploadImagesEvent;
import com.dravevio.http.ApiFactory;
import com.dravevio.model.MainModel;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Moments, tips and course orders through MainModel against the school API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MomentApiTest {

    @Before
    public void setUp() {
        TestApi.server();
    }

    private static List<RpMomentsBean.MomentBean> moments() {
        return TestApi.await(MomentsListEvent.class, () -> MainModel.getMomentsList(new RqMomentsListBean(1, 10)))
                .getData().getResult().getRows();
    }

    private static RpMomentsBean.MomentBean latestMoment() {
        return moments().get(0);
    }

    private static void createMoment(String content, List<String> imageUrls) {
        RqCreateMomentBean moment = new RqCreateMomentBean();
        moment.setContent(content);
        moment.setLocation("杭州");
        moment.setAttachments(new ArrayList<>());
        for (String url : imageUrls) {
            RqCreateMomentBean.Attachment attachment = new RqCreateMomentBean.Attachment();
            attachment.setImageUrl(url);
            moment.getAttachments().add(attachment);
        }
        assertEquals("SUCCESS", TestApi.await(CreateMomentEvent.class, () -> MainModel.createMoment(moment)).getEvent().getStatus());
    }

    @Test
    public void momentsWithUploadedImagesAndCommentsAreCreatedListedAndDeleted() throws Exception {
        TestApi.login();
        byte[] image = {9, 8, 7};
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String name : Arrays.asList("a.jpg", "b.jpg")) {
            parts.add(MultipartBody.Part.createFormData("files", name, RequestBody.create(MediaType.parse("image/jpeg"), image)));
        }
        List<String> urls = TestApi.await(UploadImagesEvent.class, () -> MainModel.uploadBatchImage(parts, "moment")).getEvent().getResult();
        try (InputStream served = new URL(urls.get(1)).openStream()) {
            assertArrayEquals(image, served.readAllBytes());
        }

        createMoment("今天学了 CSS", urls);
        RpMomentsBean.MomentBean moment = latestMoment();
        assertEquals("今天学了 CSS", moment.getContent());
        assertEquals(urls.get(0), moment.getAttachments().get(0).getImageUrl());

        RqCreateMomentCommentBean comment = new RqCreateMomentCommentBean();
        comment.setMomentId(moment.getId());
        comment.setContent("加油");
        assertEquals("SUCCESS", TestApi.await(MomentCommentCreatedEvent.class, () -> MainModel.createComment(comment)).getEvent().getStatus());
        RpMomentsBean.MomentBean.Comments.Comment listed = latestMoment().getComments().getRows().get(0);
        assertEquals("加油", listed.getContent());
        assertEquals("SUCCESS", TestApi.await(MomentCommentDeleteEvent.class,
                () -> MainModel.deleteMomentComment(listed.getId())).getEvent().getStatus());
        assertEquals(0, latestMoment().getComments().getTotal());

        // No MainModel method deletes a moment; the API call is made directly.
        assertEquals("SUCCESS", ApiFactory.getSightApi().momentsDelete(moment.getId()).blockingFirst().getStatus());
        assertTrue(moments().stream().noneMatch(listedMoment -> listedMoment.getId().equals(moment.getId())));
    }

    @Test
    public void tipsAndOrdersAnswerPaymentParametersAndStayUnpaidUntilUpdated() {
        TestApi.login();
        createMoment("打赏我", new ArrayList<>());
        RqMomentTipsCreateBean tip = new RqMomentTipsCreateBean();
        tip.setMomentId(latestMoment().getId());
        tip.setAmount(new BigDecimal(5));
        tip.setPaymentMode(2);
        RpMomentTipCreateAliBean ali = TestApi.await(MomentTipsCreateAliEvent.class,
                () -> MainModel.momentTipsCreateAli(tip)).getEvent().getResult();
        assertTrue(ali.getBody().contains("sign="));
        assertEquals(0, latestMoment().getTips().getTotal());
        RqMomentTipsUpdateBean paid = new RqMomentTipsUpdateBean();
        paid.setId(ali.getId());
        paid.setStatus(1);
        assertEquals("SUCCESS", TestApi.await(MomentTipsUpdateEvent.class, () -> MainModel.momentTipsUpdate(paid)).getEvent().getStatus());
        assertEquals(1, latestMoment().getTips().getRows().get(0).getStatus());

        RqCourseOrdersCreateBean order = new RqCourseOrdersCreateBean();
        order.setCourseId("2");
        order.setAmount(new BigDecimal(29.9f));
        order.setPaymentMode(1);
        RpMomentTipCreateWxBean wx = TestApi.await(MomentTipsCreateWxEvent.class,
                () -> MainModel.courseOrdersCreateWx(order)).getEvent().getResult();
        assertEquals(32, wx.getBody().getSign().length());
        RqCourseOrdersListBean bought = new RqCourseOrdersListBean();
        bought.setCourseId("2");
        bought.setState(1);
        assertEquals(0, TestApi.await(CheckCourseBoughtEvent.class,
                () -> MainModel.checkCourseBought(bought)).getEvent().getResult().getTotal());
        RpCourseOrdersListBean.CourseOrderBean unpaid = TestApi.await(CourseOrdersListEvent.class,
                () -> MainModel.courseOrdersList(new RqCourseOrdersListBean())).getEvent().getResult().getRows().get(0);
        assertEquals(0, unpaid.getStatus());
        assertEquals(new BigDecimal("29.9"), unpaid.getAmount());

        RqCourseOrdersUpdateBean update = new RqCourseOrdersUpdateBean();
        update.setId(wx.getId());
        update.setStatus(1);
        assertEquals("SUCCESS", ApiFactory.getSightApi().courseOrdersUpdate(update).blockingFirst().getStatus());
        assertEquals(1, TestApi.await(CheckCourseBoughtEvent.class,
                () -> MainModel.checkCourseBought(bought)).getEvent().getResult().getRows().get(0).getStatus());
    }
}
