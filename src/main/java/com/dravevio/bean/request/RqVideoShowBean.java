package com.dravevio.bean.request;

/**
 * Request body for one video, selected by id.
 */
public class RqVideoShowBean {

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
