/*
 * Empty base class that SampleService extends; it holds no state.
 */
package com.jd.framework.data.service;

public class BaseService {

    public BaseService() {
    }

}
