/*
 * Declares Retrofit calls for the advisory feature. Each call posts to the same relative path and
 * is told apart only by its Action header, and results come back as RxJava Observables.
 */
package com.jd.jdmerchants.data.impl.api;

import com.jd.jdmerchants.model.requestparams.advisory.AdvisorySubmitParams;
import com.jd.jdmerchants.model.requestparams.advisory.FetchAdvisoryListParams;
import com.jd.jdmerchants.model.response.advisory.listwrapper.AdvisoryListWrapper;
import com.jd.jdmerchants.model.response.advisory.listwrapper.AdvisoryTypeListWrapper;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface AdvisoryApi {
    /**
     * The Action value selects the server operation, since the path is shared with the other two
     * calls.
     */
    @Headers("Action:vcm_advicelist")
    @POST("client/")
    Observable<AdvisoryListWrapper> fetchAdvisoryList(@Body FetchAdvisoryListParams params);

    @Headers("Action:vcm_submitreply")
    @POST("client/")
    Observable<Object> submitAdvisory(@Body AdvisorySubmitParams params);

    /**
     * Takes no body, so the POST is sent with only the Action header to identify it.
     */
    @Headers("Action:vcm_advicetype")
    @POST("client/")
    Observable<AdvisoryTypeListWrapper> fetchAdvisoryTypeList();
}
