/*
 * Solution-list banner row that holds the ads to show. The list starts empty rather than null, and
 * setAdsBeans stores the given list by reference.
 */
package com.dravevio.ui.adapter.item;

import com.dravevio.bean.response.RpAdsListBean;

import java.util.ArrayList;
import java.util.List;

public class SolutionBannerItem extends BaseSolutionItem {

    private List<RpAdsListBean.AdsBean>   mAdsBeans = new ArrayList<>();

    public SolutionBannerItem() {
        super(TYPE_BANNER);
    }

    public List<RpAdsListBean.AdsBean> getAdsBeans() {
        return mAdsBeans;
    }

    public void setAdsBeans(List<RpAdsListBean.AdsBean> adsBeans) {
        mAdsBeans = adsBeans;
    }
}
