package com.dravevio.bean.request;

/**
 * Request body for a page of followed teachers, optionally narrowed to one teacher.
 */
public class RqTeacherFollowListBean {

    /**
     * teacherId : string
     * pageIndex : 0
     * pageSize : 0
     */

    private String teacherId;
    private int pageIndex;
    private int pageSize;

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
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
