package com.dravevio.bean.request;

/**
 * Request body for one course attachment, selected by id.
 */
public class RqCourseAttachmentsShowBean {

    /**
     * id : string
     */

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
