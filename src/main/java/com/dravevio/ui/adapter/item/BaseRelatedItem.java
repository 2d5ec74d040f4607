/*
 * Type codes for related rows: 0 is knowledge posts and 1 is related courses.
 */
package com.dravevio.ui.adapter.item;

public class BaseRelatedItem extends BaseItem {
    //攻略
    public static final int TYPE_KNOWLEDGE = 0;
    public static final int TYPE_RELATED = 1;

    public BaseRelatedItem(int type) {
        super(type);
    }
}
