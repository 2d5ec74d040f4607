/*
 * Declares the home-list type codes 0 to 3, for the banner, category, courses and posts rows.
 */
package com.dravevio.ui.adapter.item;

public class BaseHomeItem extends BaseItem {

    public static final int TYPE_BANNER = 0;
    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_COURSES = 2;
    public static final int TYPE_POSTS = 3;

    public BaseHomeItem(int itemType) {
        super(itemType);
    }

}
