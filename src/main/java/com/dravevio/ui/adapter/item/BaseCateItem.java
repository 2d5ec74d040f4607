/*
 * Declares the type codes 0 to 3 used by the header, course, attachment and moments items.
 */
package com.dravevio.ui.adapter.item;

public class BaseCateItem extends BaseItem {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_COURSE = 1;
    public static final int TYPE_ATTACHMENT = 2;
    public static final int TYPE_MOMENTS = 3;

    public BaseCateItem(int type) {
        super(type);
    }



}
