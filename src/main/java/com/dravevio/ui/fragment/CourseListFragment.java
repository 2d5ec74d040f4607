/*
 * Drives one course's chapter list and its buy and follow buttons. Requests go out through
 * MainModel, and the replies come back as EventBus events that are handled on the main thread.
 * Building the view asks whether the course is followed. A course-show event stores the price and
 * then asks whether the course was bought. Tapping a video requests playback, catalog events
 * refill the chapters in place, and the follow label decides whether a tap follows or unfollows.
 */
package com.dravevio.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevio.R;
import com.dravevio.bean.request.RqCourseCatalogsPlayBean;
import com.dravevio.bean.request.RqCourseFollowCreateBean;
import com.dravevio.bean.request.RqCourseFollowListBean;
import com.dravevio.bean.request.RqCourseOrdersCreateBean;
import com.dravevio.bean.request.RqCourseOrdersListBean;
import com.dravevio.bean.response.CoursePlayEvent;
import com.dravevio.bean.response.RpCourseCatalogsListBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.event.CheckCourseBoughtEvent;
import com.dravevio.eventbus.event.CourseCatalogsListEvent;
import com.dravevio.eventbus.event.CourseFollowCreateEvent;
import com.dravevio.eventbus.event.CourseFollowDeleteEvent;
import com.dravevio.eventbus.event.CourseShowEvent;
import com.dravevio.eventbus.event.IsCourseFollowedEvent;
import com.dravevio.eventbus.event.WxPayEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.adapter.CoursesExpandableListAdapter;

