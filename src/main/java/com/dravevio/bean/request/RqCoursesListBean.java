package com.dravevio.bean.request;

/**
 * Request body for a page of courses, optionally filtered by tab, category or search query.
 */
public class RqCoursesListBean {

    /**
     * pageIndex : 0
     * pageSize : 0
     * tabId : string
     * cateId : string
     * query : string
     */

    private int pageIndex;
    private int pageSize;
    private String tabId;
    private String cateId;
    private String query;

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

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
