/*
 * Stand-in for React Native (com.facebook.react): the served 0.71 AAR needs native libraries that
 * can't load here. The application that hosts React Native screens.
 */
package com.facebook.react;

public interface ReactApplication {

    ReactNativeHost getReactNativeHost();
}
