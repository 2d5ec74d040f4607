package com.dravevio.bean.request;

/**
 * Request body for a page of posts, optionally narrowed to one category.
 */
public class RqPostsListBean {

    /**
     * cateId : string
     * pageIndex : 0
     * pageSize : 0
     */

    private String cateId;
    private int pageIndex;
    private int pageSize;

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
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
