/*
 * Declares the app's REST calls as a Retrofit interface, and ApiFactory.getSightApi builds one
 * shared proxy from it. Each method maps a relative path to a request. Most POST a request bean as
 * the body, the id-based deletes send a DELETE with only an id query parameter, tokenDelete passes
 * its own Authorization header, and the two image uploads send file parts plus a cate text part.
 * Every reply is an Observable of ResultBody, whose type argument decides how the payload is
 * parsed; Object leaves it untyped. Several result types match event payloads, such as videoList
 * with VideoListEvent.
 */
package com.dravevio.http;

import com.dravevio.bean.request.RqActivitiesListBean;
import com.dravevio.bean.request.RqActivitiesShowBean;
import com.dravevio.bean.request.RqAdLocationsListBean;
import com.dravevio.bean.request.RqAdLocationsShowBean;
import com.dravevio.bean.request.RqAdsListBean;
import com.dravevio.bean.request.RqAdsShowBean;
import com.dravevio.bean.request.RqCodesCheckBean;
import com.dravevio.bean.request.RqCodesCreateBean;
import com.dravevio.bean.request.RqCommentShowBean;
import com.dravevio.bean.request.RqCourseAttachmentsListBean;
import com.dravevio.bean.request.RqCourseAttachmentsShowBean;
import com.dravevio.bean.request.RqCourseCatalogsListBean;
import com.dravevio.bean.request.RqCourseCatalogsPlayBean;
import com.dravevio.bean.request.RqCourseCatesListBean;
import com.dravevio.bean.request.RqCourseCommentsCreateBean;
import com.dravevio.bean.request.RqCourseCommentsListBean;
import com.dravevio.bean.request.RqCourseFollowCreateBean;
import com.dravevio.bean.request.RqCourseFollowListBean;
import com.dravevio.bean.request.RqCourseOrdersCreateBean;
import com.dravevio.bean.request.RqCourseOrdersListBean;
import com.dravevio.bean.request.RqCourseOrdersUpdateBean;
import com.dravevio.bean.request.RqCoursesListBean;
import com.dravevio.bean.request.RqCoursesShowBean;
import com.dravevio.bean.request.RqCreateMomentBean;
import com.dravevio.bean.request.RqCreateMomentCommentBean;
import com.dravevio.bean.request.RqMembersRegisterBean;
import com.dravevio.bean.request.RqMembersShowBean;
import com.dravevio.bean.request.RqMembersUpdateBean;
import com.dravevio.bean.request.RqMomentShowBean;
import com.dravevio.bean.request.RqMomentTipsCreateBean;
import com.dravevio.bean.request.RqMomentTipsShowBean;
import com.dravevio.bean.request.RqMomentTipsUpdateBean;
import com.dravevio.bean.request.RqMomentsCommentsListBean;
import com.dravevio.bean.request.RqMomentsListBean;
import com.dravevio.bean.request.RqMomentsTipsListBean;
import com.dravevio.bean.request.RqPasswordResetBean;
import com.dravevio.bean.request.RqPasswordUpdateBean;
import com.dravevio.bean.request.RqPostCateShowBean;
import com.dravevio.bean.request.RqPostCatesListBean;
import com.dravevio.bean.request.RqPostShowBean;
import com.dravevio.bean.request.RqPostsListBean;
import com.dravevio.bean.request.RqTeacherFollowCreateBean;
import com.dravevio.bean.request.RqTeacherFollowListBean;
import com.dravevio.bean.request.RqTeachersShowBean;
import com.dravevio.bean.request.RqTokenCreateBean;
import com.dravevio.bean.request.RqVideoListBean;
import com.dravevio.bean.request.RqVideoPlayBean;
import com.dravevio.bean.request.RqVideoShowBean;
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
import com.dravevio.bean.response.RpTeacherFollowListBean;
import com.dravevio.bean.response.RpTeachersShowBean;
import com.dravevio.bean.response.RpVideoListBean;
import com.dravevio.bean.response.RpVideoPlayBean;
import com.dravevio.bean.response.RpVideoShowBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path. With a base URL
 * ending in /v1/, api/tokens/create resolves to /v1/api/tokens/create, whereas /api/tokens/create
 * would drop the /v1 segment.
 */
public interface SightApi {


    //        1. 登录
    //    POST /v1/api/tokens/create
    @POST("api/tokens/create")
    Observable<ResultBody<RpLoginBean>> tokenCreate(@Body RqTokenCreateBean bean);

    //        2. 注册
    //    POST /v1/api/members/register
    @POST("api/members/register")
    Observable<ResultBody<Object>> membersRegister(@Body RqMembersRegisterBean bean);

