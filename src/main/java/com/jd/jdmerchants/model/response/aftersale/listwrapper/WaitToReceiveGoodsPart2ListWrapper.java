/*
 * Groups five independent option lists parsed from one JSON object: packages, functions,
 * registrations, registration reasons and features. Unlike the other wrappers, it does not extend
 * BaseListWrapper, so it has no getDataList or total count. Instead, it exposes one getter per
 * list. Each getter returns the stored list itself, not a copy.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.aftersale.model.FeatureModel;
import com.jd.jdmerchants.model.response.aftersale.model.FunctionModel;
import com.jd.jdmerchants.model.response.aftersale.model.PackageModel;
import com.jd.jdmerchants.model.response.aftersale.model.RegisterModel;
import com.jd.jdmerchants.model.response.aftersale.model.RegisterReasonModel;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable only works at runtime if every element model in these lists is also
 * Serializable; otherwise Java serialization throws NotSerializableException.
 */
public class WaitToReceiveGoodsPart2ListWrapper implements Serializable {

    /**
     * Each field maps to its own JSON key, and any list whose key is absent stays null.
     */
    @SerializedName("packagelist")
    private List<PackageModel> mPackageModelList;
    @SerializedName("funclist")
    private List<FunctionModel> mFunctionModelList;
    @SerializedName("reglist")
    private List<RegisterModel> mRegisterModelList;
    @SerializedName("regreasonlist")
    private List<RegisterReasonModel> mRegisterReasonModelList;
    @SerializedName("featurelist")
    private List<FeatureModel> mFeatureModelList;


    public List<PackageModel> getPackageModelList() {
        return mPackageModelList;
    }

    public List<FunctionModel> getFunctionModelList() {
        return mFunctionModelList;
    }

    public List<RegisterModel> getRegisterModelList() {
        return mRegisterModelList;
    }

    public List<RegisterReasonModel> getRegisterReasonModelList() {
        return mRegisterReasonModelList;
    }

    public List<FeatureModel> getFeatureModelList() {
        return mFeatureModelList;
    }
}
