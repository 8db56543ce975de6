/*
 * Subclass of BaseDBImpl with no fields or methods of its own; SampleService creates one instance
 * of it.
 */
package com.jd.framework.data.impl.db;

public class SampleDBImpl extends BaseDBImpl {

    public SampleDBImpl() {
        super();

    }

}
