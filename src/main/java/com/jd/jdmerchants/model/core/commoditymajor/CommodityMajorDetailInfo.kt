/*
 * Serializable detail record for one cover request, as returned for a single product. Each flag
 * field is a string code rather than a boolean. The three nullable lists each group
 * CommodityMajorDetailModel entries, so callers must handle null as well as empty.
 */
package com.jd.jdmerchants.model.core.commoditymajor

import java.io.Serializable

class CommodityMajorDetailInfo(
    val coverid: String,
    val skuid: String,
    val skuname: String,
    val category: String,
    val brand: String,
    /**
     * 1： 当前商品是盖伊商品；
     * 0：普通商品 或 非盖伊类型商家
     */
    val isgaea: String,
    /**
     * 商品提交的主图是否为长图
     * 是否有长图 (0=否, 1=有）
     */
    val isrectimg: String,
    val rejectreason: String,
    /**
     * 只针对长图和透明主图，0：不能操作，1：可以操作
     */
    val salestate: String,
    val state: String,
    /**
     * 返回：0=禁止编辑，1=可以编辑
     */
    val isedit: String,
    /**
     * 扩展编辑。0=非盖伊品牌或者非盖伊类型商家，1= 是盖伊品牌或者盖伊类型商家
     */
    val extentedit: String,
    val squateskulist: List<CommodityMajorDetailModel>?,
    val rectskulist: List<CommodityMajorDetailModel>?,
    val tansparencyskulist: List<CommodityMajorDetailModel>?
) : Serializable {
    /**
     * Each constant is the "1" code for a flag above: edit allowed, long image present, gaea item.
     * Compare flag fields against these as strings.
     */
    companion object {
        const val EDIT_ENABLE = "1"
        const val HAS_RECTANGLE = "1"
        const val GAEA_ENABLE = "1"
    }
}
