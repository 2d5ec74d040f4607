/*
 * Type codes for solution-list rows: 0 is the banner, 1 is a single course and 2 is empty.
 */
package com.dravevio.ui.adapter.item;

public class BaseSolutionItem extends BaseItem {

    public static final int TYPE_BANNER = 0;
    public static final int TYPE_COURSES = 1;
    public static final int TYPE_EMPTY = 2;

    public BaseSolutionItem(int type) {
        super(type);
    }

}
