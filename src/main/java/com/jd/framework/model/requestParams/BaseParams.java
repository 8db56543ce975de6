/*
 * Empty serializable subclass of BaseModel, so its own subclasses inherit the number and date
 * formatting helpers.
 */
package com.jd.framework.model.requestParams;

import com.jd.framework.model.BaseModel;

import java.io.Serializable;

public class BaseParams extends BaseModel implements Serializable {

    public BaseParams() {

    }


}
