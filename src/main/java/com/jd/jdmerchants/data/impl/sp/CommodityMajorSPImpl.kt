/*
 * Stores one boolean through SPUtil under KEY_DRAG_HINT_SHOW, the flag for whether the drag hint
 * image is shown.
 */
package com.jd.jdmerchants.data.impl.sp

import com.jd.framework.utils.SPUtil

class CommodityMajorSPImpl {

    companion object{
        /**
         * 商品主图拖拽一键上传提示图是否显示
         */
        const val KEY_DRAG_HINT_SHOW = "key_commodity_major_drag_hint_show_1"

    }

    fun isDragHintImageShow(): Boolean{
        // Reads as true until a value has been saved.
        return SPUtil.getBoolean(KEY_DRAG_HINT_SHOW, true);
    }

    fun saveDragHingImageShow(enableShow: Boolean){
        SPUtil.putBoolean(KEY_DRAG_HINT_SHOW, enableShow);
    }
}
