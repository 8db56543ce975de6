/*
 * Two no-argument hooks; VendorUnionFragment routes both to the same full fetch.
 */
package com.jd.jdmerchants.ui.core.vendormanage.interfaces;

/**
 * 可刷新对象
 * 刷新/第一次加载
 */
public interface Refreshable {
    void fetchData();

    void refresh();
}
