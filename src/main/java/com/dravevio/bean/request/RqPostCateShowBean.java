package com.dravevio.bean.request;

/**
 * Request body for one post category, selected by id.
 */
public class RqPostCateShowBean {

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
