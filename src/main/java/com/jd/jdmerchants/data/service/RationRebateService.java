/*
 * Forwards ration rebate calls to a Retrofit-generated RationRebateApi proxy and returns the
 * Observables unchanged. The list and detail fetches each take their own params type. Approve and
 * reject each have a dedicated params class and return String results. Three calls without
 * parameters supply the apply status, payment type and rebate type lists.
 */
package com.jd.jdmerchants.data.service;

import com.jd.framework.data.service.BaseService;
import com.jd.framework.network.NetworkHelper;
import com.jd.jdmerchants.data.impl.api.RationRebateApi;
import com.jd.jdmerchants.model.requestparams.rationrebate.RationRebateApproveParams;
import com.jd.jdmerchants.model.requestparams.rationrebate.RationRebateDetailParams;
import com.jd.jdmerchants.model.requestparams.rationrebate.RationRebateListParams;
import com.jd.jdmerchants.model.requestparams.rationrebate.RationRebateRejectParams;
import com.jd.jdmerchants.model.response.rationrebate.listwrapper.RationRebateApplyStatusListWrapper;
import com.jd.jdmerchants.model.response.rationrebate.listwrapper.RationRebateListWrapper;
import com.jd.jdmerchants.model.response.rationrebate.listwrapper.RationRebatePaymentTypeListWrapper;
import com.jd.jdmerchants.model.response.rationrebate.listwrapper.RationRebateTypeListWrapper;
import com.jd.jdmerchants.model.response.rationrebate.model.RationRebateDetailModel;

import rx.Observable;

public class RationRebateService extends BaseService {
    /**
     * Created per instance from the NetworkHelper singleton's Retrofit as the service is
     * constructed, so networking must be set up first.
     */
    private RationRebateApi mApi = NetworkHelper.getInstance().getRetrofit().create(RationRebateApi.class);

    public Observable<RationRebateListWrapper> fetchRationRebateList(RationRebateListParams params) {
        return mApi.fetchRationRebateList(params);
    }

    public Observable<RationRebateDetailModel> fetchRationRebateDetail(RationRebateDetailParams params) {
        return mApi.fetchRationRebateDetail(params);
    }

    public Observable<String> approveRationRebate(RationRebateApproveParams params) {
        return mApi.approveRationRebate(params);
    }

    /**
     * Reject takes its own params class rather than the approve one, so the two requests are built
     * separately.
     */
    public Observable<String> rejectRationRebate(RationRebateRejectParams params) {
        return mApi.rejectRationRebate(params);
    }

    /**
     * This call and the two below take no parameters and return only wrapper types.
     */
    public Observable<RationRebateApplyStatusListWrapper> fetchApplyStatusList() {
        return mApi.fetchApplyStatusList();
    }

    public Observable<RationRebatePaymentTypeListWrapper> fetchPaymentTypeList() {
        return mApi.fetchPaymentTypeList();
    }

    public Observable<RationRebateTypeListWrapper> fetchRebateTypeList() {
        return mApi.fetchRebateTypeList();
    }
}
