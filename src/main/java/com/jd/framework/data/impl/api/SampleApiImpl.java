/*
 * Wraps a Retrofit-generated client for one GET request to the relative path news/latest, which
 * comes back as an Observable of SampleModel. The constructor creates the client from
 * NetworkHelper's Retrofit, and getSampleDataFromApi only forwards to it, so the request runs when
 * the Observable is subscribed.
 */
package com.jd.framework.data.impl.api;

import com.jd.framework.model.SampleModel;
import com.jd.framework.network.NetworkHelper;

import retrofit2.http.GET;

import rx.Observable;

public class SampleApiImpl extends BaseApiImpl {

    private SampleApi api;

    public SampleApiImpl() {
        super();
        api = NetworkHelper.getInstance().getRetrofit().create(SampleApi.class);
    }

    // 定义此接口中的方法
    public interface SampleApi {
        // 访问网络
        @GET("news/latest")
        Observable<SampleModel> getSampleDataFromApi();
    }

    public Observable<SampleModel> getSampleDataFromApi() {

        return api.getSampleDataFromApi();
    }

}
