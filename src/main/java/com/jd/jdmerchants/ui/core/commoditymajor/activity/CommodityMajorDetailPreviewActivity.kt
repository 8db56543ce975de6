/*
 * A title-bar activity that shows no content: init does nothing and the default title is empty.
 */
package com.jd.jdmerchants.ui.core.commoditymajor.activity

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity

class CommodityMajorDetailPreviewActivity : BasicTitleActivity() {

    override fun init() {
    }

    override fun getDefaultTitleText() = ""


}
