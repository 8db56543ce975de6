/*
 * Holds an order record with buyer name, phones, address, order time and a SKU list of nested
 * ProductInfo entries, all parsed by Gson from the keys in @SerializedName. Two getters change
 * what they return: getOrderTime passes the stored time through formatDate, and getHomePhone
 * decrypts through EncryptUtils. The other getters return fields as stored.
 */
package com.jd.jdmerchants.model.response.workorder.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.utils.EncryptUtils;

import java.util.List;

public class WorkSubOrderModel extends BaseModel {

    @SerializedName("orderno")
    private String orderId = "";

    @SerializedName("ordertime")
    private String orderTime = "";

    @SerializedName("name")
    private String name = "";

    @SerializedName("cellphone")
    private String cellPhone = "";

    @SerializedName("homephone")
    private String homePhone = "";

    @SerializedName("address")
    private String address = "";

    @SerializedName("skulist")
    private List<ProductInfo> ProductList;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTime() {
        return formatDate(orderTime);
    }

    public String getName() {
        return name;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Decrypts on every call without caching; cellPhone, by contrast, is returned as stored.
     */
    public String getHomePhone() {
        //解密处理固话电话
        return EncryptUtils.decryptToString(homePhone);
    }

    public List<ProductInfo> getProductList() {
        return ProductList;
    }

    /**
     * One skulist entry with skuid and skuname; unlike the outer class it does not extend
     * BaseModel, and both fields start as null.
     */
    public static class ProductInfo {

        @SerializedName("skuid")
        private String productId;

        @SerializedName("skuname")
        private String productName;

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }
    }
}
