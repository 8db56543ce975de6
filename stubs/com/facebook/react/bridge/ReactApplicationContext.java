/*
 * Stand-in for React Native (com.facebook.react): the served 0.71 AAR needs native libraries that
 * can't load here. The application context handed to a package's modules.
 */
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Extends ContextWrapper directly here, not ReactContext as in React Native.
 */
public class ReactApplicationContext extends ContextWrapper {

    public ReactApplicationContext(Context context) {
        super(context);
    }
}
