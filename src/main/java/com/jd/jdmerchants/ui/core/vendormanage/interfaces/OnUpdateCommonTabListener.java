/*
 * Declares one no-argument callback, updateCommonTab, whose meaning rests with implementers.
 */
package com.jd.jdmerchants.ui.core.vendormanage.interfaces;

public interface OnUpdateCommonTabListener {

    void updateCommonTab();
}
