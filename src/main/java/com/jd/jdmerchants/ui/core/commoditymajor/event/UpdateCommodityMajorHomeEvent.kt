package com.jd.jdmerchants.ui.core.commoditymajor.event

/**
 * 商品管理更新首页
 */
class UpdateCommodityMajorHomeEvent
