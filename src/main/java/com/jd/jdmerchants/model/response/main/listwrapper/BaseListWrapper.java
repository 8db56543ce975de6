/*
 * Base type for list responses: each subclass supplies its item list through getDataList and a
 * total count through getTotalNum.
 */
package com.jd.jdmerchants.model.response.main.listwrapper;

import com.jd.framework.model.BaseModel;

import java.util.List;

/**
 * <p>Summary: 列表返回对象的封装基类
 */
public abstract class BaseListWrapper<T> extends BaseModel {

    public abstract int getTotalNum();

    public abstract List<T> getDataList();

}
