/*
 * Read at runtime by EventBus.register, hence RUNTIME retention; threadMode chooses the thread the
 * handler runs on.
 */
package com.weltetia.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public one-parameter method as the receiver of events of its parameter type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    /**
     * When omitted, the handler runs synchronously inside post on the caller's thread.
     */
    ThreadMode threadMode() default ThreadMode.POSTING;
}
