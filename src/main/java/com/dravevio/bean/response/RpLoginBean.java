package com.dravevio.bean.response;

/**
 * Reply of the token create (login) request.
 */
public class RpLoginBean {

    /**
     * id : string
     * code : string
     */

    /**
     * The member id, stored as "UserId".
     */
    private String id;
    /**
     * The token, stored as "Authorization". Login only counts when it is non-empty.
     */
    private String code;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }
}
