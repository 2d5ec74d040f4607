/*
 * Home-list row of category type. It holds ads and a list of course categories, both of which
 * start empty, plus paging state: a page size of 8 and a current index of 0. The item only stores
 * these values. Any paging over the category list is done by the code that reads them.
 */
package com.dravevio.ui.adapter.item;

import com.dravevio.bean.response.RpAdsListBean;
import com.dravevio.bean.response.RpCourseCatesListBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryItem extends BaseHomeItem {


    private List<RpAdsListBean.AdsBean>        mAdsBeans           = new ArrayList<>();
    /**
     * The default is 8 entries per page, and setPageSize stores whatever value it is given.
     */
    private int                                mPageSize           = 8;
    /**
     * This starts at 0, and setCurrentIndex stores its value as given, with no check against the
     * list size.
     */
    private int                                mCurrentIndex       = 0;
    private List<RpCourseCatesListBean.CourseCateBean> mCourseCateList     = new ArrayList<>();

    public CategoryItem() {
        super(TYPE_CATEGORY);
    }

    public List<RpAdsListBean.AdsBean> getAdsBeans() {
        return mAdsBeans;
    }

    public void setAdsBeans(List<RpAdsListBean.AdsBean> adsBeans) {
        mAdsBeans = adsBeans;
    }

    public List<RpCourseCatesListBean.CourseCateBean> getCourseCateList() {
        return mCourseCateList;
    }

    public void setCourseCateList(List<RpCourseCatesListBean.CourseCateBean> courseCateList) {
        mCourseCateList = courseCateList;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
    }
}
