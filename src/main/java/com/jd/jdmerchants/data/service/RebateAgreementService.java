/*
 * Gives callers the rebate agreement calls as RxJava Observables: the agreement list, the
 * review-type and rebate-type lists, one agreement's detail, and approval. The constructor builds
 * a RebateAgreementApi proxy from the Retrofit instance held by NetworkHelper. Each public method
 * hands its params straight to the matching proxy method, with no mapping, caching or error
 * handling of its own. Request shape, threading and errors therefore all come from the API
 * interface and the Retrofit setup.
 */
package com.jd.jdmerchants.data.service;

import com.jd.framework.data.service.BaseService;
import com.jd.framework.network.NetworkHelper;
import com.jd.jdmerchants.data.impl.api.RebateAgreementApi;
import com.jd.jdmerchants.model.requestparams.rebateagreement.RebateAgreementApproveParams;
import com.jd.jdmerchants.model.requestparams.rebateagreement.RebateAgreementDetailParams;
import com.jd.jdmerchants.model.requestparams.rebateagreement.RebateAgreementHomeParams;
import com.jd.jdmerchants.model.response.rebateagreement.listwrapper.RebateAgreementListWrapper;
import com.jd.jdmerchants.model.response.rebateagreement.listwrapper.RebateAgreementReviewTypeListWrapper;
import com.jd.jdmerchants.model.response.rebateagreement.listwrapper.RebateTypeListWrapper;
import com.jd.jdmerchants.model.response.rebateagreement.model.RebateAgreementDetailModel;

import rx.Observable;

public class RebateAgreementService extends BaseService {

    private RebateAgreementApi mApi;

    public RebateAgreementService() {
        mApi = NetworkHelper.getInstance().getRetrofit().create(RebateAgreementApi.class);
    }

    public Observable<RebateAgreementListWrapper> fetchRebateAgreementList(RebateAgreementHomeParams params) {
        return mApi.fetchRebateAgreementList(params);
    }

    public Observable<RebateAgreementReviewTypeListWrapper> fetchReviewTypeList() {
        return mApi.fetchReviewTypeList();
    }

    public Observable<RebateAgreementDetailModel> fetchRebateAgreementDetail(RebateAgreementDetailParams params) {
        return mApi.fetchRebateAgreementDetail(params);
    }

    /**
     * Approval comes back as a bare String body, so deciding success from its contents is left to
     * the subscriber.
     */
    public Observable<String> approveRebateAgreement(RebateAgreementApproveParams params){
        return mApi.approveRebateAgreement(params);
    }

    public Observable<RebateTypeListWrapper> fetchRebateType(){
        return mApi.fetchRebateType();
    }
}
