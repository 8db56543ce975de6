/*
 * Stand-in for React Native (com.facebook.react): the served 0.71 AAR needs native libraries that
 * can't load here. The base of a native module made for the app's React context; the React Native
 * host gives the module's lifecycle, so only the name is the module's own.
 */
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule implements NativeModule {

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    }
}
