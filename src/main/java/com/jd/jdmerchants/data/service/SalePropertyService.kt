/*
 * Forwards sale-property list and detail requests to a Retrofit proxy of SalePropertyApi and
 * returns its Observables unchanged. It keeps no other state.
 */
package com.jd.jdmerchants.data.service

import com.jd.framework.data.service.BaseService
import com.jd.framework.network.NetworkHelper
import com.jd.jdmerchants.data.impl.api.SalePropertyApi
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyDetailListWrapper
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyDetailParams
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyDetailParams2
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyHomeListWrapper
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyHomeParams

import rx.Observable

class SalePropertyService : BaseService() {

    /**
     * Created from NetworkHelper's singleton Retrofit at construction, so Retrofit must be
     * configured before this service is built.
     */
    private val mApi: SalePropertyApi = NetworkHelper.getInstance().retrofit.create(SalePropertyApi::class.java)

    fun fetchSalePropertyHomeList(params: SalePropertyHomeParams): Observable<SalePropertyHomeListWrapper>{
        return mApi.fetchSalePropertyHomeList(params)
    }

    fun fetchSalePropertyDetailInfo(params: SalePropertyDetailParams) : Observable<SalePropertyDetailListWrapper>{
        return mApi.fetchSalePropertyDetailInfo(params)
    }

    /**
     * Returns the same SalePropertyDetailListWrapper as the other detail call but takes
     * SalePropertyDetailParams2.
     */
    fun fetchSalePropertyDetailInfo2(params: SalePropertyDetailParams2) : Observable<SalePropertyDetailListWrapper>{
        return mApi.fetchSalePropertyDetailInfo2(params)
    }

}
