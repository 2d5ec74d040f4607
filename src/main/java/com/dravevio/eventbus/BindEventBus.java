/*
 * Marker annotation allowed only on types and kept at runtime, so reflection can detect it on an
 * annotated class.
 */
package com.dravevio.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface BindEventBus {
}
