package com.jd.jdmerchants.model.response.aftersale.model;

import com.jd.framework.model.BaseModel;

/**
 * 所有售后业务提交数据的集合类
 */
public class BaseASOperationForSubmitModel extends BaseModel {

}
