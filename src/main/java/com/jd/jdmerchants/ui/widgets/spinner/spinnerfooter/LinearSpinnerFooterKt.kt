/*
 * Default row height, used as a raw pixel value by the linear footer.
 */
package com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter

const val FOOTER_ITEM_HEIGHT = 50f