import fv.galois.wcbmenu.WCBMenu;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CourseListFragment extends BaseCourseFragment {

    @BindView(R.id.explv_courses)
    ExpandableListView mExplvCourses;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    /**
     * Stays zero until a course-show event arrives; onClick treats any price not above zero as a
     * failed price lookup and opens no payment menu.
     */
    private float price = 0.0f;
    /**
     * Label shown when the course is not bought; onCourseShow rewrites it with the price so
     * onCheckCourseBought can restore it.
     */
    private String buyCourse = "购买课程";
    /**
     * Written only by onCheckCourseBought, so it stays false until a bought check succeeds.
     */
    private boolean bought = false;

    private CoursesExpandableListAdapter mCoursesExpandableListAdapter;
    private String videoId = "";
    /**
     * Id of the follow record taken from the follow-list reply; it is empty until a reply has
     * rows, and unfollowing passes it to the delete call.
     */
    private String followId = "";

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }

    @Override
    int getContentViewId() {
        return R.layout.fragment_course_list;
    }

    @Override
    void initViews(LayoutInflater inflater, View view, ViewGroup container) {
        // Asks for the follow state first so onCourseFollowList can set the follow label and
        // followId.
        RqCourseFollowListBean courseFollowListBean = new RqCourseFollowListBean();
        courseFollowListBean.setCourseId(getCourseId());
        MainModel.isCourseFollowed(courseFollowListBean);
        // onDescription later clears and refills this same list object rather than assigning a new
        // one to mChapters.
        mCoursesExpandableListAdapter = new CoursesExpandableListAdapter(mChapters, this);
        mExplvCourses.setAdapter(mCoursesExpandableListAdapter);
        mExplvCourses.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A chapter without children carries its own video
                if (mChapters.get(groupPosition).getChildren() == null) {
                    setVideoId(mChapters.get(groupPosition).getVideo().getId());
                } else {
                    // Otherwise childPosition indexes the tapped chapter's children to find the
                    // video id.
                    setVideoId(mChapters.get(groupPosition).getChildren().get(childPosition).getId());
                }
                RqCourseCatalogsPlayBean courseCatalogsPlayBean = new RqCourseCatalogsPlayBean(getVideoId());
                MainModel.coursePlay(courseCatalogsPlayBean);
                return true;
            }
        });
    }

    @Override
    void initBeforeView() {

    }

    @Override
    public void reloadView() {

    }

    /**
     * Field initialisers run at construction, so this list is non-null when initViews uses it,
     * even though it is declared further down.
     */
    private List<RpCourseCatalogsListBean.Chapter> mChapters = new ArrayList<>();

    @OnClick({R.id.tv_buy, R.id.tv_follow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                if (price > 0) {
                    // If no bought check has succeeded yet, bought is still false and the menu
                    // opens.
                    if (bought) {
                        Toast.makeText(getContext(), "您已购买此课程", Toast.LENGTH_SHORT).show();
                    } else {
                        // The tapped position indexes this list: the first label picks payment
                        // mode 1 and the Wx order call, and any other label picks mode 2 and the
                        // Ali call.
                        final List<String> payments = new ArrayList<>();
                        payments.add("微信");
                        payments.add("支付宝");
                        final WCBMenu wcbMenu = new WCBMenu(getContext());
                        wcbMenu.setTitle("选择支付方式").setStringList(payments).
                                setItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        wcbMenu.dismiss();
                                        RqCourseOrdersCreateBean courseOrdersCreateBean = new RqCourseOrdersCreateBean();
                                        // Going through String.valueOf gives the float's short
                                        // decimal text, so 9.9f becomes exactly 9.9 rather than
                                        // the binary expansion 9.8999996185… that new
                                        // BigDecimal(9.9f) would hold.
                                        courseOrdersCreateBean.setAmount(new BigDecimal(String.valueOf(price)));
                                        courseOrdersCreateBean.setCourseId(getCourseId());
                                        if (payments.get(i).equals("微信")) {
                                            courseOrdersCreateBean.setPaymentMode(1);
                                            MainModel.courseOrdersCreateWx(courseOrdersCreateBean);
                                        } else {
                                            courseOrdersCreateBean.setPaymentMode(2);
                                            MainModel.courseOrdersCreateAli(courseOrdersCreateBean);
                                        }
                                    }
                                })
                                .show();
                    }
                } else{
                    Toast.makeText(getContext(), "获取价格失败", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_follow:
                // The displayed text is the follow state: the follow label means the course is not
                // followed, and any other text means it is.
                if (mTvFollow.getText().equals("关注")) {
                    RqCourseFollowCreateBean courseFollowCreateBean = new RqCourseFollowCreateBean(getCourseId());
                    MainModel.courseFollowCreate(courseFollowCreateBean);
                } else {
                    // With no record id there is nothing to delete, so only the label and the
                    // toast change and no request is sent.
                    if (followId.length() == 0) {
                        Toast.makeText(getContext(), "取消关注成功", Toast.LENGTH_SHORT).show();
                        mTvFollow.setText("关注");
                    } else {
                        MainModel.courseFollowDelete(followId);
                    }

                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoursePlay(CoursePlayEvent event) {
        if (event != null && event.getEvent() != null && event.getEvent().getStatus().equals("SUCCESS")) {
            if (event.getEvent().getResult().getVideoMeta() != null) {
                mCoursesExpandableListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDescription(CourseCatalogsListEvent event) {
        // A reply without rows leaves the current chapters as they are.
        if (event != null && "SUCCESS".equals(event.getEvent().getStatus()) && event.getEvent().getResult() != null &&
                event.getEvent().getResult().getRows() != null) {
            mChapters.clear();
            mChapters.addAll(event.getEvent().getResult().getRows());
            // Expands only the first chapter, e.g. with three chapters group 0 opens and groups 1
            // and 2 stay closed.
            if (mChapters.size() > 0) {
                mExplvCourses.expandGroup(0);
            }
            mCoursesExpandableListAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckCourseBought(CheckCourseBoughtEvent event) {
        if (event != null && event.getEvent() != null && event.getEvent().getStatus() != null &&
                "SUCCESS".equals(event.getEvent().getStatus()) && event.getEvent().getResult() != null && event.getEvent().getResult().getRows() != null) {
            // Reset on every successful reply, so a later reply whose first row is not status 1
            // clears an earlier bought state.
            bought = false;
            // Only the first row counts, and it must be non-null and have status 1.
            if (event.getEvent().getResult().getRows().size() > 0 && event.getEvent().getResult().getRows().get(0) != null && event.getEvent().getResult().getRows().get(0).getStatus() == 1) {
                bought = true;
            }
            if (bought) {
                mTvBuy.setText("已购买");
            } else {
                // Shows the priced label from onCourseShow, or the default label if no price has
                // arrived yet.
                mTvBuy.setText(buyCourse);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseFollowList(IsCourseFollowedEvent event) {
        if (event != null && "SUCCESS".equals(event.getEvent().getStatus()) && event.getEvent().getResult() != null) {
            // A total of zero or less, null rows or empty rows all mean not followed. Only a
            // non-empty row list sets followed and takes the first row's id; otherwise followId
            // keeps its earlier value.
            boolean followed = true;
            if (event.getEvent().getResult().getTotal() <= 0) {
                followed = false;
            } else if (event.getEvent().getResult().getRows() == null) {
                followed = false;
            } else {
                if (event.getEvent().getResult().getRows().size() > 0) {
                    followId = event.getEvent().getResult().getRows().get(0).getId();
                    followed = true;
                } else {
                    followed = false;
                }
            }
            if (followed) {
                mTvFollow.setText("取消关注");
            } else {
                mTvFollow.setText("关注");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseFollowCreated(CourseFollowCreateEvent event) {
        if (event != null && event.getEvent() != null && "SUCCESS".equals(event.getEvent().getStatus())) {
            // The list is fetched again so followId gets the new record's id, while the label
            // switches at once without waiting for that reply.
            RqCourseFollowListBean courseFollowListBean = new RqCourseFollowListBean();
            courseFollowListBean.setCourseId(getCourseId());
            MainModel.isCourseFollowed(courseFollowListBean);
            mTvFollow.setText("取消关注");
            Toast.makeText(getContext(), "关注成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseFollowDeleted(CourseFollowDeleteEvent event) {
        if (event != null && event.getEvent() != null && "SUCCESS".equals(event.getEvent().getStatus())) {
            RqCourseFollowListBean courseFollowListBean = new RqCourseFollowListBean();
            courseFollowListBean.setCourseId(getCourseId());
            MainModel.isCourseFollowed(courseFollowListBean);
            mTvFollow.setText("关注");
            Toast.makeText(getContext(), "取消关注成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseShow(CourseShowEvent event) {
        if (event != null && event.getEvent() != null && event.getEvent().getStatus().equals("SUCCESS") && event.getEvent().getResult() != null) {
            // A price of 10 gives the label "￥10.0 购买课程", because the float is printed by string
            // concatenation.
            this.price = event.getEvent().getResult().getPrice().floatValue();
            buyCourse = "￥" + price + " 购买课程";
            mTvBuy.setText(buyCourse);
            // The bought check is sent only after a price is stored, so onCheckCourseBought can
            // fall back to the priced label.
            RqCourseOrdersListBean courseOrdersListBean = new RqCourseOrdersListBean();
            courseOrdersListBean.setCourseId(getCourseId());
            courseOrdersListBean.setState(1);
            MainModel.checkCourseBought(courseOrdersListBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPay(WxPayEvent event) {
        if (event != null) {
            // Shows whatever result text the event carries, then checks the purchase again so the
            // bought flag and buy label follow the order outcome.
            Toast.makeText(getContext(), event.getResult(), Toast.LENGTH_SHORT).show();
            RqCourseOrdersListBean courseOrdersListBean = new RqCourseOrdersListBean();
            courseOrdersListBean.setCourseId(getCourseId());
            courseOrdersListBean.setState(1);
            MainModel.checkCourseBought(courseOrdersListBean);
        }
    }
}
