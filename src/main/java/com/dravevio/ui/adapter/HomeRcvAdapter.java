/*
 * Picks the holder by view type. TYPE_CATEGORY gets a CategoryHolder on item_home_category, and
 * every other type gets a SeveralHolder on item_home_several. CategoryHolder rebuilds its banner
 * URLs and pager pages from a CategoryItem on each bind, and writes the selected page back into
 * that item. This lets a recycled and rebound row reopen on the same page. SeveralHolder passes
 * the whole item to an inner two-column HomeSeveralRcvAdapter and remembers which kind it shows,
 * for its "see all" button.
 */
package com.dravevio.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevio.R;
import com.dravevio.bean.response.RpAdsListBean;
import com.dravevio.bean.response.RpCourseCatesListBean;
import com.dravevio.ui.activity.CategoryActivity;
import com.dravevio.ui.activity.SeveralActivity;
import com.dravevio.ui.activity.WebViewActivity;
import com.dravevio.ui.adapter.item.BaseHomeItem;
import com.dravevio.ui.adapter.item.CategoryItem;
import com.dravevio.ui.adapter.item.HomeCourseItem;
import com.dravevio.ui.adapter.item.HomePostsItem;
import com.dravevio.ui.utils.GlideImageLoader;
import com.dravevio.ui.view.CateGridView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The Home list: the category row (ads and paged course categories), then the top courses and the
 * new posts, each with its "see all".
 */
public class HomeRcvAdapter extends BaseRcvAdapter<BaseHomeItem> {

    public HomeRcvAdapter(Context context, List<BaseHomeItem> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every type other than TYPE_CATEGORY falls through to SeveralHolder.
        if (viewType == BaseHomeItem.TYPE_CATEGORY) {
            return new CategoryHolder(inflater.inflate(R.layout.item_home_category, parent, false), mContext);
        }
        // TYPE_COURSES and TYPE_POSTS
        return new SeveralHolder(inflater.inflate(R.layout.item_home_several, parent, false), mContext);
    }

    /**
     * The ads in a banner, and below them the course categories, a page of CateGridAdapter per
     * getPageSize() categories.
     */
    public class CategoryHolder extends BaseViewHolder<CategoryItem> {

        @BindView(R.id.banner_home)
        Banner mBanner;
        @BindView(R.id.vp_home_category)
        ViewPager mVpCategory;

        /**
         * Banner image URLs in the same order as the item's ads, so a banner index is also an ads
         * index.
         */
        private List<String> mUrls = new ArrayList<>();
        /**
         * The pages the pager shows. refreshData replaces them with new grid views on each bind.
         */
        private List<View> mPages = new ArrayList<>();
        /**
         * The item bound last. The page listener writes the selected page into it, and it stays
         * null until the first bind.
         */
        private CategoryItem mItem;

