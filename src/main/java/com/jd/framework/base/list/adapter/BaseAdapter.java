/*
 * Adapts a list of models to ListView rows, pairing each row's BaseView with a BaseController made
 * by the subclass factories. getView creates both only for a fresh row and stores them as a Row in
 * the view's tag. On reuse it takes them back, calls unbind, and then binds the new model. The
 * adapter handed to each controller, along with the fragment set here, lets controllers reach
 * their host.
 */
package com.jd.framework.base.list.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.jd.framework.base.fragment.BaseFragment;
import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.list.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter that builds each row from a BaseView and a BaseController: the view is made
 * once per row and kept with its controller, which binds the row's model on every getView.
 */
public abstract class BaseAdapter<M> extends android.widget.BaseAdapter {

    private List<M> mData = new ArrayList<>();

    private BaseFragment mFragment;

    protected abstract BaseView newView(ViewGroup parent, int viewType);

    protected abstract BaseController newController(int viewType);

    /**
     * Replaces the rows and redraws the list; null shows no rows.
     */
    public void setData(List<M> data) {
        // Keeps the given list itself, not a copy; null becomes an empty list, so getCount always
        // has a list to size.
        mData = data == null ? new ArrayList<M>() : data;
        notifyDataSetChanged();
    }

    public List<M> getData() {
        return mData;
    }

    public BaseFragment getFragment() {
        return mFragment;
    }

    public void setFragment(BaseFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public M getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions and shift with setData.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseView baseView;
        BaseController controller;
        // A convertView without a Row tag is treated as fresh, so the cast below only ever sees a
        // Row.
        if (convertView == null || !(convertView.getTag() instanceof Row)) {
            int viewType = getItemViewType(position);
            baseView = newView(parent, viewType);
            controller = newController(viewType);
            controller.setAdapter(this);
            convertView = baseView.getView();
            convertView.setTag(new Row(baseView, controller));
        } else {
            Row row = (Row) convertView.getTag();
            baseView = row.view;
            controller = row.controller;
            // On reuse, unbind always comes before the next bind.
            controller.unbind();
        }
        // Runs on every call, for new and reused rows alike.
        controller.bind(baseView, getItem(position));
        return convertView;
    }

    /**
     * Tag holder tying a row view to its controller for as long as that view lives.
     */
    private static class Row {
        final BaseView view;
        final BaseController controller;

        Row(BaseView view, BaseController controller) {
            this.view = view;
            this.controller = controller;
        }
    }
}
