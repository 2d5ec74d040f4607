/*
 * Holds a list item's view type, which only the constructor sets.
 */
package com.dravevio.ui.adapter.item;

public class BaseItem {

    private int mItemType = 0;

    public BaseItem(int type) {
        mItemType = type;
    }

    public int getItemType() {
        return mItemType;
    }


}
