/*
 * Stand-in for React Native (com.facebook.react): the served 0.71 AAR needs native libraries that
 * can't load here. Makes the native views a JavaScript component names.
 */
package com.facebook.react.uimanager;

/**
 * No abstract members here, unlike React Native's, which requires getName and createViewInstance.
 */
public abstract class ViewManager<T, C> {
}
