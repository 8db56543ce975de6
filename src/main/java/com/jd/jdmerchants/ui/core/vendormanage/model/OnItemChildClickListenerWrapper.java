/*
 * A Serializable child-click listener whose callback does nothing, meant to be subclassed and
 * overridden, as VendorUnionFragment does with an anonymous subclass.
 */
package com.jd.jdmerchants.ui.core.vendormanage.model;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;

/**
 * 重复利用 recyclerview 的 child onclick listener
 */

public class OnItemChildClickListenerWrapper implements BaseQuickAdapter.OnItemChildClickListener, Serializable {

    static final long serialVersionUID = 112L;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
