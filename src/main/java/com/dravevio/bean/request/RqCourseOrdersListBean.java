package com.dravevio.bean.request;

/**
 * Request body for a page of course orders, optionally narrowed by course and state.
 */
public class RqCourseOrdersListBean {

    /**
     * courseId : string
     * state : 0
     * pageIndex : 0
     * pageSize : 0
     */

    private String courseId;
    private int state;
    private int pageIndex;
    private int pageSize;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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
