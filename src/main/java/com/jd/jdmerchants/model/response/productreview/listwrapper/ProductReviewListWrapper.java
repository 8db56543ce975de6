/*
 * Holds one page of rejected product reviews from the rplist key, together with the server's
 * totalnum. Gson reads totalnum straight into an int, and getTotalNum returns it unchanged.
 */
package com.jd.jdmerchants.model.response.productreview.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.productreview.model.ProductReviewModel;

import java.util.List;

/**
 * 商品审核列表ListWrapper
 */
public class ProductReviewListWrapper extends BaseListWrapper<ProductReviewModel> {


    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("totalnum")
    private int totalNum;
    @SerializedName("rplist")
    private List<ProductReviewModel> productList;

    @Override
    public int getTotalNum() {
        return totalNum;
    }

    @Override
    public List<ProductReviewModel> getDataList() {
        return productList;
    }

}
