/*
 * Carries the category options as FooterItemModel entries and converts them into a FilterTabModel
 * for the option filter layout, with a fixed default label.
 */
package com.jd.jdmerchants.model.response.commoditymajor

import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel
import com.jd.jdmerchants.model.response.base.FooterItemModel
import java.io.Serializable

/**
 * description ： 商品-商品分类数据模型
 */
class CommodityCategoryInfo(
    /**
     * 分类信息
     */
    val list: List<FooterItemModel>
) : Serializable, FilterTabModelProvider {
    override fun convertToFilterTabModel(): FilterTabModel {
        return FilterTabModel().apply {
            defaultText = "商品分类"
            itemType = 1
            // Maps each entry one-to-one by cid and cname, keeping order. The selected flag is not
            // passed on, so every item starts in the FilterItemModel's own default state.
            itemList = list.map {
                FilterItemModel(it.cid, it.cname)
            }
        }
    }
}
