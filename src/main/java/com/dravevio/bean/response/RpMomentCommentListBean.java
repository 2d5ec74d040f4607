package com.dravevio.bean.response;

import java.util.List;

/**
 * Paged comments of one moment. Rows reuse the comment type of RpMomentsBean.
 */
public class RpMomentCommentListBean {

    /**
     * pageSize : 0
     * pageIndex : 0
     * total : 0
     * rows : [{"id":"string","momentId":"string","content":"string","createdBy":"string","creator":"string"}]
     */

    private int pageSize;
    private int pageIndex;
    private int total;
    private List<RpMomentsBean.MomentBean.Comments.Comment> rows;

    public int getPageSize() {
        return pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotal() {
        return total;
    }

    public List<RpMomentsBean.MomentBean.Comments.Comment> getRows() {
        return rows;
    }
}
