/*
 * Shows activities in a RecyclerView as cards with an image, start time, title and a state label
 * worked out from the start and end times. onCreateViewHolder inflates item_activities into an
 * ActivitiesViewHolder, and the BaseViewHolder constructor binds its views. onBindViewHolder then
 * hands each list item to that holder's refreshData. A click on a card opens WebViewActivity with
 * a url extra built from the activity's id.
 */
package com.dravevio.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.bean.response.RpActivitiesListBean;
import com.dravevio.ui.activity.WebViewActivity;
import com.dravevio.ui.utils.DisplayUtil;
import com.dravevio.utils.GlideRoundTransform;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ActivitiesRcvAdapter extends RecyclerView.Adapter<BaseViewHolder<RpActivitiesListBean.Activities>> {
    private Context mContext;
    /**
     * Held by reference. A null list gives zero items, so onBindViewHolder, which does not check
     * for null, is not called then.
     */
    private List<RpActivitiesListBean.Activities> mActivities;

    public ActivitiesRcvAdapter(Context context, List<RpActivitiesListBean.Activities> activities) {
        mContext = context;
        mActivities = activities;
    }

    @Override
    public BaseViewHolder<RpActivitiesListBean.Activities> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The holder gets the adapter's mContext rather than the parent's context, so its Glide
        // loads and startActivity use that Context.
        return new ActivitiesViewHolder(inflater.inflate(R.layout.item_activities, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<RpActivitiesListBean.Activities> holder, int position) {
        // All per-row work is in refreshData; a recycled holder receives a different item on each
        // bind.
        holder.refreshData(mActivities.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mActivities == null ? 0 : mActivities.size();
    }

    public class ActivitiesViewHolder extends BaseViewHolder<RpActivitiesListBean.Activities> {
        @BindView(R.id.tv_activities_title)
        TextView mTvTitle;
        @BindView(R.id.tv_activities_date)
        TextView mTvDate;
        @BindView(R.id.iv_activities_img)
        ImageView mIvImg;
        @BindView(R.id.tv_activity_state)
        TextView mTvState;

        /**
         * The item last passed to refreshData; onClick reads its id, so a row must be bound before
         * a click. It hides the adapter's list field of the same name inside this class.
         */
        RpActivitiesListBean.Activities mActivities;


        public ActivitiesViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void refreshData(RpActivitiesListBean.Activities data, int position) {
            mActivities = data;
            // A null item is stored, but the views keep whatever the previous bind wrote.
            if (data != null) {
                // Full-width image: DraveVioApp.width less 16dp, with height half of that. For
                // example, 1080 with 48px gives 1032×516 px.
                int width = DraveVioApp.width - DisplayUtil.dip2px(mContext, 16);
                ViewGroup.LayoutParams params = mIvImg.getLayoutParams();
                params.width = width;
                params.height = width / 2;
                mIvImg.setLayoutParams(params);
                RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(mContext, 4));
                Glide.with(mContext)
                        .load(data.getImageUrl())
                        .apply(options)
                        .into(mIvImg);
                mTvDate.setText(data.getStartAt());
                mTvTitle.setText(data.getTitle());
                // Start and end are parsed as "yyyy-MM-dd HH:mm" in the default time zone. Before
                // start shows 未开始 (not started), after end 已结束 (ended), otherwise 进行中 (in
                // progress). Both boundary instants count as in progress. If either string fails
                // to parse, mTvState is left empty.
                try {
                    // Reads the stored field, which equals data at this point.
                    // DateFormat.parse(String) needs only a leading match, so extra trailing text
                    // such as seconds is ignored.
                    Date startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(mActivities.getStartAt());
                    Date endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(mActivities.getEndAt());
                    long startTime = startDate.getTime();
                    long endTime = endDate.getTime();
                    // Once parsed, all three values are epoch milliseconds, so the time zone only
                    // matters while parsing.
                    long curTime = System.currentTimeMillis();
                    String text;
                    if (startTime > curTime) {
                        text = "未开始";
                    } else if (curTime > endTime) {
                        text = "已结束";
                    } else {
                        text = "进行中";
                    }
                    mTvState.setText(text);
                } catch (ParseException e) {
                    e.printStackTrace();
                    mTvState.setText("");
                }
            }
        }

        @OnClick
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_activities_item:
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    // The page address is a fixed base followed by the activity id, passed under
                    // the key "url".
                    intent.putExtra("url", "http://api.school.example/activities/" + mActivities.getId());
                    mContext.startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }


}
