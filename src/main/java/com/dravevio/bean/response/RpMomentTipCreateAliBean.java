/*
 * Response model holding an id and a body string returned when a moment tip is created.
 */
package com.dravevio.bean.response;

public class RpMomentTipCreateAliBean {
    /**
     * id : string
     * body : string
     */

    private String id;
    private String body;

    public String getId() {
        return id;
    }

    public String getBody() {
        return body;
    }
}
