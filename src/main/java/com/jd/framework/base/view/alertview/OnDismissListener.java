package com.jd.framework.base.view.alertview;

public interface OnDismissListener {
    void onDismiss(Object o);
}
