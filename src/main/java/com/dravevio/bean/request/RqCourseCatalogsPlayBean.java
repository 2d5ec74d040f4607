package com.dravevio.bean.request;

/**
 * Request body for the play address of one catalog entry, selected by id.
 */
public class RqCourseCatalogsPlayBean {

    /**
     * id : string
     */

    private String id;

    public RqCourseCatalogsPlayBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
