package com.dravevio.bean.request;

/**
 * Request body for one moment, selected by id.
 */
public class RqMomentShowBean {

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
