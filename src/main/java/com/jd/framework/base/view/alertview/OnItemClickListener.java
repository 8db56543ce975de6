package com.jd.framework.base.view.alertview;

/**
 * position -1 is the cancel button; the destructive buttons come first from 0, then the others.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
