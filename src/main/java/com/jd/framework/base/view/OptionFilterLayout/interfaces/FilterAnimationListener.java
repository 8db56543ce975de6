/*
 * Callback with no arguments signalling that a filter animation has ended.
 */
package com.jd.framework.base.view.OptionFilterLayout.interfaces;

public interface FilterAnimationListener {
    void onAnimationEnd();
}
