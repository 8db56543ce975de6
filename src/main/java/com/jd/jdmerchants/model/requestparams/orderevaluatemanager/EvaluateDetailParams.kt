/*
 * Holds the filters for an evaluation detail request on top of BasePageDataParams, with string
 * codes for comment state and search type kept in the companion object.
 */
package com.jd.jdmerchants.model.requestparams.orderevaluatemanager

import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams

/**
 * 描述：评价管理详情请求参数
 *
 * **/
class EvaluateDetailParams(var searchno:String="",var searchtype:String,var startdate: String="",var enddate: String="",var serviceitemid:String="",var commentstateid:String="")
    : BasePageDataParams()
{

    /**
     * The COMMENT_STATE codes fit commentstateid, and the SEARCH_TYPE codes fit searchtype, the
     * only constructor argument without a default.
     */
    companion object
    {
        /**
         * 待回评
         * **/
        const val COMMENT_STATE_TO_EVALUATE = "0"

        /**
         * 已回评
         * **/
        const val COMMENT_STATE_HAVE_EVALUATED = "1"

        /**
         * 超期未评
         * **/
        const val COMMENT_STATE_EXPIRED_EVALUATE = "2"

        /**
         *工单搜索
         * **/
        const val SEARCH_TYPE_SERVICE  = "0"

        /**
         *订单搜索
         * **/
        const val SEARCH_TYPE_ORDER  = "1"
    }
}
