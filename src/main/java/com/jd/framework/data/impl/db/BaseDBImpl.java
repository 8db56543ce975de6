/*
 * Empty base class that SampleDBImpl extends; it has no fields, and its constructor does nothing.
 */
package com.jd.framework.data.impl.db;

public class BaseDBImpl {

    public BaseDBImpl() {
    }

}
