/*
 * A JUnit rule that sets Butter Knife's shared static DebouncingOnClickListener.enabled flag back
 * to true by reflection, before and after every test, so each test's first click is taken.
 */
package com.jd.jdmerchants.testing;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import org.junit.rules.ExternalResource;

/**
 * Butter Knife's click listeners take one click until the main looper runs the runnable that
 * allows the next; the looper of a finished test never runs it, so the flag they share would stay
 * shut for the tests after it. This rule opens it before and after each test, as a new start of
 * the app has it.
 */
public class DebouncedClicks extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        open();
    }

    @Override
    protected void after() {
        open();
    }

    private static void open() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the target object is null; if the field is missing, the rule
            // fails with IllegalStateException.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
