/*
 * Exposes advisory operations (list, type list, submission) to callers as RxJava Observables. A
 * Retrofit proxy for AdvisoryApi is created once per instance in the constructor, and each method
 * simply forwards its call to that proxy.
 */
package com.jd.jdmerchants.data.service;

import com.jd.framework.data.service.BaseService;
import com.jd.framework.network.NetworkHelper;
import com.jd.jdmerchants.data.impl.api.AdvisoryApi;
import com.jd.jdmerchants.model.requestparams.advisory.AdvisorySubmitParams;
import com.jd.jdmerchants.model.requestparams.advisory.FetchAdvisoryListParams;
import com.jd.jdmerchants.model.response.advisory.listwrapper.AdvisoryListWrapper;
import com.jd.jdmerchants.model.response.advisory.listwrapper.AdvisoryTypeListWrapper;

import rx.Observable;

public class AdvisoryService extends BaseService {

    private AdvisoryApi api;

    public AdvisoryService() {
        // The proxy comes from the shared Retrofit instance in NetworkHelper, so it uses that
        // instance's base URL, converters and call adapters.
        api = NetworkHelper.getInstance().getRetrofit().create(AdvisoryApi.class);
    }

    /**
     * 获取咨询列表
     *
     * @param params 请求参数
     */
    public Observable<AdvisoryListWrapper> fetchAdvisoryList(FetchAdvisoryListParams params) {
        return api.fetchAdvisoryList(params);
    }

    /**
     * 获取咨询单类型列表
     */
    public Observable<AdvisoryTypeListWrapper> fetchAdvisoryTypeList() {
        return api.fetchAdvisoryTypeList();
    }

    /**
     * 提交咨询单
     *
     * @param params 请求参数
     */
    public Observable<Object> submitAdvisory(AdvisorySubmitParams params) {
        // The result is typed as Object, so callers get an untyped response body.
        return api.submitAdvisory(params);
    }
}
