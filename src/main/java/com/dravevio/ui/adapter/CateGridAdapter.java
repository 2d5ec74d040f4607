/*
 * Shows one page of course categories in a grid. The full list is shared, and mCurrentIndex with
 * mPageSize pick the slice this adapter covers. Each cell position is turned into a list index by
 * adding mCurrentIndex * mPageSize. Each cell shows the category name and a square icon that Glide
 * loads.
 */
package com.dravevio.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.bean.response.RpCourseCatesListBean;

import java.util.List;

/**
 * 分类列表适配器
 */
public class CateGridAdapter extends BaseAdapter {
    private List<RpCourseCatesListBean.CourseCateBean> mCourseCateBeanList;
    private int mCurrentIndex;
    private int mPageSize;

    public CateGridAdapter(List<RpCourseCatesListBean.CourseCateBean> courseCateList, int currentIndex, int pageSize) {
        mCourseCateBeanList = courseCateList;
        mCurrentIndex = currentIndex;
        mPageSize = pageSize;
    }

    @Override
    public int getCount() {
        // A full page reports mPageSize and the last page reports what is left. Example: 23 items
        // with page size 8 at index 2: 23 is not above 24, so 23 - 16 = 7 cells.
        return mCourseCateBeanList.size() > (mCurrentIndex + 1) * mPageSize ? mPageSize :
                mCourseCateBeanList.size() - mCurrentIndex * mPageSize;
    }

    @Override
    public Object getItem(int position) {
        // Null when the mapped index runs past the list; on that last page, position 7 maps to 23
        // and returns null.
        if (mCourseCateBeanList == null || mCourseCateBeanList.size() == 0 || (mCurrentIndex * mPageSize + position) >= mCourseCateBeanList.size()) {
            return null;
        }
        return mCourseCateBeanList.get(mCurrentIndex * mPageSize + position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list indexes, so a category keeps the same id whichever page shows it.
        return mCurrentIndex * mPageSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Same mapping as getItem but unchecked; getCount keeps positions within the list.
        int index = position + mCurrentIndex * mPageSize;
        viewHolder.tv.setText(mCourseCateBeanList.get(index).getName());
        ViewGroup.LayoutParams layoutParams = viewHolder.iv.getLayoutParams();
        // Square icon with side DraveVioApp.width / 8, e.g. 135 px for 1080. The existing
        // params object is changed in place.
        layoutParams.width = layoutParams.height = DraveVioApp.width / 8;
        // The parent's context is used for Glide because this adapter holds no Context of its own.
        Glide.with(parent.getContext())
                .load(mCourseCateBeanList.get(index).getImageUrl())
                .into(viewHolder.iv);
        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.tv_category_item)
        public TextView tv;
        @BindView(R.id.iv_category_item)
        public ImageView iv;
    }
}