    //        3. 短信发送
    //    POST /v1/api/codes/create
    @POST("api/codes/create")
    Observable<ResultBody<Object>> codesCreate(@Body RqCodesCreateBean bean);

    //        4. 短信验证
    //    POST /v1/api/codes/check
    @POST("api/codes/check")
    Observable<ResultBody<Object>> codesCheck(@Body RqCodesCheckBean bean);

    //        5. 密码重置
    //    POST /v1/api/members/passwords/reset
    @POST("api/members/passwords/reset")
    Observable<ResultBody<Object>> passwordReset(@Body RqPasswordResetBean bean);

    //        6. 注销当前帐户
    //    DELETE /v1/api/tokens/delete
    @DELETE("api/tokens/delete")
    Observable<ResultBody<Object>> tokenDelete(@Header("Authorization") String token);

    //        7. 个人主页数据
    //    POST /v1/api/members/show
    @POST("api/members/show")
    Observable<ResultBody<RpMemberShowBean>> membersShow(@Body RqMembersShowBean bean);

    //        8. 更新用户资料
    //    POST /v1/api/members/update
    @POST("api/members/update")
    Observable<ResultBody<Object>> membersUpdate(@Body RqMembersUpdateBean bean);

    //        9. 更新密码
    //    POST /v1/api/members/passwords/update
    @POST("api/members/passwords/update")
    Observable<ResultBody<Object>> passwordUpdate(@Body RqPasswordUpdateBean bean);

    //        10. 老师关注添加
    //    POST /v1/api/teacherFollowings/create
    @POST("api/teacherFollowings/create")
    Observable<ResultBody<Object>> teacherFollowCreate(@Body RqTeacherFollowCreateBean bean);

    //        11. 老师关注删除
    //    DELETE /v1/api/teacherFollowings/delete
    @DELETE("api/teacherFollowings/delete")
    Observable<ResultBody<Object>> teacherFollowDelete(@Query("id") String id);

    //        12. 老师关注列表
    //    POST /v1/api/teacherFollowings/list
    @POST("api/teacherFollowings/list")
    Observable<ResultBody<RpTeacherFollowListBean>> teacherFollowList(@Body RqTeacherFollowListBean bean);

    //        13. 广告列表
    //    POST /v1/api/advertisements/list
    @POST("api/advertisements/list")
    Observable<ResultBody<RpAdsListBean>> adsList(@Body RqAdsListBean bean);

    //        14. 广告详情
    //    POST /v1/api/advertisements/show
    @POST("api/advertisements/show")
    Observable<ResultBody<Object>> adsShow(@Body RqAdsShowBean bean);

    //        15. 广告位置列表
    //    POST /v1/api/advertisementLocations/list
    @POST("api/advertisementLocations/list")
    Observable<ResultBody<Object>> adLocationsList(@Body RqAdLocationsListBean bean);

    //        16. 广告位置详情
    //    POST /v1/api/advertisementLocations/show
    @POST("api/advertisementLocations/show")
    Observable<ResultBody<Object>> adLocationsShow(@Body RqAdLocationsShowBean bean);

    //        17. 活动列表
    //    POST /v1/api/activities/list
    @POST("api/activities/list")
    Observable<ResultBody<RpActivitiesListBean>> activitiesList(@Body RqActivitiesListBean bean);

    //        18. 活动详情
    //    POST /v1/api/activities/show
    @POST("api/activities/show")
    Observable<ResultBody<Object>> activitiesShow(@Body RqActivitiesShowBean bean);

    //        19. 文章类别列表
    //    POST /v1/api/postCates/list
    @POST("api/postCates/list")
    Observable<ResultBody<Object>> postCatesList(@Body RqPostCatesListBean bean);

    //        20. 文章类别详情
    //    POST /v1/api/postCates/show
    @POST("api/postCates/show")
    Observable<ResultBody<Object>> postCateShow(@Body RqPostCateShowBean bean);

    //        21. 文章列表
    //    POST /v1/api/posts/list
    @POST("api/posts/list")
    Observable<ResultBody<RpPostsListBean>> postsList(@Body RqPostsListBean bean);

    //        22. 文章详情
    //    POST /v1/api/posts/show
    @POST("api/posts/show")
    Observable<ResultBody<Object>> postShow(@Body RqPostShowBean bean);

    //        23. 视频列表
    //    POST /v1/api/videos/list
    @POST("api/videos/list")
    Observable<ResultBody<RpVideoListBean>> videoList(@Body RqVideoListBean bean);

    //        24. 视频详情
    //    POST /v1/api/videos/show
    @POST("api/videos/show")
    Observable<ResultBody<RpVideoShowBean>> videoShow(@Body RqVideoShowBean bean);

