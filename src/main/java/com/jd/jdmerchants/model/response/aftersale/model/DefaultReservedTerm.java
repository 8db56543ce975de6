package com.jd.jdmerchants.model.response.aftersale.model;

import com.jd.framework.model.BaseModel;

/**
 * One booking time the server has already chosen ("booktimes"); the app reads none of its keys.
 */
public class DefaultReservedTerm extends BaseModel {
}
