/*
 * Draws the divider in two steps the RecyclerView calls on each layout: getItemOffsets reserves
 * mSize pixels on the trailing side of every item, and onDraw paints a rectangle into that gap for
 * each attached child. Orientation is compared only with VERTICAL, so any other value takes the
 * horizontal branch.
 */
package com.dravevio.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A 1dp light grey line after each item: below it for a vertical list
 * (LinearLayoutManager.VERTICAL), to its right for a horizontal one.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mOrientation;
    private final int mSize;

    public DividerGridItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        // One dp truncated to whole pixels, at least 1: density 2.75 gives 2 px, density 0.75
        // gives 1 px.
        mSize = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn; each rectangle starts at the child's bottom or right
        // edge, exactly where getItemOffsets left room.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSize, mPaint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom(), mPaint);
            }
        }
    }
}
