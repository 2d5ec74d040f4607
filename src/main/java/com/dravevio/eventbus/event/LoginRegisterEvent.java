package com.dravevio.eventbus.event;

import com.dravevio.eventbus.BaseEvent;

/**
 * Asks LoginActivity to show the page at index (0 login, 1 register, 2 forget password), with the
 * account to fill in when one is set.
 */
public class LoginRegisterEvent extends BaseEvent {

    private int index;
    private String account;

    public LoginRegisterEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
