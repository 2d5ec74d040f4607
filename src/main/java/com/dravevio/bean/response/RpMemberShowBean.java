package com.dravevio.bean.response;

/**
 * Profile of the logged-in member.
 */
public class RpMemberShowBean {

    /**
     * id : string
     * name : string
     * phone : string
     * avatar : string
     * cate : integer
     */

    private String id;
    private String name;
    private String phone;
    private String avatar;
    /**
     * Member category; only 2 may create moments. An absent value reads as 0.
     */
    private int cate;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCate() {
        return cate;
    }
}
