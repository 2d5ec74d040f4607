/*
 * Me-list row of divider type that carries no data beyond its type.
 */
package com.dravevio.ui.adapter.item;

public class MeDividerItem extends BaseMeItem {
    public MeDividerItem() {
        super(TYPE_DIVIDER);
    }
}
