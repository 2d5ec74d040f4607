/*
 * Each cell shows the LocalMedia at its position by loading getPath() into the cell's ImageView
 * with Glide. New cells are inflated and bound once, then the holder is kept in the view's tag.
 * The list is the caller's own, kept by reference.
 */
package com.dravevio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.dravevio.R;

import java.util.List;

/**
 * The compressed photos of a moment being posted, in CreateMomentActivity's grid.
 */
public class CreateMomentPhotoAdapter extends BaseAdapter {

    private Context mContext;
    private List<LocalMedia> mList;

    public CreateMomentPhotoAdapter(Context context, List<LocalMedia> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no null-list check here, unlike getCount.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_moment_photo, parent, false);
            viewHolder = new ViewHolder();
            // The holder is bound once per new cell and reused through the tag afterwards.
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A load is started on every call, so a recycled cell gets the path for its new position
        // instead of the image it showed before.
        Glide.with(mContext).load(mList.get(position).getPath()).into(viewHolder.mIvPhoto);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.iv_create_moment_photo)
        public ImageView mIvPhoto;
    }
}
