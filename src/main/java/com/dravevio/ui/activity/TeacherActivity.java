/*
 * Shows one teacher's page. onCreate reads a non-empty "teacherId" extra, sets up a vertical list
 * and requests the teacher's details through MainModel. The reply arrives later as a
 * TeachersShowEvent on the main thread. That handler fills four fixed list sections (header,
 * courses, attachments, moments) and then asks whether the teacher is followed; a matching answer
 * marks the header as followed. Follow-create and follow-delete results set the header's followed
 * flag, show a toast and query the follow state again. All handlers share mCateItems and
 * teacherId, and they rely on the sections staying at indices 0 to 3.
 */
package com.dravevio.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.dravevio.model.MainModel;
import com.dravevio.ui.adapter.TeacherAdapter;
import com.dravevio.ui.adapter.item.BaseCateItem;
import com.dravevio.ui.adapter.item.CateAttachmentItem;
import com.dravevio.ui.adapter.item.CateCourseItem;
import com.dravevio.ui.adapter.item.CateHeaderItem;
import com.dravevio.ui.adapter.item.CateMomentsItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class TeacherActivity extends BaseActivity {
    @BindView(R.id.tv_cate_title)
    TextView mTvTitle;
    @BindView(R.id.rcv_teacher)
    RecyclerView mRcvTeacher;

    private TeacherAdapter mTeacherAdapter;
    /**
     * Fixed four-section list handed to the adapter. The handlers cast by position, so index 0
     * must stay a CateHeaderItem, 1 a CateCourseItem, 2 a CateAttachmentItem and 3 a
     * CateMomentsItem, or a cast throws ClassCastException.
     */
    private List<BaseCateItem> mCateItems = new ArrayList<BaseCateItem>() {
        {
            // The header starts with no teacher data and not followed; the events fill it in
            // later.
            add(new CateHeaderItem(null, false));
            add(new CateCourseItem());
            add(new CateAttachmentItem());
            add(new CateMomentsItem());
        }
    };

    /**
     * Starts as the intent extra and is replaced by the id returned from the details request; the
     * follow query and the follow check both use the current value.
     */
    private String teacherId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing intent, a null id or an empty id closes the activity before any layout is set
        // or any request is sent.
        if (intent == null) {
            finish();
            return;
        }
        teacherId = intent.getStringExtra("teacherId");
        if (teacherId == null) {
            finish();
            return;
        }
        if (teacherId.length() == 0) {
            finish();
            return;
        }

        setContentView(R.layout.activity_teacher);
        ButterKnife.bind(this);
        // Registered before the request below is sent, so the TeachersShowEvent reply can be
        // received.
        EventBusUtil.register(this);
        mTeacherAdapter = new TeacherAdapter(this, mCateItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRcvTeacher.setLayoutManager(linearLayoutManager);
        mRcvTeacher.setAdapter(mTeacherAdapter);
        // Asynchronous; the result is delivered to onTeachersShow.
        MainModel.teachersShow(new RqTeachersShowBean(teacherId));
    }

    @OnClick({R.id.iv_top_bar_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_bar_back:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeachersShow(TeachersShowEvent teachersShowEvent) {
        // Null events, non-"SUCCESS" statuses and null results are ignored, so a failed load
        // leaves the sections empty with no message.
        if (teachersShowEvent != null &&
                teachersShowEvent.getEvent() != null &&
                "SUCCESS".equals(teachersShowEvent.getEvent().getStatus()) &&
                teachersShowEvent.getEvent().getResult() != null
        ) {
            // The title comes from the first course's teacher name. A null or empty course list,
            // or a null first course, leaves the title unchanged.
            List<RpCoursesListBean.Course> courses = teachersShowEvent.getEvent().getResult().getCourses();
            if (courses != null) {
                if (courses.size() > 0) {
                    RpCoursesListBean.Course course = courses.get(0);
                    if (course != null) {
                        mTvTitle.setText(course.getTeacherName());
                    }
                }
            }


            // The id from the server replaces the intent value before the follow query below uses
            // it.
            teacherId = teachersShowEvent.getEvent().getResult().getId();
            ((CateHeaderItem) mCateItems.get(0)).setRpTeachersShowBean(teachersShowEvent.getEvent().getResult());
            ((CateCourseItem) mCateItems.get(1)).setCourses(teachersShowEvent.getEvent().getResult().getCourses());
            ((CateAttachmentItem) mCateItems.get(2)).setAttachments(teachersShowEvent.getEvent().getResult().getCourseAttachments());
            ((CateMomentsItem) mCateItems.get(3)).setMomentBeans(teachersShowEvent.getEvent().getResult().getMoments());
            // A single full refresh after all four sections are updated, so the list redraws once.
            mTeacherAdapter.notifyDataSetChanged();

            // The follow-state query is sent only after the details load, so its answer can be
            // matched against the updated teacherId.
            RqTeacherFollowListBean teacherFollowListBean = new RqTeacherFollowListBean();
            teacherFollowListBean.setTeacherId(teacherId);
            MainModel.isTeacherFollowed(teacherFollowListBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherFollowList(IsTeacherFollowedEvent isTeacherFollowedEvent) {
        // The header is marked followed only when the first returned row's teacher id equals
        // teacherId. An empty row list or another teacher's row leaves the header as it was; this
        // handler never sets the flag back to false.
        if (isTeacherFollowedEvent != null &&
                isTeacherFollowedEvent.getEvent() != null &&
                isTeacherFollowedEvent.getEvent().getStatus() != null &&
                "SUCCESS".equals(isTeacherFollowedEvent.getEvent().getStatus()) &&
                isTeacherFollowedEvent.getEvent().getResult() != null &&
                isTeacherFollowedEvent.getEvent().getResult().getRows() != null &&
                isTeacherFollowedEvent.getEvent().getResult().getRows().size() > 0 &&
                teacherId.equals(isTeacherFollowedEvent.getEvent().getResult().getRows().get(0).getTeacher().getId())
        ) {
            ((CateHeaderItem) mCateItems.get(0)).setFollowed(true);
            ((CateHeaderItem) mCateItems.get(0)).setTeacherFollowBean(isTeacherFollowedEvent.getEvent().getResult().getRows().get(0));
            mTeacherAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherFollowCreate(RpTeacherFollowCreateBean rpTeacherFollowCreateBean) {
        if (rpTeacherFollowCreateBean != null &&
                rpTeacherFollowCreateBean.getEvent() != null &&
                rpTeacherFollowCreateBean.getEvent().getStatus() != null &&
                "SUCCESS".equals(rpTeacherFollowCreateBean.getEvent().getStatus())
        ) {
            // The header flips to followed at once, and the follow query below then supplies the
            // follow record for it.
            Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show();
            ((CateHeaderItem) mCateItems.get(0)).setFollowed(true);
            mTeacherAdapter.notifyDataSetChanged();
            RqTeacherFollowListBean teacherFollowListBean = new RqTeacherFollowListBean();
            teacherFollowListBean.setTeacherId(teacherId);
            MainModel.isTeacherFollowed(teacherFollowListBean);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherFollowDelete(RpTeacherFollowDeleteEvent rpTeacherFollowDeleteEvent) {
        if (rpTeacherFollowDeleteEvent != null &&
                rpTeacherFollowDeleteEvent.getEvent() != null &&
                rpTeacherFollowDeleteEvent.getEvent().getStatus() != null &&
                "SUCCESS".equals(rpTeacherFollowDeleteEvent.getEvent().getStatus())
        ) {
            // Clearing both the flag and the record returns the header to its unfollowed state.
            // The query after it sets followed again only if the server still returns a matching
            // row.
            Toast.makeText(this, "取消关注成功", Toast.LENGTH_SHORT).show();
            ((CateHeaderItem) mCateItems.get(0)).setFollowed(false);
            ((CateHeaderItem) mCateItems.get(0)).setTeacherFollowBean(null);
            mTeacherAdapter.notifyDataSetChanged();
            RqTeacherFollowListBean teacherFollowListBean = new RqTeacherFollowListBean();
            teacherFollowListBean.setTeacherId(teacherId);
            MainModel.isTeacherFollowed(teacherFollowListBean);
        }
    }
}
