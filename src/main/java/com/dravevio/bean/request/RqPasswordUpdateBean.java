package com.dravevio.bean.request;

/**
 * Request body for changing the signed-in member's password.
 */
public class RqPasswordUpdateBean {

    /**
     * oldPassword : string
     * newPassword : string
     */

    private String oldPassword;
    private String newPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
