/*
 * Holds the brand options as FooterItemModel entries and turns them into a FilterTabModel, a tab
 * with a fixed default label and its option items, for the option filter layout.
 */
package com.jd.jdmerchants.model.response.commoditymajor

import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel
import com.jd.jdmerchants.model.response.base.FooterItemModel
import java.io.Serializable

/**
 * description ： 商品-商品品牌模型
 */
class CommodityBrandInfo(
    /**
     * 品牌集合
     */
    val list: List<FooterItemModel>
) : Serializable, FilterTabModelProvider {
    override fun convertToFilterTabModel(): FilterTabModel {
        return FilterTabModel().apply {
            defaultText = "商品品牌"
            itemType = 1
            // Keeps only cid and cname from each entry, in list order. Selection state is dropped,
            // and an empty list gives a tab with no items.
            itemList = list.map {
                FilterItemModel(it.cid, it.cname)
            }
        }
    }
}
