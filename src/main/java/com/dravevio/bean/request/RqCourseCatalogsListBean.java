package com.dravevio.bean.request;

/**
 * Request body for the catalog of one course.
 */
public class RqCourseCatalogsListBean {

    /**
     * courseId : string
     */

    private String courseId;

    public RqCourseCatalogsListBean(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
