package com.dravevio.bean.request;

/**
 * Request body for one activity, selected by id.
 */
public class RqActivitiesShowBean {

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
