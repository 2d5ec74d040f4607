package com.dravevio.bean.request;

/**
 * Request body for posting a comment on a course.
 */
public class RqCourseCommentsCreateBean {

    /**
     * courseId : string
     * content : string
     */

    private String courseId;
    private String content;

    public RqCourseCommentsCreateBean(String courseId, String content) {
        this.courseId = courseId;
        this.content = content;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
