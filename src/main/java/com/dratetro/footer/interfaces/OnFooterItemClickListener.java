/*
 * Callback that SpinnerLinearFooter calls once a click has marked the option.
 */
package com.dratetro.footer.interfaces;

public interface OnFooterItemClickListener {

    /**
     * Receives the option that was chosen.
     */
    void onClick(IFooterItem iFooterItem);
}
