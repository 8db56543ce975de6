/*
 * Holds the application-status options as FooterItemModel entries and produces a FilterTabModel
 * with a fixed default label for the option filter layout.
 */
package com.jd.jdmerchants.model.response.commoditymajor

import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel
import com.jd.jdmerchants.model.response.base.FooterItemModel
import java.io.Serializable

/**
 * description ： 商品-申请状态数据模型
 */
class CommodityStatusInfo(
    /**
     * 申请状态集合
     */
    val list: List<FooterItemModel>
) : Serializable, FilterTabModelProvider {
    override fun convertToFilterTabModel(): FilterTabModel {
        return FilterTabModel().apply {
            defaultText = "申请状态"
            itemType = 1
            // Copies only cid and cname from each entry, in list order. Selection is not carried
            // over, and an empty list produces an empty item list.
            itemList = list.map {
                FilterItemModel(it.cid, it.cname)
            }
        }
    }
}
