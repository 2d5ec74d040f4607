package com.dravevio.bean.request;

/**
 * Request body for signing in with a phone number and password.
 */
public class RqTokenCreateBean {

    /**
     * phone : string
     * password : string
     */

    private String phone;
    private String password;

    public RqTokenCreateBean(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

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
}
