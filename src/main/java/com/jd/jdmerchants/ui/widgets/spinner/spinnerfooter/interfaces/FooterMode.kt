/*
 * The two footer placements that setupFooterHeight chooses between.
 */
package com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces

enum class FooterMode {
    /**
     * 工程中用到的footer mode，给两种；
     */
    MODE_TRANSLATE,
    MODE_EXPAND
}
