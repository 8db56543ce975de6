/*
 * Contract for list item views: exposes the Android View they wrap.
 */
package com.jd.framework.base.list;

import android.view.View;

public interface BaseView {
    View getView();
}
