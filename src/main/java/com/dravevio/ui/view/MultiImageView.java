/*
 * Lays out one ImageView per attachment in a fixed three-column grid. setList rebuilds the
 * children and starts each Glide load; onMeasure derives a square cell size from the width and
 * sizes the view to the rows needed; onLayout then places child i at column i % 3 and row i / 3
 * using that cell size. Click listeners read mOnItemClickListener at tap time, so it may be set
 * before or after setList.
 */
package com.dravevio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravevio.bean.response.RpMomentsBean;

import java.util.List;

/**
 * A moment's images in a grid of square cells, three to a row, each loaded through Glide. A tap on
 * an image reports its position to the item listener.
 */
public class MultiImageView extends ViewGroup {

    private static final int COLUMNS = 3;

    private final int mGap;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four dp truncated to pixels: at density 3 the gap is 12 px.
        mGap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setList(List<RpMomentsBean.MomentBean.Attachment> attachments) {
        // Old children are removed first, so a second setList replaces the grid instead of
        // appending to it.
        removeAllViews();
        for (int i = 0; i < attachments.size(); i++) {
            // A final copy of i is captured so each listener reports its own index.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
            addView(imageView);
            Glide.with(getContext()).load(attachments.get(i).getImageUrl()).into(imageView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With width 360, no padding and a 12 px gap, each cell is (360 - 24) / 3 = 112 px; a
        // width too small for the gaps clamps to 0.
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - mGap * (COLUMNS - 1)) / COLUMNS);
        // Ceiling division: 4 images give (4 + 2) / 3 = 2 rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Gaps come only between rows: 2 rows of 112 with a 12 px gap give 236; no images give 0
        // plus padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mGap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Positions use the measured size set in onMeasure, so every cell shares one size and
            // the column gaps match the row gaps.
            int left = getPaddingLeft() + (i % COLUMNS) * (child.getMeasuredWidth() + mGap);
            int top = getPaddingTop() + (i / COLUMNS) * (child.getMeasuredHeight() + mGap);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
