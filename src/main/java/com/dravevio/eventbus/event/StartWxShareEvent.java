/*
 * Declares a BaseEvent subclass with no fields, so its type alone is the signal.
 */
package com.dravevio.eventbus.event;

import com.dravevio.eventbus.BaseEvent;

public class StartWxShareEvent extends BaseEvent {
}
