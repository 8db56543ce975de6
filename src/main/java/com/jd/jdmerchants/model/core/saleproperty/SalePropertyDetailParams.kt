/*
 * Page request params that pick one sale property's detail by its sellpropertyid.
 */
package com.jd.jdmerchants.model.core.saleproperty

import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams

class SalePropertyDetailParams(val sellpropertyid: String) : BasePageDataParams()
