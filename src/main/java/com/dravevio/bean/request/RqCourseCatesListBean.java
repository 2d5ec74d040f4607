/*
 * Holds the paging values for course categories; the constructor sets both at once, and either can
 * be changed afterwards through its setter.
 */
package com.dravevio.bean.request;

/**
 * Request body for a page of course categories.
 */
public class RqCourseCatesListBean {

    /**
     * pageIndex : 0
     * pageSize : 0
     */

    private int pageIndex;
    private int pageSize;

    /**
     * The index comes first, then the size; both are stored as given, unchecked.
     */
    public RqCourseCatesListBean(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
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
