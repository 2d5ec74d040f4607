/*
 * Wraps one teacher id, passed to the only constructor and replaceable through the setter; a null
 * id is stored as is.
 */
package com.dravevio.bean.request;

/**
 * Request body for following a teacher.
 */
public class RqTeacherFollowCreateBean {

    /**
     * teacherId : string
     */

    private String teacherId;

    public RqTeacherFollowCreateBean(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }
}
