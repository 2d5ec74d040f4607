package com.dravevio.bean.request;

/**
 * Request body for one advertisement location, selected by id.
 */
public class RqAdLocationsShowBean {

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