    //        25. 视频播放
    //    POST /v1/api/videos/play
    @POST("api/videos/play")
    Observable<ResultBody<RpVideoPlayBean>> videoPlay(@Body RqVideoPlayBean bean);

    //        26. 获取老师详情
    //    POST /v1/api/teachers/show
    @POST("api/teachers/show")
    Observable<ResultBody<RpTeachersShowBean>> teachersShow(@Body RqTeachersShowBean bean);

    //        27. 创建动态
    //    POST /v1/api/moments/create
    @POST("api/moments/create")
    Observable<ResultBody<ResultBody>> createMoment(@Body RqCreateMomentBean bean);

    //        28. 删除动态
    //    DELETE /v1/api/moments/delete
    @DELETE("api/moments/delete")
    Observable<ResultBody<Object>> momentsDelete(@Query("id") String id);

    //        29. 动态列表
    //    POST /v1/api/moments/list
    @POST("api/moments/list")
    Observable<ResultBody<RpMomentsBean>> momentsList(@Body RqMomentsListBean bean);

    //        30. 动态详情
    //    POST /v1/api/moments/show
    @POST("api/moments/show")
    Observable<ResultBody<Object>> momentShow(@Body RqMomentShowBean bean);

    //        31. 动态打赏
    //    POST /v1/api/momentTips/create
    @POST("api/momentTips/create")
    Observable<ResultBody<RpMomentTipCreateAliBean>> momentTipsCreateAli(@Body RqMomentTipsCreateBean bean);
    /**
     * Uses the same path and request bean as momentTipsCreateAli; only the declared payload type
     * differs. The caller picks the method whose type matches the reply it expects, and the
     * response is then parsed into RpMomentTipCreateWxBean.
     */
    @POST("api/momentTips/create")
    Observable<ResultBody<RpMomentTipCreateWxBean>> momentTipsCreateWx(@Body RqMomentTipsCreateBean bean);

    //        32. 动态打赏更新
    //    POST /v1/api/momentTips/update
    @POST("api/momentTips/update")
    Observable<ResultBody<Object>> momentTipsUpdate(@Body RqMomentTipsUpdateBean bean);

    //        33. 动态打赏详情
    //    POST /v1/api/momentTips/show
    @POST("api/momentTips/show")
    Observable<ResultBody<Object>> momentTipsShow(@Body RqMomentTipsShowBean bean);

    //        34. 动态打赏列表
    //    POST /v1/api/momentTips/list
    @POST("api/momentTips/list")
    Observable<ResultBody<RpMomentTipListBean>> momentTipsList(@Body RqMomentsTipsListBean bean);

    //        35. 创建动态评论
    //    POST /v1/api/momentComments/create
    @POST("api/momentComments/create")
    Observable<ResultBody<Object>> createMomentsComment(@Body RqCreateMomentCommentBean bean);

    //        36. 获取动态评论
    //    POST /v1/api/momentComments/list
    @POST("api/momentComments/list")
    Observable<ResultBody<RpMomentCommentListBean>> momentsCommentsList(@Body RqMomentsCommentsListBean bean);

    //        37. 动态评论详情
    //    POST /v1/api/momentComments/show
    @POST("api/momentComments/show")
    Observable<ResultBody<Object>> commentShow(@Body RqCommentShowBean bean);

    //        38. 动态评论删除
    //    DELETE /v1/api/momentComments/delete
    @DELETE("api/momentComments/delete")
    Observable<ResultBody<Object>> momentCommentsDelete(@Query("id") String id);

    //        39. 上传图片
    //    POST /v1/api/images/upload
    @Multipart
    @POST("api/images/upload")
    Observable<ResultBody<String>> imagesUpload(@Part MultipartBody.Part file, @Part("cate") RequestBody cate);

    //        40. 批量上传图片
    //    POST /v1/api/images/batch-upload
    @Multipart
    @POST("api/images/batch-upload")
    Observable<ResultBody<List<String>>> imagesBatchUpload(@Part List<MultipartBody.Part> file, @Part("cate") RequestBody cate);

    /**
     * Fetches course categories. Because the payload is typed, the converter maps the reply into
     * RpCourseCatesListBean, and a shape mismatch shows up as an error on the Observable, not at
     * compile time.
     */
    @POST("api/courseCates/list")
    Observable<ResultBody<RpCourseCatesListBean>> courseCatesList(@Body RqCourseCatesListBean rqCourseCatesListBean);

    /**
     * Its result type is exactly the payload of SolutionCourseListEvent, so a subscriber can wrap
     * the emitted ResultBody in that event unchanged.
     */
    @POST("api/courses/list")
    Observable<ResultBody<RpCoursesListBean>> coursesList(@Body RqCoursesListBean bean);

