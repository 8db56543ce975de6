/*
 * Stand-in for React Native (com.facebook.react): the served 0.71 AAR needs native libraries that
 * can't load here. A native module offered to JavaScript.
 */
package com.facebook.react.bridge;

public interface NativeModule {

    /** The name JavaScript reaches the module by. */
    String getName();
}
