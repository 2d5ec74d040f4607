/*
 * Type codes for the me-list: 0 is a divider row and 1 is an ordinary item.
 */
package com.dravevio.ui.adapter.item;

public class BaseMeItem extends BaseItem {

    public static final int TYPE_DIVIDER = 0;
    public static final int TYPE_ITEM = 1;

    public BaseMeItem(int type) {
        super(type);
    }
}
