/*
 * Lets a footer carry its own mode; null defers to the SpinnerLayout's global mode.
 */
package com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces

interface IFooterMode {

    var mFooterMode: FooterMode?

}