    /**
     * Posts a RqCoursesShowBean and parses the reply into RpCoursesShowBean. As with every method
     * here, Retrofit's RxJava2 adapter sends nothing until the Observable is subscribed, and each
     * new subscription sends the request again.
     */
    @POST("api/courses/show")
    Observable<ResultBody<RpCoursesShowBean>> coursesShow(@Body RqCoursesShowBean bean);

    /**
     * Reuses RpMomentTipCreateAliBean, the payload type of momentTipsCreateAli, so changing that
     * bean changes what both the tip call and the course-order call parse.
     */
    @POST("api/courseOrders/create")
    Observable<ResultBody<RpMomentTipCreateAliBean>> courseOrdersCreateAli(@Body RqCourseOrdersCreateBean bean);

    /**
     * Shares its path and request with courseOrdersCreateAli and differs only in parsing the reply
     * as RpMomentTipCreateWxBean, the same type momentTipsCreateWx uses.
     */
    @POST("api/courseOrders/create")
    Observable<ResultBody<RpMomentTipCreateWxBean>> courseOrdersCreateWx(@Body RqCourseOrdersCreateBean bean);

    /**
     * Object as the payload type means no typed data is taken from the reply, so callers should
     * rely only on the ResultBody envelope.
     */
    @POST("api/courseOrders/update")
    Observable<ResultBody<Object>> courseOrdersUpdate(@Body RqCourseOrdersUpdateBean bean);

    /**
     * Lists course orders. The request bean is serialized as the whole POST body, so everything
     * the server reads must be a field of RqCourseOrdersListBean.
     */
    @POST("api/courseOrders/list")
    Observable<ResultBody<RpCourseOrdersListBean>> courseOrdersList(@Body RqCourseOrdersListBean bean);

    /**
     * Declared with a raw ResultBody and no type argument, so its payload is unchecked and use
     * sites get raw-type warnings rather than compile errors on misuse.
     */
    @POST("api/courseFollowings/create")
    Observable<ResultBody> courseFollowCreate(@Body RqCourseFollowCreateBean bean);

    /**
     * Lists followed courses as RpCourseFollowListBean; removing one goes through
     * courseFollowDelete, which takes an id rather than a bean.
     */
    @POST("api/courseFollowings/list")
    Observable<ResultBody<RpCourseFollowListBean>> courseFollowList(@Body RqCourseFollowListBean bean);

    @DELETE("api/courseFollowings/delete")
    Observable<ResultBody<Object>> courseFollowDelete(@Query("id") String id);

    /**
     * Although named courseCatalogs, it posts to the list path and returns
     * RpCourseCatalogsListBean; playing a catalog entry goes through coursePlay.
     */
    @POST("api/courseCatalogs/list")
    Observable<ResultBody<RpCourseCatalogsListBean>> courseCatalogs(@Body RqCourseCatalogsListBean bean);

    /**
     * Posts to courseCatalogs/play and parses RpCoursePlayBean, a different type from the
     * RpVideoPlayBean that videoPlay returns, so its result does not fit VideoPlayEvent.
     */
    @POST("api/courseCatalogs/play")
    Observable<ResultBody<RpCoursePlayBean>> coursePlay(@Body RqCourseCatalogsPlayBean bean);

    /**
     * Uses a raw ResultBody like courseFollowCreate, whereas the matching delete and list calls
     * are typed.
     */
    @POST("api/courseComments/create")
    Observable<ResultBody> courseCommentsCreate(@Body RqCourseCommentsCreateBean bean);

    /**
     * Deletes a course comment by an id in the query string, the same shape as courseFollowDelete
     * and momentsDelete.
     */
    @DELETE("api/courseComments/delete")
    Observable<ResultBody<Object>> courseCommentsDelete(@Query("id") String id);

    /**
     * Lists course comments as RpCourseCommentsListBean, built from the posted
     * RqCourseCommentsListBean.
     */
    @POST("api/courseComments/list")
    Observable<ResultBody<RpCourseCommentsListBean>> courseCommentsList(@Body RqCourseCommentsListBean bean);

    /**
     * Lists attachments here, while the file itself is fetched through
     * DownloadApi.courseAttachmentsDownload on the separate streaming client that DownloadFactory
     * builds.
     */
    @POST("api/courseAttachments/list")
    Observable<ResultBody<RpCourseAttachmentsListBean>> courseAttachmentsList(@Body RqCourseAttachmentsListBean bean);

    /**
     * Returns an untyped Object payload, unlike the typed attachment list, so callers get no typed
     * access to an attachment's details.
     */
    @POST("api/courseAttachments/show")
    Observable<ResultBody<Object>> courseAttachmentsShow(@Body RqCourseAttachmentsShowBean bean);
}
