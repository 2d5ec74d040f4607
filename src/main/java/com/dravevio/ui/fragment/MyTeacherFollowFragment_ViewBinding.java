/*
 * Connects MyTeacherFollowFragment to its inflated layout. The constructor looks up the empty
 * view, the RecyclerView and the refresh layout by id under source and writes them into the
 * fragment's package-private fields, and unbind nulls them again.
 */
package com.dravevio.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravevio.R;

public class MyTeacherFollowFragment_ViewBinding implements Unbinder {
    private MyTeacherFollowFragment target;

    @UiThread
    public MyTeacherFollowFragment_ViewBinding(MyTeacherFollowFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or the view is of another type, and
        // the message names the field.
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
        target.mRcvTeacher = Utils.findRequiredViewAsType(source, R.id.rcv_my_follow, "field 'mRcvTeacher'", RecyclerView.class);
        target.mSmrfTeacher = Utils.findRequiredViewAsType(source, R.id.smrf_my_follow, "field 'mSmrfTeacher'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTeacherFollowFragment target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlEmpty = null;
        target.mRcvTeacher = null;
        target.mSmrfTeacher = null;
    }
}
