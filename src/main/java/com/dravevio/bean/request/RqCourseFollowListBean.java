package com.dravevio.bean.request;

/**
 * Request body for a page of followed courses, optionally narrowed to one course.
 */
public class RqCourseFollowListBean {

    /**
     * courseId : string
     * pageIndex : 0
     * pageSize : 0
     */

    private String courseId;
    private int pageIndex;
    private int pageSize;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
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
