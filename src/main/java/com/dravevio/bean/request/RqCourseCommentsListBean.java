/*
 * Holds a course id plus paging values for a course-comments request; the constructor fills all
 * three fields, and each field can be changed afterwards through its setter.
 */
package com.dravevio.bean.request;

/**
 * Request body for a page of the comments on one course.
 */
public class RqCourseCommentsListBean {

    /**
     * courseId : string
     * pageIndex : 0
     * pageSize : 0
     */

    private String courseId;
    private int pageIndex;
    private int pageSize;

    /**
     * The arguments are courseId, pageIndex, pageSize in that order; the last two are both int, so
     * swapping them still compiles and goes unnoticed.
     */
    public RqCourseCommentsListBean(String courseId, int pageIndex, int pageSize) {
        this.courseId = courseId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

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
