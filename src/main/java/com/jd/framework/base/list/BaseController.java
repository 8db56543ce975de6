/*
 * Base for per-item list logic: subclasses fill a BaseView from a model in bind, can reach the
 * owning BaseAdapter, and may override the empty unbind hook.
 */
package com.jd.framework.base.list;

import android.widget.TextView;

import com.jd.framework.base.list.adapter.BaseAdapter;

/**
 * Adapter中ViewHolder的Business Logic,每种ListView的item建议创建一个Controller
 */
public abstract class BaseController<V extends BaseView,M> {

    protected BaseAdapter mAdapter;

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(BaseAdapter adapter) {
        mAdapter = adapter;
    }

    public abstract void bind(V view, M model);

    public void unbind(){
    }

    /**
     * A null value or the literal text "null" shows as ￥0.0; any other value is appended unchanged
     * after ￥.
     */
    protected void showNumValueText(TextView numTV, String value) {
        if (value == null || value.equals("null")) {
            numTV.setText("￥0.0");
        } else {
            numTV.setText("￥" + value);
        }
    }
}
