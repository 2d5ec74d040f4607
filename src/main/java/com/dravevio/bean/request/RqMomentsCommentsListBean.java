/*
 * Holds a moment id and paging values for a moment-comments request; the constructor sets all
 * three, and each field has a getter and setter for later change.
 */
package com.dravevio.bean.request;

/**
 * Request body for a page of the comments on one moment.
 */
public class RqMomentsCommentsListBean {

    /**
     * momentId : string
     * pageIndex : 0
     * pageSize : 0
     */

    private String momentId;
    private int pageIndex;
    private int pageSize;

    /**
     * The arguments are momentId, pageIndex, pageSize in that order; the two ints share a type, so
     * the compiler does not catch a swap.
     */
    public RqMomentsCommentsListBean(String momentId, int pageIndex, int pageSize) {
        this.momentId = momentId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public String getMomentId() {
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
