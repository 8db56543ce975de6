package com.jd.jdmerchants.data.impl.api;

import com.jd.jdmerchants.model.requestparams.advisory.AdvisorySubmitParams;
import com.jd.jdmerchants.model.requestparams.advisory.FetchAdvisoryListParams;
import com.jd.jdmerchants.model.response.advisory.listwrapper.AdvisoryListWrapper;
import com.jd.jdmerchants.model.response.advisory.listwrapper.AdvisoryTypeListWrapper;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * <b>description</b>:  建议相关接口API
 */
public interface AdvisoryApiImpl {

    /**
     * 获取建议列表
     */
    @Headers("Action:vcm_advicelist")
    @POST("client/")
    Observable<AdvisoryListWrapper> fetchAdvisoryList(@Body FetchAdvisoryListParams params);

    /**
     * 加载类型列表
     */
    @Headers("Action:vcm_advicetype")
    @POST("client/")
    Observable<AdvisoryTypeListWrapper> fetchAdvisoryTypeList();

    /**
     * 提交回复
     */
    @Headers("Action:vcm_submitreply")
    @POST("client/")
    Observable<Object> submitAdvisory(@Body AdvisorySubmitParams advisorySubmitParams);


}
