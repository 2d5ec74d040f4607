/*
 * Shows a teacher's page as a vertical list of three fixed items: a header, the teacher's courses
 * and the course attachments. Setup requests the teacher details using the id from the base class.
 * The reply arrives as a TeachersShowEvent, fills all three items, publishes the first course's
 * category name as a title, and then asks whether the teacher is followed. Follow and unfollow
 * replies update the header and ask again, so the header's followed state tracks the server's
 * latest follow list.
 */
package com.dravevio.ui.fragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dravevio.R;
import com.dravevio.bean.request.RqTeacherFollowListBean;
import com.dravevio.bean.request.RqTeachersShowBean;
import com.dravevio.bean.response.RpCoursesListBean;
import com.dravevio.bean.response.RpTeacherFollowCreateBean;
import com.dravevio.bean.response.RpTeacherFollowListBean;
import com.dravevio.bean.response.RpTeachersShowBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.EventBusUtil;
import com.dravevio.eventbus.event.IsTeacherFollowedEvent;
import com.dravevio.eventbus.event.RpTeacherFollowDeleteEvent;
import com.dravevio.eventbus.event.TeachersShowEvent;
import com.dravevio.eventbus.event.TitleGotEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.adapter.CateMainAdapter;
import com.dravevio.ui.adapter.item.BaseCateItem;
import com.dravevio.ui.adapter.item.CateAttachmentItem;
import com.dravevio.ui.adapter.item.CateCourseItem;
import com.dravevio.ui.adapter.item.CateHeaderItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CateMainFragment extends BaseCateFragment {

    @BindView(R.id.rcv_cate_main)
    RecyclerView mRvCateMain;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    private CateMainAdapter mCateMainAdapter;

    /**
     * The handlers cast by position, so the order header, courses, attachments at indexes 0, 1 and
     * 2 must not change; these same instances go to the adapter and are changed in place.
     */
    private List<BaseCateItem> mCateItems = new ArrayList<BaseCateItem>() {{
        add(new CateHeaderItem(null, false));
        add(new CateCourseItem());
        add(new CateAttachmentItem());
    }};

    @Override
    int getContentViewId() {
        return R.layout.fragment_cate_main;
    }

    /**
     * Holds the id returned in the teacher details, not the base class id; it starts empty so the
     * equals call in the follow-list handler has a non-null receiver before details arrive.
     */
    private String teacherId = "";

    @Override
    void initViews(@NonNull LayoutInflater layoutInflater, @NonNull View view, @Nullable ViewGroup viewGroup) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCateMain.setLayoutManager(layoutManager);
        mCateMainAdapter = new CateMainAdapter(getContext(), mCateItems);
        mRvCateMain.setAdapter(mCateMainAdapter);
        mRvCateMain.setFocusable(false);
        // Only the request is sent here; the list is filled later by onTeachersShow when the reply
        // is posted.
        MainModel.teachersShow(new RqTeachersShowBean(getTeacherId()));
    }



    @Override
    void initBeforeView() {

    }

    @Override
    public void reloadView() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeachersShow(TeachersShowEvent event) {
        if (
                event != null &&
                event.getEvent() != null &&
                event.getEvent().getStatus().equals("SUCCESS") &&
                event.getEvent().getResult() != null
        ) {
            // The title comes from the first course only: if three courses have different category
            // names, only the first one's name is sent, and with no courses no title event is
            // sent.
            List<RpCoursesListBean.Course> courses = event.getEvent().getResult().getCourses();
            if (courses != null && courses.size() > 0) {
                RpCoursesListBean.Course courseTmp = courses.get(0);
                if (courseTmp != null) {
                    EventBusUtil.sendEvent(new TitleGotEvent(courseTmp.getCateName()));
                }
            }
            teacherId = event.getEvent().getResult().getId();
            ((CateHeaderItem) mCateItems.get(0)).setRpTeachersShowBean(event.getEvent().getResult());
            ((CateCourseItem) mCateItems.get(1)).setCourses(event.getEvent().getResult().getCourses());
            // The empty message shows only when there are neither courses nor attachments; for
            // example, 0 courses and 2 attachments hides it.
            if ((courses == null || courses.size() == 0) && event.getEvent().getResult().getCourseAttachments().size()==0){
                mTvEmpty.setVisibility(View.VISIBLE);
            }
            else{
                mTvEmpty.setVisibility(View.GONE);
            }
            ((CateAttachmentItem) mCateItems.get(2)).setAttachments(event.getEvent().getResult().getCourseAttachments());
            // One full refresh happens after all three items are updated, rather than one per
            // item.
            mCateMainAdapter.notifyDataSetChanged();

            //判断关注按钮是否置Followed状态
            RqTeacherFollowListBean teacherFollowListBean = new RqTeacherFollowListBean();
            // The follow query needs the id stored above, so it must come after that assignment.
            teacherFollowListBean.setTeacherId(teacherId);
            MainModel.isTeacherFollowed(teacherFollowListBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherFollowList(IsTeacherFollowedEvent teacherFollowListEvent) {
        // Only the first returned row is checked: the header is marked followed and given that
        // follow record only when that row's teacher id equals teacherId; any other reply leaves
        // the header unchanged.
        if (
                teacherFollowListEvent != null &&
                        teacherFollowListEvent.getEvent() != null &&
                        teacherFollowListEvent.getEvent().getStatus() != null &&
                        "SUCCESS".equals(teacherFollowListEvent.getEvent().getStatus())
                        && teacherFollowListEvent.getEvent().getResult() != null
                        && teacherFollowListEvent.getEvent().getResult().getRows() != null
                        && teacherFollowListEvent.getEvent().getResult().getRows().size() > 0
                        && teacherId.equals(teacherFollowListEvent.getEvent().getResult().getRows().get(0).getTeacher().getId())) {
            ((CateHeaderItem) mCateItems.get(0)).setFollowed(true);
            ((CateHeaderItem) mCateItems.get(0)).setTeacherFollowBean(teacherFollowListEvent.getEvent().getResult().getRows().get(0));
            mCateMainAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks the header followed at once, then queries again so onTeacherFollowList can attach the
     * new follow record; until that reply arrives the header has the followed flag but no record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherFollowCreate(RpTeacherFollowCreateBean event) {
        if (
                event != null &&
                        event.getEvent() != null &&
                        event.getEvent().getStatus() != null &&
                        "SUCCESS".equals(event.getEvent().getStatus())
        ) {
            Toast.makeText(getContext(), "关注成功", Toast.LENGTH_SHORT).show();
            ((CateHeaderItem) mCateItems.get(0)).setFollowed(true);
            mCateMainAdapter.notifyDataSetChanged();

            //判断关注按钮是否置Followed状态
            RqTeacherFollowListBean teacherFollowListBean = new RqTeacherFollowListBean();
            teacherFollowListBean.setTeacherId(teacherId);
            MainModel.isTeacherFollowed(teacherFollowListBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherFollowDelete(RpTeacherFollowDeleteEvent event){
        if (
                event != null &&
                        event.getEvent() != null &&
                        event.getEvent().getStatus() != null &&
                        "SUCCESS".equals(event.getEvent().getStatus())
        ) {
            // Clears both the flag and the record; the query that follows can set them again only
            // if its first row still matches this teacher.
            Toast.makeText(getContext(), "取消关注成功", Toast.LENGTH_SHORT).show();
            ((CateHeaderItem) mCateItems.get(0)).setFollowed(false);
            ((CateHeaderItem) mCateItems.get(0)).setTeacherFollowBean(null);
            mCateMainAdapter.notifyDataSetChanged();

            //判断关注按钮是否置Followed状态
            RqTeacherFollowListBean teacherFollowListBean = new RqTeacherFollowListBean();
            teacherFollowListBean.setTeacherId(teacherId);
            MainModel.isTeacherFollowed(teacherFollowListBean);
        }
    }
}
