/*
 * Drives a mixed list of solution items in a RecyclerView through three row kinds chosen by
 * viewType: an ad banner carousel, a course row, and an empty placeholder. onCreateViewHolder
 * picks the holder class and layout, and each holder's refreshData fills its views from the item
 * it is handed. Banner taps open WebViewActivity with the ad's path as "url", and course row taps
 * open CourseActivity with the course id. Image and banner sizes are derived from the screen
 * dimensions stored in DraveVioApp.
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

public class CateSolutionAdapter extends BaseRcvAdapter<BaseSolutionItem> {

    public CateSolutionAdapter(Context context, List<BaseSolutionItem> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
        // Any viewType other than the three item constants leaves this null, and null is what gets
        // returned.
        BaseViewHolder viewHolder=null;
        switch (viewType){
            case BaseSolutionItem.TYPE_BANNER:
                viewHolder=new BannerViewHolder(layoutInflater.inflate(R.layout.layout_banner,parent,false),mContext);
                break;
            case BaseSolutionItem.TYPE_COURSES:
                viewHolder=new SolutionListViewHolder(layoutInflater.inflate(R.layout.item_solution_course,parent,false),mContext);
                break;
            case BaseSolutionItem.TYPE_EMPTY:
                viewHolder=new SolutionEmptyHolder(layoutInflater.inflate(R.layout.item_solution_empty,parent,false),mContext);
                break;
        }

        return viewHolder;
    }

    public class BannerViewHolder extends BaseViewHolder<SolutionBannerItem>{

        /**
         * Reused across binds, and cleared at the start of each refresh so URLs from an earlier
         * item do not pile up.
         */
        private List<String> mUrls=new ArrayList<>();

        @BindView(R.id.banner_home)
        public Banner mBanner;
        public BannerViewHolder(View view, Context context) {
            super(view, context);
            // These calls need mBanner to be bound by the time super(view, context) returns;
            // otherwise they throw NullPointerException.
            mBanner.setBannerStyle(1);
            mBanner.setImageLoader(new GlideImageLoader());
            mBanner.setDelayTime(5000);
        }

        @Override
        public void refreshData(SolutionBannerItem banner, int position) {
            mUrls.clear();
            // URLs are added in the same order as getAdsBeans, so the carousel index passed to
            // OnBannerClick selects the matching ad.
            for (RpAdsListBean.AdsBean adsBean : banner.getAdsBeans()) {
                mUrls.add(adsBean.getImageUrl());
            }
            ViewGroup.LayoutParams lp=mBanner.getLayoutParams();
            // The banner height is a quarter of the stored screen height, using integer
            // arithmetic: for example, 1920 * 2 / 8 = 480.
            lp.height=DraveVioApp.height*2/8;
            mBanner.setLayoutParams(lp);
            //设置监听
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    //初始化用来跳转的界面
                    Intent intent = new Intent(mContext,WebViewActivity.class);
                    //传入参数
                    intent.putExtra("url",banner.getAdsBeans().get(position).getPath());
                    //启动跳转
                    mContext.startActivity(intent);
                }
            });

            //更新图片
            mBanner.update(mUrls);
            //开始轮播
            mBanner.start();
        }
    }

    public class SolutionListViewHolder extends BaseViewHolder<SolutionCourseItem>{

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

        public SolutionListViewHolder(View view, Context context) {
            super(view, context);
        }

        @Override
        public void refreshData(SolutionCourseItem data, int position) {
            // A new listener is made on each bind and captures this row's item, so a recycled row
            // opens the course it currently shows.
            mLlSolutionCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, CourseActivity.class);
                    intent.putExtra("courseId",data.getCourses().getId());
                    mContext.startActivity(intent);
                }
            });
            ViewGroup.LayoutParams lp=mIvSolutionImg.getLayoutParams();
            // The image height is one sixth of the stored screen width, for example 1080 / 6 =
            // 180; integer division drops any remainder.
            lp.height= DraveVioApp.width/6;
            mIvSolutionImg.setLayoutParams(lp);
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new GlideRoundTransform(mContext,4));
            Glide.with(mContext).load(data.getCourses().getImageUrl()).apply(requestOptions).into(mIvSolutionImg);
            mTvSolutionTitle.setText(data.getCourses().getName());
            mTvSolutionTeacher.setText(data.getCourses().getTeacherName());
            // String.valueOf turns the count into text first; setText with a bare int would treat
            // it as a string resource id instead.
            mTvSolutionWatch.setText(String.valueOf(data.getCourses().getViewCount()));
        }
    }
    /**
     * A placeholder row with nothing to fill, so refreshData ignores its arguments.
     */
    public class SolutionEmptyHolder extends BaseViewHolder<BaseSolutionItem>{
        public SolutionEmptyHolder(View view, Context context) {
            super(view, context);
        }

        @Override
        public void refreshData(BaseSolutionItem data, int position) {
        }
    }
}
