// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which
// no registry here serves: a container around one list, its only child. Pulled down at the top of
// the list it calls the refresh listener; pulled up at the end while load-more is on, the load-more
// listener; with auto load-more on as well, scrolling the list to its end loads more. The list
// follows the finger while pulled, and each call stays busy until its finish call.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** How far, in dp, the finger must pull to refresh or load. */
    private static final int TRIGGER_DP = 60;

    private final int mTouchSlop;
    private final int mTrigger;
    private boolean mEnableLoadmore = true;
    private boolean mEnableAutoLoadmore = true;
    private boolean mEnableOverScrollDrag = true;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadmoreListener mOnLoadmoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;
    /** 1 while the list is pulled down, -1 while pulled up, 0 otherwise. */
    private int mPull;

    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    View list = getList();
                    if (mEnableAutoLoadmore && list != null && list.canScrollVertically(-1)
                            && !list.canScrollVertically(1)) {
                        loadmore();
                    }
                }
            };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (TRIGGER_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void setEnableLoadmore(boolean enabled) {
        mEnableLoadmore = enabled;
    }

    @Override
    public void setEnableAutoLoadmore(boolean enabled) {
        mEnableAutoLoadmore = enabled;
    }

    /** Whether the list may be pulled past its ends when that neither refreshes nor loads. */
    public void setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    @Override
    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mOnLoadmoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        mRefreshing = false;
    }

    @Override
    public void finishLoadmore() {
        mLoading = false;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mPull = pullOf(ev.getY() - mDownY);
        }
        return mPull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        View list = getList();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPull == 0) {
                    mPull = pullOf(dy);
                }
                if (mPull != 0 && list != null) {
                    list.setTranslationY((mPull > 0 ? Math.max(dy, 0) : Math.min(dy, 0)) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mPull > 0 && dy >= mTrigger) {
                    refresh();
                } else if (mPull < 0 && -dy >= mTrigger) {
                    loadmore();
                }
                // falls through
            case MotionEvent.ACTION_CANCEL:
                mPull = 0;
                if (list != null) {
                    list.setTranslationY(0);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private View getList() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** The pull that a drag of dy starts: 1 down at the top, -1 up at the end, else 0. */
    private int pullOf(float dy) {
        View list = getList();
        if (list == null || mRefreshing || mLoading) {
            return 0;
        }
        if (dy > mTouchSlop && !list.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -mTouchSlop && !list.canScrollVertically(1) && (mEnableLoadmore || mEnableOverScrollDrag)) {
            return -1;
        }
        return 0;
    }

    private void refresh() {
        if (mOnRefreshListener != null) {
            mRefreshing = true;
            mOnRefreshListener.onRefresh(this);
        }
    }

    private void loadmore() {
        if (mEnableLoadmore && !mLoading && !mRefreshing && mOnLoadmoreListener != null) {
            mLoading = true;
            mOnLoadmoreListener.onLoadmore(this);
        }
    }
}
