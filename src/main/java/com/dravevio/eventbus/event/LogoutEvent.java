/*
 * Event whose only state is the public int needToast, which the constructor always sets.
 */
package com.dravevio.eventbus.event;

import com.dravevio.eventbus.BaseEvent;

public class LogoutEvent extends BaseEvent {
    public int needToast = 0;
    public LogoutEvent(int needToast){
        super();
        this.needToast = needToast;
    }
}
