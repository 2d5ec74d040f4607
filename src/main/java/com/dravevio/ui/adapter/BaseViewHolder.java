/*
 * Base RecyclerView holder that keeps the Context it is given and binds the subclass's @BindView
 * fields with ButterKnife in its constructor. This leaves refreshData as the only step a subclass
 * writes to fill those views from one item.
 */
package com.dravevio.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Recycler View Item基类
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context mContext;

    public BaseViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
    }

    /**
     * 刷新数据
     */
    public abstract void refreshData(T data, int position);
}
