/*
 * Carries an evaluation submission form as a Serializable object; every field defaults to an empty
 * string except serviceitemlist, which defaults to null.
 */
package com.jd.jdmerchants.model.requestparams.orderevaluatemanager

import java.io.Serializable

/**
 * 描述：评价提交表单的数据模型
 *
 * **/
class SubmitEvaluateParams(var serviceid:String="",var upgradeid:String = "",var operatestatus:String = "",var commentrank:String = "",
                           var serviceitemlist: List<String>? = null, var comment:String = "") : Serializable{

    /**
     * String codes that fit operatestatus.
     */
    companion object
    {
        /**
         * 未解决
         * **/
        const val STATUS_UN_SOLVE = "0"

        /**
         * 已解决
         * **/
        const val STATUS_SOLVED = "1"
    }
}
