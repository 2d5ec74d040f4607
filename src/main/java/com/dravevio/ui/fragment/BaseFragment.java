package com.dravevio.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.EventBusUtil;

/**
 * Base of every fragment: inflates getContentViewId(), binds the views, and registers on the bus
 * when the class carries @BindEventBus. The binding and the registration end with the view.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtil.register(this);
        }
        initBeforeView();
        initViews(inflater, view, container);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtil.unregister(this);
        }
        mUnbinder.unbind();
        super.onDestroyView();
    }

    abstract int getContentViewId();

    abstract void initBeforeView();

    abstract void initViews(LayoutInflater inflater, View view, ViewGroup container);

    /**
     * Brings the page up to date; MainActivity calls it when the page's tab is selected.
     */
    public abstract void reloadView();
}
