/*
 * Shows a mixed list of solution items as three row kinds: a rotating ad banner, a course row and
 * an empty placeholder. onCreateViewHolder picks the layout and holder from the view type, and
 * each holder's refreshData fills its views from the matching item subtype. Banner and course
 * images are sized from the screen dimensions in DraveVioApp, and the same width and height go
 * into the image URL's resize query. Tapping a banner opens WebViewActivity with the ad's path;
 * tapping a course opens CourseActivity with its id.
 */
package com.dravevio.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.bean.response.RpAdsListBean;
import com.dravevio.ui.activity.CourseActivity;
import com.dravevio.ui.activity.WebViewActivity;
import com.dravevio.ui.adapter.item.BaseSolutionItem;
import com.dravevio.ui.adapter.item.SolutionBannerItem;
import com.dravevio.ui.adapter.item.SolutionCourseItem;
import com.dravevio.ui.utils.GlideImageLoader;
import com.dravevio.utils.GlideRoundTransform;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class CateSolutionRcvAdapter extends BaseRcvAdapter<BaseSolutionItem> {

    public CateSolutionRcvAdapter(Context context, List<BaseSolutionItem> itemList) {
        super(context, itemList);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder viewHolder = null;
        switch (viewType) {
            case BaseSolutionItem.TYPE_BANNER: // banner
                View bannerView = inflater.inflate(R.layout.layout_banner, parent,false);
                viewHolder = new BannerViewHolder(bannerView, mContext);
                break;
            case BaseSolutionItem.TYPE_COURSES: // course
                View courseListView = inflater.inflate(R.layout.item_solution_course, parent, false);
                viewHolder = new SolutionListViewHolder(courseListView, mContext);
                break;
            case BaseSolutionItem.TYPE_EMPTY: // empty
                View emptyView = inflater.inflate(R.layout.item_solution_empty, parent, false);
                viewHolder = new SolutionEmptyHolder(emptyView, mContext);
                break;
        }

        return viewHolder;
    }

    public class BannerViewHolder extends BaseViewHolder<SolutionBannerItem> {
        @BindView(R.id.banner_home)
        public Banner mBanner;

        /**
         * Rebuilt from scratch on each refreshData so a recycled holder does not keep the previous
         * item's URLs.
         */
        private List<String> mUrls = new ArrayList<>();

        public BannerViewHolder(View itemView, Context context) {
            super(itemView, context);
            // Style, image loader and a 5000 ms slide interval are set once per holder, not on
            // every bind.
            mBanner.setBannerStyle(1);
            mBanner.setImageLoader(new GlideImageLoader());
            mBanner.setDelayTime(5000);//设置轮播时间
        }

        @Override
        public void refreshData(SolutionBannerItem data, int position) {
            mUrls.clear();
            ViewGroup.LayoutParams bannerLp = mBanner.getLayoutParams();
            bannerLp.width = DraveVioApp.width;
            // Height is a quarter of the screen height using integer math: a 1080 by 1920 screen
            // gives a 1080 by 480 banner.
            bannerLp.height = DraveVioApp.height * 2 / 8;
            for (RpAdsListBean.AdsBean adsBean : data.getAdsBeans()) {
                StringBuilder urlSb = new StringBuilder();
                urlSb.append(adsBean.getImageUrl());
                // Each ad URL gets a resize query with the banner's pixel size, for example
                // "?x-oss-process=image/resize,m_mfit,h_480,w_1080" for the sizes above.
                urlSb.append("?x-oss-process=image/resize,m_mfit,h_");
                urlSb.append(bannerLp.height);
                urlSb.append(",w_");
                urlSb.append(bannerLp.width);
                mUrls.add(urlSb.toString());
            }
            mBanner.setLayoutParams(bannerLp);
            // The listener captures this bind's data, so a tap at a position opens that entry of
            // this item's ad list; each bind replaces the listener.
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent = new Intent(mContext,WebViewActivity.class);
                    intent.putExtra("url",data.getAdsBeans().get(position).getPath());
                    mContext.startActivity(intent);
                }
            });
            // The new URL list is handed over after the size is set, then the rotation is started.
            mBanner.update(mUrls);
            mBanner.start();
        }
    }

    public class SolutionListViewHolder extends BaseViewHolder<SolutionCourseItem> {
        @BindView(R.id.ll_solution_course)
        LinearLayout mLlSolutionCourse;
        @BindView(R.id.iv_solution_course_img)
        ImageView mIvSolutionImg;
        @BindView(R.id.tv_solution_course_title)
        TextView mTvSolutionTitle;
        @BindView(R.id.tv_solution_course_teacher)
        TextView mTvSolutionTeacher;
        @BindView(R.id.tv_item_solution_comment)
        TextView mTvSolutionComment;
        @BindView(R.id.tv_item_solution_watch)
        TextView mTvSolutionWatch;

        public SolutionListViewHolder(View itemView, Context context) {
            super(itemView, context);

        }

        @Override
        public void refreshData(SolutionCourseItem data, int position) {
            // Set on each bind so a recycled row opens the course of the item it now shows.
            mLlSolutionCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CourseActivity.class);
                    intent.putExtra("courseId", data.getCourses().getId());
                    mContext.startActivity(intent);
                }
            });
            ViewGroup.LayoutParams layoutParams = mIvSolutionImg.getLayoutParams();
            // The thumbnail is a quarter of the screen width wide and a sixth of it high: width
            // 1080 gives 270 by 180, and the same numbers go into the resize query.
            layoutParams.width = DraveVioApp.width / 4;
            layoutParams.height = DraveVioApp.width / 6;
            mIvSolutionImg.setLayoutParams(layoutParams);
            // A new options object is built on every bind, passing 4 to GlideRoundTransform for
            // rounded corners.
            RequestOptions mRequestOptions = new RequestOptions().transform(new GlideRoundTransform(mContext, 4));
            StringBuilder urlSb = new StringBuilder();
            urlSb.append(data.getCourses().getImageUrl());
            urlSb.append("?x-oss-process=image/resize,m_mfit,h_");
            urlSb.append(layoutParams.height);
            urlSb.append(",w_");
            urlSb.append(layoutParams.width);
            Glide.with(mContext).load(urlSb.toString()).apply(mRequestOptions).into(mIvSolutionImg);
            mTvSolutionTitle.setText(data.getCourses().getName());
            mTvSolutionTeacher.setText(data.getCourses().getTeacherName());
            mTvSolutionWatch.setText(String.valueOf(data.getCourses().getViewCount()));

        }
    }

    /**
     * Holder for the empty placeholder layout; binding leaves the inflated view as it is.
     */
    public class SolutionEmptyHolder extends BaseViewHolder<BaseSolutionItem> {

        public SolutionEmptyHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void refreshData(BaseSolutionItem data, int position) {

        }
    }
}
