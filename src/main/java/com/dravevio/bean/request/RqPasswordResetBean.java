package com.dravevio.bean.request;

/**
 * Request body for resetting a password with an SMS code.
 */
public class RqPasswordResetBean {

    /**
     * phone : string
     * code : string
     * password : string
     */

    private String phone;
    private String code;
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
