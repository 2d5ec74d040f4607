/*
 * Wraps the app's server endpoints in static methods that each send one request and report the
 * outcome through the event bus rather than a return value. Each method takes a service from
 * ApiFactory.getSightApi(), or from DownloadFactory for attachment downloads. It runs the call on
 * RxJava's io scheduler and switches back to the Android main thread. There, a RetrofitObserver
 * subclass posts an event that wraps the reply, and most of these handlers post the same event
 * class with null when onFail runs. Several methods call one endpoint but post different event
 * classes, so separate screens can tell their replies apart. The class holds no fields, so calls
 * share no state and need no particular order; only the download path writes data to disk, on a
 * worker thread of its own.
 */
package com.dravevio.model;

import com.dravevio.bean.request.RqActivitiesListBean;
import com.dravevio.bean.request.RqActivitiesShowBean;
import com.dravevio.bean.request.RqAdLocationsShowBean;
import com.dravevio.bean.request.RqAdsListBean;
import com.dravevio.bean.request.RqAdsShowBean;
import com.dravevio.bean.request.RqCodesCheckBean;
import com.dravevio.bean.request.RqCodesCreateBean;
import com.dravevio.bean.request.RqCourseAttachmentsListBean;
import com.dravevio.bean.request.RqCourseCatalogsListBean;
import com.dravevio.bean.request.RqCourseCatalogsPlayBean;
import com.dravevio.bean.request.RqCourseCatesListBean;
import com.dravevio.bean.request.RqCourseCommentsCreateBean;
import com.dravevio.bean.request.RqCourseCommentsListBean;
import com.dravevio.bean.request.RqCourseFollowCreateBean;
import com.dravevio.bean.request.RqCourseFollowListBean;
import com.dravevio.bean.request.RqCourseOrdersCreateBean;
import com.dravevio.bean.request.RqCourseOrdersListBean;
import com.dravevio.bean.request.RqCoursesListBean;
import com.dravevio.bean.request.RqCoursesShowBean;
import com.dravevio.bean.request.RqCreateMomentBean;
import com.dravevio.bean.request.RqCreateMomentCommentBean;
import com.dravevio.bean.request.RqMembersRegisterBean;
import com.dravevio.bean.request.RqMembersShowBean;
import com.dravevio.bean.request.RqMembersUpdateBean;
import com.dravevio.bean.request.RqMomentTipsCreateBean;
import com.dravevio.bean.request.RqMomentTipsUpdateBean;
import com.dravevio.bean.request.RqMomentsCommentsListBean;
import com.dravevio.bean.request.RqMomentsListBean;
import com.dravevio.bean.request.RqMomentsTipsListBean;
import com.dravevio.bean.request.RqPasswordResetBean;
import com.dravevio.bean.request.RqPasswordUpdateBean;
import com.dravevio.bean.request.RqPostsListBean;
import com.dravevio.bean.request.RqTeacherFollowCreateBean;
import com.dravevio.bean.request.RqTeacherFollowListBean;
import com.dravevio.bean.request.RqTeachersShowBean;
import com.dravevio.bean.request.RqTokenCreateBean;
import com.dravevio.bean.request.RqVideoListBean;
import com.dravevio.bean.request.RqVideoPlayBean;
import com.dravevio.bean.request.RqVideoShowBean;
import com.dravevio.bean.response.CoursePlayEvent;
import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpActivitiesListBean;
import com.dravevio.bean.response.RpAdsListBean;
import com.dravevio.bean.response.RpCourseAttachmentsListBean;
import com.dravevio.bean.response.RpCourseCatalogsListBean;
import com.dravevio.bean.response.RpCourseCatesListBean;
import com.dravevio.bean.response.RpCourseCommentsListBean;
import com.dravevio.bean.response.RpCourseFollowListBean;
import com.dravevio.bean.response.RpCourseOrdersListBean;
import com.dravevio.bean.response.RpCoursePlayBean;
import com.dravevio.bean.response.RpCoursesListBean;
import com.dravevio.bean.response.RpCoursesShowBean;
import com.dravevio.bean.response.RpLoginBean;
import com.dravevio.bean.response.RpMemberShowBean;
import com.dravevio.bean.response.RpMomentCommentListBean;
import com.dravevio.bean.response.RpMomentTipListBean;
import com.dravevio.bean.response.RpMomentTipCreateAliBean;
import com.dravevio.bean.response.RpMomentTipCreateWxBean;
import com.dravevio.bean.response.RpMomentsBean;
import com.dravevio.bean.response.RpPostsListBean;
import com.dravevio.bean.response.RpTeacherFollowCreateBean;
import com.dravevio.bean.response.RpTeacherFollowListBean;
import com.dravevio.bean.response.RpTeachersShowBean;
import com.dravevio.bean.response.RpVideoListBean;
import com.dravevio.bean.response.RpVideoPlayBean;
import com.dravevio.bean.response.RpVideoShowBean;
import com.dravevio.eventbus.EventBusUtil;
import com.dravevio.eventbus.event.ActivitiesListEvent;
import com.dravevio.eventbus.event.AdsListEvent;
import com.dravevio.eventbus.event.ChangeInfoEvent;
import com.dravevio.eventbus.event.CheckCourseBoughtEvent;
import com.dravevio.eventbus.event.CourseCatalogsListEvent;
import com.dravevio.eventbus.event.CourseCatesListEvent;
import com.dravevio.eventbus.event.CourseCommentCreatedEvent;
import com.dravevio.eventbus.event.CourseCommentDeleteEvent;
import com.dravevio.eventbus.event.CourseCommentsListEvent;
import com.dravevio.eventbus.event.CourseFollowCreateEvent;
import com.dravevio.eventbus.event.CourseFollowDeleteEvent;
import com.dravevio.eventbus.event.CourseFollowListEvent;
import com.dravevio.eventbus.event.CourseOrdersListEvent;
import com.dravevio.eventbus.event.CourseShowEvent;
import com.dravevio.eventbus.event.CoursesListEvent;
import com.dravevio.eventbus.event.CoursesListSearchEvent;
import com.dravevio.eventbus.event.CreateMomentEvent;
import com.dravevio.eventbus.event.DownloadEvent;
import com.dravevio.eventbus.event.HomeCoursesListEvent;
import com.dravevio.eventbus.event.HomePostsListEvent;
import com.dravevio.eventbus.event.IsCourseFollowedEvent;
import com.dravevio.eventbus.event.IsTeacherFollowedEvent;
import com.dravevio.eventbus.event.KnowledgeListEvent;
import com.dravevio.eventbus.event.MemberShowEvent;
import com.dravevio.eventbus.event.MomentCommentCreatedEvent;
import com.dravevio.eventbus.event.MomentCommentDeleteEvent;
import com.dravevio.eventbus.event.MomentTipsCreateAliEvent;
import com.dravevio.eventbus.event.MomentTipsCreateWxEvent;
import com.dravevio.eventbus.event.MomentTipsUpdateEvent;
import com.dravevio.eventbus.event.MomentsListEvent;
import com.dravevio.eventbus.event.PasswordResetEvent;
import com.dravevio.eventbus.event.PasswordUpdateEvent;
import com.dravevio.eventbus.event.PostsListEvent;
import com.dravevio.eventbus.event.RegisterEvent;
import com.dravevio.eventbus.event.RelatedCourseListEvent;
import com.dravevio.eventbus.event.RpTeacherFollowDeleteEvent;
import com.dravevio.eventbus.event.SolutionAdsListEvent;
import com.dravevio.eventbus.event.SolutionCourseListEvent;
import com.dravevio.eventbus.event.TeacherFollowListEvent;
import com.dravevio.eventbus.event.TeachersShowEvent;
import com.dravevio.eventbus.event.TokenCreateEvent;
import com.dravevio.eventbus.event.UploadImageEvent;
import com.dravevio.eventbus.event.UploadImagesEvent;
import com.dravevio.eventbus.event.VideoListEvent;
import com.dravevio.eventbus.event.VideoPlayEvent;
import com.dravevio.eventbus.event.VideoShowEvent;
import com.dravevio.http.ApiFactory;
import com.dravevio.http.DownloadFactory;
import com.dravevio.http.RetrofitObserver;
import com.dravevio.utils.ConstUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Only static methods and no state. A method returns as soon as its request is subscribed, before
 * any reply exists. Because subscribe(Observer) returns nothing in RxJava 2, no handle comes back
 * that could cancel the request. Its event is posted whenever the reply arrives, even if the
 * screen that asked has since gone away.
 */
