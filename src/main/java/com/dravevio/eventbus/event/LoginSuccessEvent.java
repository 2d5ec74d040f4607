/*
 * Event with no payload; its type alone carries the whole signal.
 */
package com.dravevio.eventbus.event;

import com.dravevio.eventbus.BaseEvent;

public class LoginSuccessEvent extends BaseEvent {

    public LoginSuccessEvent(){
        super();
    }
}
