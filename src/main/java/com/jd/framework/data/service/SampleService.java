/*
 * Facade that builds its data-source objects in the constructor and forwards each request to one
 * of them. getSampleDataFromApi goes to SampleApiImpl and getSampleDataFromSp goes to
 * SampleSPImpl, and both return that source's Observable unchanged. Creating a SampleService
 * therefore also creates the Retrofit client inside SampleApiImpl.
 */
package com.jd.framework.data.service;

import com.jd.framework.data.impl.api.SampleApiImpl;
import com.jd.framework.data.impl.db.SampleDBImpl;
import com.jd.framework.data.impl.sp.SampleSPImpl;
import com.jd.framework.model.SampleModel;

import rx.Observable;

public class SampleService extends BaseService {

    private SampleApiImpl sampleApi;

    private SampleSPImpl sampleSP;

    private SampleDBImpl sampleDB;

    public SampleService() {
        super();

        sampleApi = new SampleApiImpl();
        sampleSP = new SampleSPImpl();
        sampleDB = new SampleDBImpl();

    }

    public Observable<SampleModel> getSampleDataFromApi() {

        return sampleApi.getSampleDataFromApi();
    }

    public Observable<SampleModel> getSampleDataFromSp(String source) {

        return sampleSP.getSampleDataFromSp(source);
    }
}
