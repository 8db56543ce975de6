package com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces

/**
 * @desc footer的基类：filterFooter 中 item的基本属性（接口）；
 */
interface IFooterItem : com.dratetro.footer.interfaces.IFooterItem
