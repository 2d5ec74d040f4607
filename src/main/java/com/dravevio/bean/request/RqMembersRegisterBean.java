package com.dravevio.bean.request;

/**
 * Request body for registering a member with a phone number and SMS code.
 */
public class RqMembersRegisterBean {

    /**
     * phone : string
     * password : string
     * code : string
     */

    private String phone;
    private String password;
    private String code;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
