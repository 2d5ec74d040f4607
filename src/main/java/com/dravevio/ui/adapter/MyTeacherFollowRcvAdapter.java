/*
 * Shows the teachers the user follows, one row per TeacherFollowBean, each inflated from
 * item_me_follow_rcv. onBindViewHolder hands the bean at each position to the holder's
 * refreshData. The inner holder supplies the row's text (the teacher's name), its image URL (the
 * teacher's avatar) and a click action that opens TeacherActivity with the teacher id. The adapter
 * uses the list reference it is given, so changes to that list appear only after a notify call,
 * and a null list counts as empty.
 */
package com.dravevio.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravevio.R;
import com.dravevio.bean.response.RpTeacherFollowListBean;
import com.dravevio.ui.activity.TeacherActivity;
import com.dravevio.ui.adapter.holder.BaseRcvHolder;

import java.util.List;

/**
 * <p><b>功能简述：</b>关注教师列表adapter</p>
 */
public class MyTeacherFollowRcvAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Passed to every holder and used to start TeacherActivity, so it must be able to launch
     * activities.
     */
    private Context mContext;
    private List<RpTeacherFollowListBean.TeacherFollowBean> mTeacherFollowBeans;

    public MyTeacherFollowRcvAdapter(Context context, List<RpTeacherFollowListBean.TeacherFollowBean> mTeacherFollowBeans) {
        mContext = context;
        this.mTeacherFollowBeans = mTeacherFollowBeans;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType, and the holder gets the adapter's
        // context rather than the parent's.
        return new TeacherFollowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_follow_rcv, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Assumes position is within the list; a null list never gets here because getItemCount
        // then returns 0.
        holder.refreshData(mTeacherFollowBeans.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mTeacherFollowBeans == null ? 0 : mTeacherFollowBeans.size();
    }

    /**
     * <p><b>功能简述：</b>教师关注列表holder</p>
     */
    public class TeacherFollowHolder extends BaseRcvHolder<RpTeacherFollowListBean.TeacherFollowBean> {
        public TeacherFollowHolder(View view, Context context) {
            super(view, context);
        }

        @Override
        protected void onClick(RpTeacherFollowListBean.TeacherFollowBean teacherFollowBean) {
            // Both the follow bean and its teacher must be present, otherwise the tap does
            // nothing.
            if (teacherFollowBean != null && teacherFollowBean.getTeacher() != null) {
                Intent intent = new Intent(mContext, TeacherActivity.class);
                // The "teacherId" key must match the key the receiving activity reads.
                intent.putExtra("teacherId", teacherFollowBean.getTeacher().getId());
                mContext.startActivity(intent);
            }
        }

        @Override
        protected String getText(RpTeacherFollowListBean.TeacherFollowBean teacherFollowBean) {
            // A null bean or a null teacher gives an empty string, but a teacher whose name is
            // null still returns null.
            return teacherFollowBean == null ? "" : teacherFollowBean.getTeacher() == null ? "" : teacherFollowBean.getTeacher().getName();
        }

        @Override
        protected String getImageUrl(RpTeacherFollowListBean.TeacherFollowBean teacherFollowBean) {
            return teacherFollowBean == null ? "" : teacherFollowBean.getTeacher() == null ? "" : teacherFollowBean.getTeacher().getAvatar();
        }
    }
}
