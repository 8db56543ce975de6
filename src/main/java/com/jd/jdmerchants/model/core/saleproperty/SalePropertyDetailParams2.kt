/*
 * Page request params keyed by a single skuid instead of sellpropertyid.
 */
package com.jd.jdmerchants.model.core.saleproperty

import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams

class SalePropertyDetailParams2(val skuid: String) : BasePageDataParams()
