package com.dravevio.bean.request;

/**
 * Request body for one member, selected by id.
 */
public class RqMembersShowBean {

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
