package com.dravevio.bean.request;

/**
 * Request body for checking an SMS code sent to a phone number.
 */
public class RqCodesCheckBean {

    /**
     * phone : string
     * code : string
     */

    private String phone;
    private String code;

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
}
