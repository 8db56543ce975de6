/*
 * Empty base class that SampleApiImpl extends; it holds no state and adds no behaviour.
 */
package com.jd.framework.data.impl.api;

public class BaseApiImpl {

    public BaseApiImpl() {

    }
}
