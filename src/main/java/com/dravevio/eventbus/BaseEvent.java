/*
 * Empty shared supertype that every event class in this package extends; it adds no fields or
 * behaviour.
 */
package com.dravevio.eventbus;

public class BaseEvent {

}
