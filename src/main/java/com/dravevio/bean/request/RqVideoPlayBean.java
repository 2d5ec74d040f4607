package com.dravevio.bean.request;

/**
 * Request body for the play address of one video, selected by id.
 */
public class RqVideoPlayBean {

    /**
     * id : string
     */

    private String id;

    public RqVideoPlayBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
