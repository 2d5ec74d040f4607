/*
 * Wraps a single course id, set through the constructor and replaceable by the setter; declaring
 * this constructor leaves no no-argument one.
 */
package com.dravevio.bean.request;

/**
 * Request body for following a course.
 */
public class RqCourseFollowCreateBean {

    /**
     * courseId : string
     */

    private String courseId;

    public RqCourseFollowCreateBean(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
