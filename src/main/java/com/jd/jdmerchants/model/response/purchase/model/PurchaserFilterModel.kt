package com.jd.jdmerchants.model.response.purchase.model

import com.jd.framework.model.BaseModel

/**
 * 用来供员工列表筛选的model
 */
class PurchaserFilterModel constructor(val cid: String, val cname: String) : BaseModel()
