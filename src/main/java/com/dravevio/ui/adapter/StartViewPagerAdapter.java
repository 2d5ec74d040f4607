/*
 * Pages through a fixed list of ImageViews: instantiateItem adds the view for a position to the
 * pager's container and destroyItem removes it again. The view itself is the page key that the
 * pager hands back.
 */
package com.dravevio.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * The pages of the start guide: one given ImageView a page.
 */
public class StartViewPagerAdapter extends PagerAdapter {

    private List<ImageView> mImageViews;

    public StartViewPagerAdapter(List<ImageView> imageViews) {
        mImageViews = imageViews;
    }

    @Override
    public int getCount() {
        return mImageViews == null ? 0 : mImageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the very view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so destroyItem must remove it before the pager can add
        // it again for the same position.
        container.addView(mImageViews.get(position));
        return mImageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
