/*
 * Feeds a list of activities to an AdapterView as grid cells, each showing a title, a start time
 * and an image that Glide loads. getView inflates item_activities only when no recycled view is
 * offered. It then binds a new ViewHolder with ButterKnife and keeps it in the view's tag, so
 * later calls for a recycled view reuse the holder. The list is kept as the same reference the
 * caller passed in, and every call reads it from there.
 */
package com.dravevio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.bean.response.RpActivitiesListBean;
import com.dravevio.ui.utils.DisplayUtil;
import com.dravevio.utils.GlideRoundTransform;

import java.util.List;

/**
 * 活动列表适配器
 */
public class ActivitiesGridAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * A null list makes getCount return 0, so getView is not asked for rows.
     */
    private List<RpActivitiesListBean.Activities> mActivities;

    public ActivitiesGridAdapter(Context context, List<RpActivitiesListBean.Activities> activities) {
        mContext = context;
        mActivities = activities;
    }

    @Override
    public int getCount() {
        return mActivities == null ? 0 : mActivities.size();
    }

    @Override
    public Object getItem(int position) {
        // Null or empty lists give null; any other position goes straight to List.get without a
        // range check.
        if (mActivities == null || mActivities.size() == 0) {
            return null;
        }
        return mActivities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot and not the activity when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // No recycled row: inflate with attachToRoot false so the parent's layout params apply
        // while the AdapterView adds the view itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activities, parent, false);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            // The tag carries the holder so the else branch can reach the bound views without
            // looking them up again.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mTvTitle.setText(mActivities.get(position).getTitle());
        viewHolder.mTvDate.setText(mActivities.get(position).getStartAt());
        // The image is half of DraveVioApp.width less 16dp wide and half that high. For
        // example, 1080 with 16dp = 48px gives 492×246 px. Integer division drops odd remainders.
        int width = DraveVioApp.width / 2 - DisplayUtil.dip2px(mContext, 16);
        // The existing params object is edited, then set back, so the ImageView asks for a new
        // layout with the new size.
        ViewGroup.LayoutParams params = viewHolder.mIvImg.getLayoutParams();
        params.width = width;
        params.height = width / 2;
        viewHolder.mIvImg.setLayoutParams(params);
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(mContext, 4));
        // Glide loads the image URL through a GlideRoundTransform built from mContext and 4; on a
        // recycled view this request replaces the one started for its previous position.
        Glide.with(mContext)
                .load(mActivities.get(position).getImageUrl())
                .apply(options)
                .into(viewHolder.mIvImg);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_activities_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_activities_date)
        public TextView mTvDate;
        @BindView(R.id.iv_activities_img)
        public ImageView mIvImg;
    }
}