        public CategoryHolder(View view, Context context) {
            super(view, context);
            mBanner.setBannerStyle(1);
            mBanner.setImageLoader(new GlideImageLoader());
            // 5000 ms between banner slides.
            mBanner.setDelayTime(5000);
            // The adapter is set once and reads mPages each time it is asked, so refreshData only
            // has to change mPages and notify.
            mVpCategory.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return mPages.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public int getItemPosition(Object object) {
                    // Returning POSITION_NONE makes notifyDataSetChanged destroy and re-create
                    // every page. This is needed because refreshData builds all-new grid views,
                    // which the pager would otherwise never swap in.
                    return POSITION_NONE;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    // The page views are built ahead of time and only attached here. destroyItem
                    // detaches them again.
                    container.addView(mPages.get(position));
                    return mPages.get(position);
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });
            mVpCategory.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // No item is bound yet on the first page callbacks, so they are skipped.
                    if (mItem != null) {
                        mItem.setCurrentIndex(position);
                    }
                }
            });
        }

        @Override
        public void refreshData(final CategoryItem item, int position) {
            mItem = item;
            mUrls.clear();
            for (RpAdsListBean.AdsBean adsBean : item.getAdsBeans()) {
                mUrls.add(adsBean.getImageUrl());
            }
            // Set again on each bind so the click reads the ads of the item now bound, not of an
            // earlier one.
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    // The banner position indexes getAdsBeans directly, which works because mUrls
                    // was filled in that same order.
                    intent.putExtra("url", item.getAdsBeans().get(position).getPath());
                    mContext.startActivity(intent);
                }
            });
            // update swaps in the new URLs and start runs the slideshow. Both are called on every
            // bind.
            mBanner.update(mUrls);
            mBanner.start();

            mPages.clear();
            int size = item.getCourseCateList().size();
            // This makes ceil(size / pageSize) pages. For example, with 10 categories and a page
            // size of 8, i=0 gives 0<10 and i=1 gives 8<10, but i=2 gives 16<10 and stops, so
            // there are 2 pages. Zero categories give no pages.
            for (int i = 0; i * item.getPageSize() < size; i++) {
                CateGridView gridView = new CateGridView(mContext);
                gridView.setNumColumns(4);
                // Each grid gets the full category list together with its own page index and the
                // page size.
                gridView.setAdapter(new CateGridAdapter(item.getCourseCateList(), i, item.getPageSize()));
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position counts within this page's grid, so the category is taken from
                        // that page's adapter, not from the full list.
                        RpCourseCatesListBean.CourseCateBean cate =
                                (RpCourseCatesListBean.CourseCateBean) parent.getAdapter().getItem(position);
                        Intent intent = new Intent(mContext, CategoryActivity.class);
                        intent.putExtra("name", cate.getName());
                        intent.putExtra("cateId", cate.getId());
                        intent.putExtra("teacherId", cate.getTeacherId());
                        mContext.startActivity(intent);
                    }
                });
                mPages.add(gridView);
            }
            // The pager is notified only after mPages has been rebuilt, so the new page count and
            // views are in place.
            mVpCategory.getAdapter().notifyDataSetChanged();
            // The page saved in the item is restored without animation. This comes after the
            // notify so the target page already exists.
            mVpCategory.setCurrentItem(item.getCurrentIndex(), false);
        }
    }

    /**
     * The top courses (HomeCourseItem) or the new posts (HomePostsItem): icon, title, "see all"
     * and the entries in two columns through HomeSeveralRcvAdapter.
     */
    public class SeveralHolder extends BaseViewHolder<BaseHomeItem> {

        @BindView(R.id.iv_home_several_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_home_several_title)
        TextView mTvTitle;
        @BindView(R.id.rcv_home_several)
        RecyclerView mRcvSeveral;

        private HomeSeveralRcvAdapter mSeveralRcvAdapter;
        /**
         * The "type" extra of SeveralActivity: "course" for the courses, "posts" for the posts.
         */
        private String mType;

        public SeveralHolder(View view, Context context) {
            super(view, context);
            // Starts with no list. Data comes later through setHomeItem in refreshData.
            mSeveralRcvAdapter = new HomeSeveralRcvAdapter(context, null);
            // Entries are laid out in two columns.
            mRcvSeveral.setLayoutManager(new GridLayoutManager(context, 2));
            mRcvSeveral.setAdapter(mSeveralRcvAdapter);
            mRcvSeveral.setFocusable(false);
            // Nested scrolling is turned off, so the inner grid doesn't scroll by itself inside
            // the Home list.
            mRcvSeveral.setNestedScrollingEnabled(false);
        }

        @Override
        public void refreshData(BaseHomeItem data, int position) {
            // Any item that isn't TYPE_COURSES is cast to HomePostsItem.
            if (data.getItemType() == BaseHomeItem.TYPE_COURSES) {
                mType = "course";
                mIvIcon.setImageResource(((HomeCourseItem) data).getImgId());
                mTvTitle.setText(((HomeCourseItem) data).getTitle());
            } else {
                mType = "posts";
                mIvIcon.setImageResource(((HomePostsItem) data).getImgId());
                mTvTitle.setText(((HomePostsItem) data).getTitle());
            }
            // The item is handed over before the redraw so the inner adapter draws the new
            // entries.
            mSeveralRcvAdapter.setHomeItem(data);
            mSeveralRcvAdapter.notifyDataSetChanged();
        }

        @OnClick(R.id.tv_see_all)
        public void onClick(View v) {
            Intent intent = new Intent(mContext, SeveralActivity.class);
            // mType is set in refreshData, so a tap before any bind would send a null type.
            intent.putExtra("type", mType);
            mContext.startActivity(intent);
        }
    }
}
