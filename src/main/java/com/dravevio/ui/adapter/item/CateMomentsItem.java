/*
 * Category row of moments type that holds the moment list. The list is null until setMomentBeans
 * is called, so code that reads it must allow for null.
 */
package com.dravevio.ui.adapter.item;

import com.dravevio.bean.response.RpMomentsBean;

import java.util.List;

public class CateMomentsItem  extends BaseCateItem{

    private List<RpMomentsBean.MomentBean> mMomentBeans;

    public CateMomentsItem() {
        super(TYPE_MOMENTS);
    }


    public List<RpMomentsBean.MomentBean> getMomentBeans() {
        return mMomentBeans;
    }

    public void setMomentBeans(List<RpMomentsBean.MomentBean> momentBeans) {
        mMomentBeans = momentBeans;
    }
}
