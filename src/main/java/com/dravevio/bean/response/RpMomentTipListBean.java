package com.dravevio.bean.response;

import java.util.List;

/**
 * Paged tips, of one moment or by one member. Rows reuse the tip type of RpMomentsBean.
 */
public class RpMomentTipListBean {

    /**
     * pageSize : 0
     * pageIndex : 0
     * total : 0
     * rows : [{"id":"string","amount":"number","status":0,"createdAt":"string","createdBy":"string","creator":"string","avatar":"string"}]
     */

    private int pageSize;
    private int pageIndex;
    private int total;
    private List<RpMomentsBean.MomentBean.Tips.Tip> rows;

    public int getPageSize() {
        return pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotal() {
        return total;
    }

    public List<RpMomentsBean.MomentBean.Tips.Tip> getRows() {
        return rows;
    }
}
