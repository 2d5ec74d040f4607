/*
 * Base class for the adapters' row holders: the constructor keeps the context and binds the
 * @BindView fields, and subclasses fill the row in refreshData.
 */
package com.dravevio.ui.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected Context mContext;

    public BaseViewHolder(View view, Context context) {
        super(view);
        mContext = context;
        // Binding goes by the runtime class, so a subclass's fields are set before the subclass
        // constructor body runs.
        ButterKnife.bind(this, view);
    }

    public abstract void refreshData(T data, int position);

}
