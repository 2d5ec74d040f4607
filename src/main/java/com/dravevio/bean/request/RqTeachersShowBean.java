package com.dravevio.bean.request;

/**
 * Request body for one teacher, selected by id.
 */
public class RqTeachersShowBean {

    /**
     * id : string
     */

    private String id;

    public RqTeachersShowBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
