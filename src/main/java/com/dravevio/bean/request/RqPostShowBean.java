package com.dravevio.bean.request;

/**
 * Request body for one post, selected by id.
 */
public class RqPostShowBean {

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