public class MainModel {

    /**
     * Builds its request from the fixed values 0 and 10 instead of caller input, so every call
     * asks the server for the same thing. A VideoListEvent wrapping the reply is posted on the
     * main thread, and a subscriber must treat a null payload as the failure case.
     */
    public static void getVideoList() {
        // subscribeOn(Schedulers.io()) runs the network call on RxJava's io pool. observeOn
        // affects only the steps after it, so it must stay between the service call and subscribe
        // for the callbacks to run on the main thread. Every method below repeats this chain.
        ApiFactory.getSightApi()
                .videoList(new RqVideoListBean(0, 10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpVideoListBean>>() {
                    // Called on the main thread with the decoded reply, which is posted unchanged.
                    // No check of a status or code inside ResultBody is made here, so any such
                    // check is left to the subscriber.
                    @Override
                    protected void onSuccess(ResultBody<RpVideoListBean> resultBody) {
                        EventBusUtil.sendEvent(new VideoListEvent(resultBody));
                    }

                    // The Throwable is dropped. Subscribers learn only that the request failed,
                    // through the null payload, and not why, so a screen that needs to tell a
                    // timeout from a server error cannot do it from this event.
                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new VideoListEvent(null));
                    }
                });
    }

    /**
     * Wraps the caller's id alone in an RqVideoPlayBean, so callers pass just the identifier
     * string rather than building a request bean. The reply, or null after a failure, goes out as
     * a VideoPlayEvent.
     */
    public static void getVideo(String id) {
        ApiFactory.getSightApi()
                .videoPlay(new RqVideoPlayBean(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpVideoPlayBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpVideoPlayBean> resultBody) {
                        EventBusUtil.sendEvent(new VideoPlayEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new VideoPlayEvent(null));
                    }
                });
    }

    /**
     * Unlike getVideo, takes a request bean the caller has already built and sends it as given.
     * The reply is wrapped in a VideoShowEvent on the main thread.
     */
    public static void videoShow(RqVideoShowBean rqVideoShowBean) {
        ApiFactory.getSightApi()
                .videoShow(rqVideoShowBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpVideoShowBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpVideoShowBean> rpVideoShowBeanResultBody) {
                        // The reply is passed to the event unchanged; the request bean is not
                        // attached, so a subscriber cannot tell from the event which video it was
                        // asked for.
                        EventBusUtil.sendEvent(new VideoShowEvent(rpVideoShowBeanResultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {

                    }
                });
    }

    /**
     * The request bean passes through untouched, so any paging or filtering it holds is up to the
     * caller. Each reply, later pages included, reaches subscribers as a fresh MomentsListEvent
     * with no trace of the request. A listener therefore has to know from its own state whether to
     * append the items or replace the list.
     */
    public static void getMomentsList(RqMomentsListBean momentsBean) {
        ApiFactory.getSightApi()
                .momentsList(momentsBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpMomentsBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpMomentsBean> resultBody) {
                        // Posted on the main thread, so a subscriber that updates a list adapter
                        // can do so directly if the bus delivers on the posting thread.
                        EventBusUtil.sendEvent(new MomentsListEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new MomentsListEvent(null));
                    }
                });
    }

    /**
     * Sends the caller's bean as the comment to create and posts a MomentCommentCreatedEvent
     * holding the untyped ResultBody<Object> reply. The event carries no copy of the request, so a
     * screen that wants to show the new comment before reloading must keep its text itself.
     */
    public static void createComment(RqCreateMomentCommentBean createCommentBean) {
        ApiFactory.getSightApi()
                .createMomentsComment(createCommentBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<Object>>() {
                    @Override
                    protected void onSuccess(ResultBody<Object> objectResultBody) {
                        EventBusUtil.sendEvent(new MomentCommentCreatedEvent(objectResultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        // The cast fixes which MomentCommentCreatedEvent constructor receives the
                        // null.
                        EventBusUtil.sendEvent(new MomentCommentCreatedEvent((ResultBody<Object>) null));
                    }
                });
    }

    /**
     * Sends only the id string to the delete endpoint. A MomentCommentDeleteEvent follows with the
     * reply, or with null when onFail runs.
     */
    public static void deleteMomentComment(String id) {
        ApiFactory.getSightApi()
                .momentCommentsDelete(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<Object>>() {
                    @Override
                    protected void onSuccess(ResultBody<Object> objectResultBody) {
                        // The reply says nothing about which id was removed, so a subscriber that
                        // drops the row locally must remember the id it asked to delete.
                        EventBusUtil.sendEvent(new MomentCommentDeleteEvent(objectResultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new MomentCommentDeleteEvent(null));
                    }
                });
    }

    public static void momentsCommentsList(RqMomentsCommentsListBean commentsListBean) {
        ApiFactory.getSightApi()
                .momentsCommentsList(commentsListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpMomentCommentListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpMomentCommentListBean> resultBody) {

                    }

                    @Override
                    protected void onFail(Throwable e) {

                    }
                });
    }

    /**
     * Declares the reply as ResultBody<ResultBody>, with a raw inner type, so the compiler checks
     * nothing about the nested payload and a subscriber reading it must cast. A CreateMomentEvent
     * carries the reply, or null after a failure.
     */
    public static void createMoment(RqCreateMomentBean createMomentBean) {
        ApiFactory.getSightApi()
                .createMoment(createMomentBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<ResultBody>>() {
                    @Override
                    protected void onSuccess(ResultBody<ResultBody> resultBodyResultBody) {
                        EventBusUtil.sendEvent(new CreateMomentEvent(resultBodyResultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new CreateMomentEvent(null));
                    }
                });
    }

    public static void adLocationsShow(RqAdLocationsShowBean showBean) {
        ApiFactory.getSightApi()
                .adLocationsShow(showBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<Object>>() {
                    @Override
                    protected void onSuccess(ResultBody<Object> objectResultBody) {

                    }

                    @Override
                    protected void onFail(Throwable e) {

                    }
                });
    }

    public static void adsShow(RqAdsShowBean showBean) {
        ApiFactory.getSightApi()
                .adsShow(showBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<Object>>() {
                    @Override
                    protected void onSuccess(ResultBody<Object> objectResultBody) {

                    }

                    @Override
                    protected void onFail(Throwable e) {

                    }
                });
    }

    /**
     * Calls the same adsList endpoint as solutionAdsList; the two differ only in the event class
     * they post. The split lets a listener for one screen ignore replies meant for the other while
     * both are subscribed.
     */
    public static void adsList(RqAdsListBean adsListBean) {
        ApiFactory.getSightApi()
                .adsList(adsListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpAdsListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpAdsListBean> adsListBeanResultBody) {
                        // AdsListEvent is posted for this method's replies only; solutionAdsList
                        // below never posts it.
                        EventBusUtil.sendEvent(new AdsListEvent(adsListBeanResultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new AdsListEvent(null));
                    }
                });
    }

    /**
     * Sends the caller's bean to the adsList endpoint like adsList, but posts
     * SolutionAdsListEvent, so only subscribers of that class receive this reply.
     */
    public static void solutionAdsList(RqAdsListBean adsListBean) {
        ApiFactory.getSightApi()
                .adsList(adsListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpAdsListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpAdsListBean> adsListBeanResultBody) {
                        EventBusUtil.sendEvent(new SolutionAdsListEvent(adsListBeanResultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new SolutionAdsListEvent(null));
                    }
                });
    }

    /**
     * Uses the raw ResultBody type, so nothing about the reply's payload is checked at compile
     * time. CourseCommentCreatedEvent wraps the reply, or null when onFail runs.
     */
    public static void courseCommentCreate(RqCourseCommentsCreateBean courseCommentsCreateBean) {
        ApiFactory.getSightApi()
                .courseCommentsCreate(courseCommentsCreateBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody>() {
                    @Override
                    protected void onSuccess(ResultBody resultBody) {
                        EventBusUtil.sendEvent(new CourseCommentCreatedEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new CourseCommentCreatedEvent(null));
                    }
                });
    }

    /**
     * Sends just the comment id string. A CourseCommentDeleteEvent follows, also built from a raw
     * ResultBody, holding the reply or null.
     */
    public static void courseCommentDelete(String id) {
        ApiFactory.getSightApi()
                .courseCommentsDelete(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody>() {
                    @Override
                    protected void onSuccess(ResultBody resultBody) {
                        EventBusUtil.sendEvent(new CourseCommentDeleteEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new CourseCommentDeleteEvent(null));
                    }
                });
    }

    /**
     * Sends the caller's list bean as given and posts CourseCommentsListEvent. As with the other
     * list calls, the event carries no request, so the subscriber must track which course and page
     * it asked for.
     */
    public static void courseCommentsList(RqCourseCommentsListBean courseCommentsListBean) {
        ApiFactory.getSightApi()
                .courseCommentsList(courseCommentsListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpCourseCommentsListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpCourseCommentsListBean> resultBody) {
                        EventBusUtil.sendEvent(new CourseCommentsListEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new CourseCommentsListEvent(null));
                    }
                });
    }

    /**
     * This is one of five methods that send a caller-built RqCoursesListBean to the same
     * coursesList endpoint. They differ only in the event class posted: CoursesListEvent here,
     * then HomeCoursesListEvent, CoursesListSearchEvent, RelatedCourseListEvent and
     * SolutionCourseListEvent below. A new screen needing its own course list can get its own
     * event class the same way; if it reuses an existing one, its replies reach every listener of
     * that class.
     */
    public static void coursesList(RqCoursesListBean coursesListBean) {
        ApiFactory.getSightApi()
                .coursesList(coursesListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpCoursesListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpCoursesListBean> resultBody) {
                        EventBusUtil.sendEvent(new CoursesListEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new CoursesListEvent(null));
                    }
                });
    }

    /**
     * Same endpoint and request type as coursesList; posts HomeCoursesListEvent instead, so only
     * home-screen listeners react.
     */
    public static void homeCoursesList(RqCoursesListBean coursesListBean) {
        ApiFactory.getSightApi()
                .coursesList(coursesListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpCoursesListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpCoursesListBean> resultBody) {
                        EventBusUtil.sendEvent(new HomeCoursesListEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new HomeCoursesListEvent(null));
                    }
                });
    }

    /**
     * Same endpoint again; the search terms, if any, travel inside the caller's bean. Results go
     * out as CoursesListSearchEvent.
     */
    public static void coursesListSearch(RqCoursesListBean coursesListBean) {
        ApiFactory.getSightApi()
                .coursesList(coursesListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpCoursesListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpCoursesListBean> resultBody) {
                        EventBusUtil.sendEvent(new CoursesListSearchEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new CoursesListSearchEvent(null));
                    }
                });
    }

    /**
     * Sends the caller's show bean and posts a CourseShowEvent with the single-course reply, or
     * null on failure.
     */
    public static void coursesShow(RqCoursesShowBean coursesShowBean) {
        ApiFactory.getSightApi()
                .coursesShow(coursesShowBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpCoursesShowBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpCoursesShowBean> rpCoursesShowBeanResultBody) {
                        EventBusUtil.sendEvent(new CourseShowEvent(rpCoursesShowBeanResultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new CourseShowEvent(null));
                    }
                });
    }

    /**
     * Same coursesList endpoint; posts RelatedCourseListEvent so the related-courses listener is
     * not triggered by the main list's replies.
     */
    public static void relatedCoursesList(RqCoursesListBean coursesListBean) {
        ApiFactory.getSightApi()
                .coursesList(coursesListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpCoursesListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpCoursesListBean> resultBody) {
                        EventBusUtil.sendEvent(new RelatedCourseListEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new RelatedCourseListEvent(null));
                    }
                });
    }

    /**
     * Same coursesList endpoint; posts SolutionCourseListEvent, the fifth of the event classes fed
     * by that one endpoint.
     */
    public static void solutionCoursesList(RqCoursesListBean coursesListBean) {
        ApiFactory.getSightApi()
                .coursesList(coursesListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpCoursesListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpCoursesListBean> resultBody) {
                        EventBusUtil.sendEvent(new SolutionCourseListEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new SolutionCourseListEvent(null));
                    }
                });
    }

    /**
     * TokenCreateEvent is generic, and the diamond lets the compiler infer its type argument from
     * the ResultBody<RpLoginBean> in onSuccess. In onFail it is built the same way with null,
     * which is how a subscriber sees that the token request failed.
     */
    public static void tokenCreate(RqTokenCreateBean rqTokenCreateBean) {
        ApiFactory.getSightApi()
                .tokenCreate(rqTokenCreateBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpLoginBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpLoginBean> rpLoginBeanResultBody) {
                        // The whole reply, with its RpLoginBean, is handed on unchanged; nothing
                        // here stores the token it may contain, so keeping it is the subscriber's
                        // job.
                        EventBusUtil.sendEvent(new TokenCreateEvent<>(rpLoginBeanResultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new TokenCreateEvent<>(null));
                    }
                });
    }

    public static void tokenDelete(String token) {
        ApiFactory.getSightApi()
                .tokenDelete(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<Object>>() {
                    @Override
                    protected void onSuccess(ResultBody<Object> objectResultBody) {

                    }

                    @Override
                    protected void onFail(Throwable e) {

                    }
                });
    }

    /**
     * Sends the caller's bean and posts CourseCatesListEvent with the category list, or null when
     * onFail runs.
     */
    public static void courseCatesList(RqCourseCatesListBean courseCatesListBean) {
        ApiFactory.getSightApi()
                .courseCatesList(courseCatesListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpCourseCatesListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpCourseCatesListBean> resultBody) {
                        EventBusUtil.sendEvent(new CourseCatesListEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new CourseCatesListEvent(null));
                    }
                });
    }

    /**
     * Sends the caller's bean and posts TeachersShowEvent with the teacher's details, or null on
     * failure.
     */
    public static void teachersShow(RqTeachersShowBean teachersShowBean) {
        ApiFactory.getSightApi()
                .teachersShow(teachersShowBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpTeachersShowBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpTeachersShowBean> resultBody) {
                        EventBusUtil.sendEvent(new TeachersShowEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new TeachersShowEvent(null));
                    }
                });
    }

    public static void courseAttachmentsList(RqCourseAttachmentsListBean courseAttachmentsListBean) {
        ApiFactory.getSightApi()
                .courseAttachmentsList(courseAttachmentsListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpCourseAttachmentsListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpCourseAttachmentsListBean> resultBody) {

                    }

                    @Override
                    protected void onFail(Throwable e) {

                    }
                });
    }

    /**
     * postList and catePostList both post PostsListEvent from the same postsList endpoint, so a
     * PostsListEvent listener receives the replies of either one. homePostList and
     * cateKnowledgeList call that endpoint too but post HomePostsListEvent and KnowledgeListEvent.
     */
    public static void postList(RqPostsListBean postsListBean) {
        ApiFactory.getSightApi()
                .postsList(postsListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpPostsListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpPostsListBean> resultBody) {
                        EventBusUtil.sendEvent(new PostsListEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new PostsListEvent(null));
                    }
                });
    }

    /**
     * Same postsList endpoint as postList; posts HomePostsListEvent so the home screen's listener
     * sees only its own replies.
     */
    public static void homePostList(RqPostsListBean postsListBean) {
        ApiFactory.getSightApi()
                .postsList(postsListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpPostsListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpPostsListBean> resultBody) {
                        EventBusUtil.sendEvent(new HomePostsListEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new HomePostsListEvent(null));
                    }
                });
    }

    /**
     * Identical in request and event to postList. What the bean filters on is set entirely by the
     * caller.
     */
    public static void catePostList(RqPostsListBean postsListBean) {
        ApiFactory.getSightApi()
                .postsList(postsListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpPostsListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpPostsListBean> resultBody) {
                        EventBusUtil.sendEvent(new PostsListEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new PostsListEvent(null));
                    }
                });
    }

    /**
     * Same endpoint as the other post-list methods; replies go out as KnowledgeListEvent, kept
     * apart from PostsListEvent and HomePostsListEvent listeners.
     */
    public static void cateKnowledgeList(RqPostsListBean postsListBean) {
        ApiFactory.getSightApi()
                .postsList(postsListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpPostsListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpPostsListBean> resultBody) {
                        EventBusUtil.sendEvent(new KnowledgeListEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new KnowledgeListEvent(null));
                    }
                });
    }

    /**
     * Sends the caller's catalogue request and posts CourseCatalogsListEvent with the reply, or
     * null on failure.
     */
    public static void courseCatalogs(RqCourseCatalogsListBean courseCatalogsListBean) {
        ApiFactory.getSightApi()
                .courseCatalogs(courseCatalogsListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpCourseCatalogsListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpCourseCatalogsListBean> resultBody) {
                        EventBusUtil.sendEvent(new CourseCatalogsListEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new CourseCatalogsListEvent(null));
                    }
                });
    }

    /**
     * Posts CoursePlayEvent, which is imported from the bean.response package rather than the
     * eventbus.event package like most events here. It is still sent through EventBusUtil in the
     * same way.
     */
    public static void coursePlay(RqCourseCatalogsPlayBean courseCatalogsPlayBean) {
        ApiFactory.getSightApi()
                .coursePlay(courseCatalogsPlayBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpCoursePlayBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpCoursePlayBean> resultBody) {
                        EventBusUtil.sendEvent(new CoursePlayEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new CoursePlayEvent(null));
                    }
                });
    }

    /**
     * Uses a raw ResultBody reply and posts CourseFollowCreateEvent, or the same event with null
     * when onFail runs.
     */
    public static void courseFollowCreate(RqCourseFollowCreateBean courseFollowCreateBean) {
        ApiFactory.getSightApi()
                .courseFollowCreate(courseFollowCreateBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody>() {
                    @Override
                    protected void onSuccess(ResultBody resultBody) {
                        EventBusUtil.sendEvent(new CourseFollowCreateEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new CourseFollowCreateEvent(null));
                    }
                });
    }

    /**
     * The id is passed to the endpoint as a plain string. A failure posts the event with null.
     */
    public static void courseFollowDelete(String id) {
        // Pairs with courseFollowCreate: that method posts CourseFollowCreateEvent and this one
        // posts CourseFollowDeleteEvent, so a screen that toggles a follow needs a listener for
        // both classes.
        ApiFactory.getSightApi()
                .courseFollowDelete(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<Object>>() {
                    @Override
                    protected void onSuccess(ResultBody<Object> resultBody) {
                        EventBusUtil.sendEvent(new CourseFollowDeleteEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new CourseFollowDeleteEvent(null));
                    }
                });
    }

    /**
     * courseFollowList and isCourseFollowed send the same bean type to the same courseFollowList
     * endpoint. This one posts CourseFollowListEvent for showing the list.
     */
    public static void courseFollowList(RqCourseFollowListBean courseFollowListBean) {
        ApiFactory.getSightApi()
                .courseFollowList(courseFollowListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpCourseFollowListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpCourseFollowListBean> resultBody) {
                        EventBusUtil.sendEvent(new CourseFollowListEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new CourseFollowListEvent(null));
                    }
                });
    }

    /**
     * Reuses the courseFollowList endpoint but posts IsCourseFollowedEvent. A subscriber decides
     * whether the course is followed from the list it receives, since no yes-or-no value is
     * computed here.
     */
    public static void isCourseFollowed(RqCourseFollowListBean courseFollowListBean) {
        ApiFactory.getSightApi()
                .courseFollowList(courseFollowListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpCourseFollowListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpCourseFollowListBean> resultBody) {
                        EventBusUtil.sendEvent(new IsCourseFollowedEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new IsCourseFollowedEvent(null));
                    }
                });
    }

    /**
     * Sends the caller's bean and posts ActivitiesListEvent with the reply, or null on failure.
     */
    public static void activitiesList(RqActivitiesListBean activitiesListBean) {
        ApiFactory.getSightApi()
                .activitiesList(activitiesListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpActivitiesListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpActivitiesListBean> resultBody) {
                        EventBusUtil.sendEvent(new ActivitiesListEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new ActivitiesListEvent(null));
                    }
                });
    }

    public static void activitiesShow(RqActivitiesShowBean activitiesShowBean) {
        ApiFactory.getSightApi()
                .activitiesShow(activitiesShowBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<Object>>() {
                    @Override
                    protected void onSuccess(ResultBody<Object> objectResultBody) {

                    }

                    @Override
                    protected void onFail(Throwable e) {

                    }
                });
    }

    public static void codesCreate(RqCodesCreateBean codesCreateBean) {
        ApiFactory.getSightApi()
                .codesCreate(codesCreateBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<Object>>() {
                    @Override
                    protected void onSuccess(ResultBody<Object> objectResultBody) {

                    }

                    @Override
                    protected void onFail(Throwable e) {

                    }
                });
    }

    public static void codesCheck(RqCodesCheckBean codesCheckBean) {
        ApiFactory.getSightApi()
                .codesCheck(codesCheckBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<Object>>() {
                    @Override
                    protected void onSuccess(ResultBody<Object> objectResultBody) {

                    }

                    @Override
                    protected void onFail(Throwable e) {

                    }
                });
    }

    /**
     * Sends the caller's reset bean and posts PasswordResetEvent with the untyped
     * ResultBody<Object> reply, or null when onFail runs.
     */
    public static void passwordReset(RqPasswordResetBean membersPasswordResetBean) {
        ApiFactory.getSightApi()
                .passwordReset(membersPasswordResetBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<Object>>() {
                    @Override
                    protected void onSuccess(ResultBody<Object> objectResultBody) {
                        EventBusUtil.sendEvent(new PasswordResetEvent(objectResultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new PasswordResetEvent(null));
                    }
                });
    }

    /**
     * Same pattern as passwordReset, but with its own request bean and PasswordUpdateEvent, so a
     * reset screen and a change screen do not see each other's replies.
     */
    public static void passwordUpdate(RqPasswordUpdateBean passwordUpdateBean) {
        ApiFactory.getSightApi()
                .passwordUpdate(passwordUpdateBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<Object>>() {
                    @Override
                    protected void onSuccess(ResultBody<Object> objectResultBody) {
                        EventBusUtil.sendEvent(new PasswordUpdateEvent(objectResultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new PasswordUpdateEvent(null));
                    }
                });
    }

    /**
     * Posts RegisterEvent with the untyped reply. No login follows here, so any token for the new
     * member has to come from a separate tokenCreate call.
     */
    public static void membersRegister(RqMembersRegisterBean membersRegisterBean) {
        ApiFactory.getSightApi()
                .membersRegister(membersRegisterBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<Object>>() {
                    @Override
                    protected void onSuccess(ResultBody<Object> objectResultBody) {
                        EventBusUtil.sendEvent(new RegisterEvent(objectResultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new RegisterEvent(null));
                    }
                });
    }

    /**
     * Sends a member update and posts ChangeInfoEvent, not an event named after the endpoint, so
     * listeners for profile edits subscribe to that class.
     */
    public static void membersUpdate(RqMembersUpdateBean membersUpdateBean) {
        ApiFactory.getSightApi()
                .membersUpdate(membersUpdateBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<Object>>() {
                    @Override
                    protected void onSuccess(ResultBody<Object> objectResultBody) {
                        EventBusUtil.sendEvent(new ChangeInfoEvent(objectResultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new ChangeInfoEvent(null));
                    }
                });
    }

    /**
     * Sends the caller's bean and posts MemberShowEvent with the member's details, or null on
     * failure.
     */
    public static void membersShow(RqMembersShowBean membersShowBean) {
        ApiFactory.getSightApi()
                .membersShow(membersShowBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpMemberShowBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpMemberShowBean> resultBody) {
                        EventBusUtil.sendEvent(new MemberShowEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new MemberShowEvent(null));
                    }
                });
    }

    /**
     * Sends one multipart file part together with a category text part. The reply's payload is
     * typed as a String and goes out in UploadImageEvent.
     */
    public static void uploadImage(MultipartBody.Part file, String cate) {
        // With a null media type, OkHttp 3 encodes the string as UTF-8 and sends the part with no
        // content type. A null cate throws NullPointerException here, before any request is made.
        RequestBody cateBody = RequestBody.create(null, cate);
        ApiFactory.getSightApi()
                .imagesUpload(file, cateBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<String>>() {
                    @Override
                    protected void onSuccess(ResultBody<String> resultBody) {
                        EventBusUtil.sendEvent(new UploadImageEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new UploadImageEvent(null));
                    }
                });
    }

    /**
     * The batch version of uploadImage sends every part in the list in one request with the same
     * category part. The reply is a list of strings, posted as UploadImagesEvent.
     */
    public static void uploadBatchImage(List<MultipartBody.Part> files, String cate) {
        // Built the same way as in uploadImage: one UTF-8 text part with no media type, shared by
        // all files in the batch.
        RequestBody cateBody = RequestBody.create(null, cate);
        ApiFactory.getSightApi()
                .imagesBatchUpload(files, cateBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<List<String>>>() {
                    @Override
                    protected void onSuccess(ResultBody<List<String>> listResultBody) {
                        EventBusUtil.sendEvent(new UploadImagesEvent(listResultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new UploadImagesEvent(null));
                    }
                });
    }

    /**
     * teacherFollowList and isTeacherFollowed send the same bean type to the same endpoint. This
     * one posts TeacherFollowListEvent for displaying the list.
     */
    public static void teacherFollowList(RqTeacherFollowListBean teacherFollowListBean) {
        ApiFactory.getSightApi()
                .teacherFollowList(teacherFollowListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpTeacherFollowListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpTeacherFollowListBean> resultBody) {
                        EventBusUtil.sendEvent(new TeacherFollowListEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new TeacherFollowListEvent(null));
                    }
                });
    }

    /**
     * Reuses the teacherFollowList endpoint but posts IsTeacherFollowedEvent. As with
     * isCourseFollowed, the subscriber has to read the answer out of the list it receives.
     */
    public static void isTeacherFollowed(RqTeacherFollowListBean teacherFollowListBean) {
        ApiFactory.getSightApi()
                .teacherFollowList(teacherFollowListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpTeacherFollowListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpTeacherFollowListBean> resultBody) {
                        EventBusUtil.sendEvent(new IsTeacherFollowedEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new IsTeacherFollowedEvent(null));
                    }
                });
    }

    /**
     * Posts an RpTeacherFollowCreateBean, a class from the response package, as the event object.
     * A listener for a new teacher follow therefore subscribes to that bean class, not to a class
     * from the eventbus package.
     */
    public static void teacherFollowCreate(RqTeacherFollowCreateBean teacherFollowCreateBean) {
        ApiFactory.getSightApi()
                .teacherFollowCreate(teacherFollowCreateBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<Object>>() {
                    @Override
                    protected void onSuccess(ResultBody<Object> resultBody) {
                        EventBusUtil.sendEvent(new RpTeacherFollowCreateBean(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new RpTeacherFollowCreateBean(null));
                    }
                });
    }

    /**
     * Sends only the teacher id string and posts RpTeacherFollowDeleteEvent with the reply, or
     * null on failure.
     */
    public static void teacherFollowDelete(String teacherId) {
        ApiFactory.getSightApi()
                .teacherFollowDelete(teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<Object>>() {
                    @Override
                    protected void onSuccess(ResultBody<Object> resultBody) {
                        EventBusUtil.sendEvent(new RpTeacherFollowDeleteEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new RpTeacherFollowDeleteEvent(null));
                    }
                });
    }

    /**
     * Posts MomentTipsCreateWxEvent, the same class momentTipsCreateWx posts. A listener for that
     * event receives replies to course orders and to moment tips alike, and must tell them apart
     * from its own state.
     */
    public static void courseOrdersCreateWx(RqCourseOrdersCreateBean courseOrdersCreateBean) {
        ApiFactory.getSightApi()
                .courseOrdersCreateWx(courseOrdersCreateBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpMomentTipCreateWxBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpMomentTipCreateWxBean> resultBody) {
                        EventBusUtil.sendEvent(new MomentTipsCreateWxEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new MomentTipsCreateWxEvent(null));
                    }
                });
    }

    /**
     * The Ali variant of courseOrdersCreateWx: it posts MomentTipsCreateAliEvent, shared with
     * momentTipsCreateAli. It sends the same RqCourseOrdersCreateBean type to its own endpoint.
     */
    public static void courseOrdersCreateAli(RqCourseOrdersCreateBean courseOrdersCreateBean) {
        ApiFactory.getSightApi()
                .courseOrdersCreateAli(courseOrdersCreateBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpMomentTipCreateAliBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpMomentTipCreateAliBean> resultBody) {
                        EventBusUtil.sendEvent(new MomentTipsCreateAliEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new MomentTipsCreateAliEvent(null));
                    }
                });
    }

    /**
     * Calls the courseOrdersList endpoint like courseOrdersList but posts CheckCourseBoughtEvent.
     * The subscriber infers from the returned orders whether the course was bought, since no flag
     * is derived here.
     */
    public static void checkCourseBought(RqCourseOrdersListBean courseOrdersListBean) {
        ApiFactory.getSightApi()
                .courseOrdersList(courseOrdersListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpCourseOrdersListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpCourseOrdersListBean> resultBody) {
                        EventBusUtil.sendEvent(new CheckCourseBoughtEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new CheckCourseBoughtEvent(null));
                    }
                });
    }

    /**
     * Same endpoint and request type as checkCourseBought; posts CourseOrdersListEvent for showing
     * the order list.
     */
    public static void courseOrdersList(RqCourseOrdersListBean courseOrdersListBean) {
        ApiFactory.getSightApi()
                .courseOrdersList(courseOrdersListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpCourseOrdersListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpCourseOrdersListBean> resultBody) {
                        EventBusUtil.sendEvent(new CourseOrdersListEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new CourseOrdersListEvent(null));
                    }
                });
    }

    public static void momentTipsList(RqMomentsTipsListBean momentsTipsListBean) {
        ApiFactory.getSightApi()
                .momentTipsList(momentsTipsListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpMomentTipListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpMomentTipListBean> resultBody) {

                    }

                    @Override
                    protected void onFail(Throwable e) {

                    }
                });
    }

    /**
     * Sends the tip bean to the Ali endpoint and posts MomentTipsCreateAliEvent, which
     * courseOrdersCreateAli also posts.
     */
    public static void momentTipsCreateAli(RqMomentTipsCreateBean momentTipsCreateBean) {
        ApiFactory.getSightApi()
                .momentTipsCreateAli(momentTipsCreateBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpMomentTipCreateAliBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpMomentTipCreateAliBean> resultBody) {
                        EventBusUtil.sendEvent(new MomentTipsCreateAliEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new MomentTipsCreateAliEvent(null));
                    }
                });
    }

    /**
     * Sends the tip bean to the Wx endpoint and posts MomentTipsCreateWxEvent, which
     * courseOrdersCreateWx also posts.
     */
    public static void momentTipsCreateWx(RqMomentTipsCreateBean momentTipsCreateBean) {
        ApiFactory.getSightApi()
                .momentTipsCreateWx(momentTipsCreateBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpMomentTipCreateWxBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpMomentTipCreateWxBean> resultBody) {
                        EventBusUtil.sendEvent(new MomentTipsCreateWxEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new MomentTipsCreateWxEvent(null));
                    }
                });
    }

    /**
     * Sends the caller's update bean and posts MomentTipsUpdateEvent with the untyped reply, or
     * null when onFail runs.
     */
    public static void momentTipsUpdate(RqMomentTipsUpdateBean momentTipsUpdateBean) {
        ApiFactory.getSightApi()
                .momentTipsUpdate(momentTipsUpdateBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<Object>>() {
                    @Override
                    protected void onSuccess(ResultBody<Object> resultBody) {
                        EventBusUtil.sendEvent(new MomentTipsUpdateEvent(resultBody));
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        EventBusUtil.sendEvent(new MomentTipsUpdateEvent(null));
                    }
                });
    }

    /**
     * The query goes as a string map and the name sets the local file name. The name must be final
     * so the anonymous Thread below can read it. The outcome arrives as a DownloadEvent whose path
     * is null when the request failed and empty when saving failed.
     */
    public static void courseAttachmentsDownload(Map<String, String> map, final String name) {
        // Uses DownloadFactory's mService instead of getSightApi. The reply is typed as a plain
        // ResponseBody, so its bytes reach onSuccess without being decoded into a ResultBody.
        DownloadFactory.getInstance()
                .mService
                .courseAttachmentsDownload(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResponseBody>() {
                    @Override
                    protected void onSuccess(final ResponseBody resultBody) {
                        // Writing the file must not block the main thread
                        new Thread() {
                            @Override
                            public void run() {
                                // Thread.run() with no Runnable target does nothing, so this call
                                // has no effect on the copy.
                                super.run();
                                // Runs on the new thread, so the whole body is read from the
                                // network stream and written to disk off the main thread. The call
                                // returns only when the copy has finished or failed.
                                String path = MainModel.writeResponseBodyToDisk(resultBody, name);
                                // Posted from the worker thread, not the main thread as in the
                                // other methods. A subscriber that touches views must have the bus
                                // deliver it on the main thread. An empty path here means the
                                // write failed.
                                EventBusUtil.sendEvent(new DownloadEvent(path));
                            }
                        }.start();
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        // A failed request posts null, while a failed write posts an empty path,
                        // so subscribers can tell the two cases apart.
                        EventBusUtil.sendEvent(new DownloadEvent(null));
                    }
                });
    }

    /**
     * Saves the body under the download directory and returns the file path, or "" on an I/O error.
     */
    private static String writeResponseBodyToDisk(ResponseBody body, String name) {
        // Stays empty until the copy finishes. Both early returns also give the empty string, so
        // an empty result covers every failure in this method.
        String path = "";
        try {
            File dir = new File(ConstUtils.PATH_DOWNLOAD);
            // The result of mkdirs is not checked. If the directory still cannot be made, opening
            // the output stream below throws, and the outer catch returns the empty string.
            if (!dir.exists()) dir.mkdirs();
            // The name is appended to the directory string as it is, with no separator inserted by
            // this line.
            File fileToDownload = new File(ConstUtils.PATH_DOWNLOAD + name);
            // getCanonicalPath resolves . and .. segments, and symbolic links where the file
            // system has them. The containment test below therefore compares real locations rather
            // than spellings. It can itself throw IOException, which the outer catch handles.
            String dirPath = dir.getCanonicalPath();
            // Appending the separator keeps a sibling directory with a longer name from passing.
            // For example, with a directory of /d/dl, the file /d/dl2/a starts with /d/dl but not
            // with /d/dl/.
            if (!dirPath.endsWith(File.separator)) {
                dirPath = dirPath + File.separator;
            }
            // A name such as ../a.pdf resolves outside the download directory and fails this test.
            // The body is closed without being read, and the method returns the empty string, so
            // the caller posts a DownloadEvent with an empty path.
            if (!fileToDownload.getCanonicalPath().startsWith(dirPath)) {
                body.close();
                return "";
            }
            // Declared null outside the inner try so the finally block can close whichever stream
            // was opened before a failure.
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                // Copies in 4096-byte chunks, so memory use stays fixed however large the
                // attachment is. For example, a 10000-byte body may come in as 4096, 4096 and 1808
                // bytes, though read can return fewer bytes per call.
                byte[] fileReader = new byte[4096];
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(fileToDownload);
                while (true) {
                    // read blocks until bytes arrive, the stream ends and it returns -1, or an
                    // IOException is thrown. An exception passes through the finally block to the
                    // outer catch.
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    // Only the first read bytes are written, because past that point the buffer
                    // still holds bytes from the previous chunk.
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                // Set only after every byte has been written and flushed. An exception during the
                // copy leaves the returned value empty, even though a partly written file may
                // remain on disk.
                path = fileToDownload.getPath();
            } finally {
                // Each close is guarded because either stream may not have been opened when an
                // earlier step threw.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // Reached for an IOException from the canonical path checks, the copy or the closes in
            // finally. The body is closed here before the empty string is returned.
            body.close();
            return "";
        }
        // This is the path as built from PATH_DOWNLOAD and name, not the canonical form used for
        // the containment test.
        return path;
    }
}
