/*
 * Supplies an adapter-backed widget with one cell per post, showing its title, its author prefixed
 * by "来源：" and its image. getView reuses convertView when one is given. A ButterKnife-bound
 * ViewHolder is kept in the view's tag, so view lookups happen once for each inflated view. The
 * list passed in is used directly, and a null list reports zero items.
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
import com.bumptech.glide.request.RequestOptions;
import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.bean.response.RpPostsListBean;
import com.dravevio.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class CateNewsGridAdapter extends BaseAdapter {

    /**
     * The empty list assigned here is replaced by whatever the constructor receives, including
     * null.
     */
    private List<RpPostsListBean.Posts> mPostsList = new ArrayList<>();

    public CateNewsGridAdapter(List<RpPostsListBean.Posts> list) {
        mPostsList = list;
    }

    @Override
    public int getCount() {
        return mPostsList == null ? 0 : mPostsList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list; any other position goes straight to List.get.
        return mPostsList == null || mPostsList.size() == 0 ? null : mPostsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_several, parent, false);
            // Binding fills the holder's fields once per inflated view, and the tag lets recycled
            // views skip this.
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //标题
        viewHolder.mTvTitle.setText(mPostsList.get(position).getTitle());

        //来源
        viewHolder.mTvFrom.setText("来源：" + mPostsList.get(position).getAuthor());

        //内容图
        ViewGroup.LayoutParams layoutParams = viewHolder.mIvImg.getLayoutParams();
        // Image height is a quarter of DraveVioApp.width: for example, a width of 1080 gives 270.
        layoutParams.height = DraveVioApp.width / 4;
        viewHolder.mIvImg.setLayoutParams(layoutParams);
        // A new RequestOptions is built on every getView call.
        RequestOptions requestOptions = new RequestOptions().transform(new GlideRoundTransform(parent.getContext(), 4));
        Glide.with(parent.getContext()).load(mPostsList.get(position).getImageUrl()).apply(requestOptions).into(viewHolder.mIvImg);

        return convertView;
    }


    class ViewHolder {

        @BindView(R.id.iv_several_image)
        public ImageView mIvImg;
        @BindView(R.id.tv_several_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_several_from)
        public TextView mTvFrom;

    }
}
