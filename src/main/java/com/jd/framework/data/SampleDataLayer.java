/*
 * Lazily created holder of one SampleService. The service is a field built with the instance, so
 * the first getDataLayer call also builds the service's data sources, including the Retrofit
 * client.
 */
package com.jd.framework.data;

import com.jd.framework.data.service.SampleService;

public class SampleDataLayer {

    private static SampleDataLayer dataLayer;

    private SampleDataLayer() {
    }

    public static SampleDataLayer getDataLayer() {
        if (dataLayer == null) {
            dataLayer = new SampleDataLayer();
        }
        return dataLayer;
    }

    private SampleService sampleService = new SampleService();

    public SampleService getSampleService() {
        return sampleService;
    }

}
