package com.dravevio.ui.adapter.item;

/**
 * An entry of the Me list: icon, title and the activity a tap opens (none when null).
 */
public class MeListItem extends BaseMeItem {

    private int mImgId;
    private String mTitle;
    private Class<?> mActivityClass;

    public MeListItem(int imgId, String title, Class<?> activityClass) {
        super(TYPE_ITEM);
        mImgId = imgId;
        mTitle = title;
        mActivityClass = activityClass;
    }

    public int getImgId() {
        return mImgId;
    }

    public String getTitle() {
        return mTitle;
    }

    public Class<?> getActivityClass() {
        return mActivityClass;
    }
}
