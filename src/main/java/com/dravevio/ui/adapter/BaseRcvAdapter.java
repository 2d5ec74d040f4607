/*
 * Base for RecyclerView adapters whose items are BaseItem values. getItemViewType passes each
 * item's getItemType to RecyclerView, which then hands that value to the subclass's
 * onCreateViewHolder to choose a holder. Binding passes the item and its position to the holder's
 * refreshData.
 */
package com.dravevio.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.dravevio.ui.adapter.item.BaseItem;

import java.util.List;

public abstract class BaseRcvAdapter<T extends BaseItem> extends RecyclerView.Adapter<BaseViewHolder> {

    List<T> mList;
    Context mContext;

    public BaseRcvAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        T data = mList.get(position);
        holder.refreshData(data, position);
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

}
