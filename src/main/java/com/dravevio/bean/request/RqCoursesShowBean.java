package com.dravevio.bean.request;

/**
 * Request body for one course, selected by id.
 */
public class RqCoursesShowBean {

    /**
     * id : string
     */

    private String id;

    public RqCoursesShowBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
