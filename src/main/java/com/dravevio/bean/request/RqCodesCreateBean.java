package com.dravevio.bean.request;

/**
 * Request body for sending an SMS code to a phone number.
 */
public class RqCodesCreateBean {

    /**
     * phone : string
     */

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
