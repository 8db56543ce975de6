/*
 * Holds one page of vendor invoices from "list", with the total count from "totalnum" kept as
 * text. getTotalNum parses that text on each call and falls back to 0.
 */
package com.jd.jdmerchants.model.response.vendorinvoice.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.vendorinvoice.model.VendorInvoiceModel;

import java.util.List;

/**
 * 发票列表数据
 */
public class VendorInvoiceListWrapper extends BaseListWrapper<VendorInvoiceModel> {

    @SerializedName("list")
    private List<VendorInvoiceModel> mVendorInvoiceModelList;

    @SerializedName("totalnum")
    private String totalcount;

    @Override
    public List<VendorInvoiceModel> getDataList() {
        return mVendorInvoiceModelList;
    }

    @Override
    public int getTotalNum() {
    	int count = 0;
    	// Integer.parseInt turns "25" into 25. A null, "" or "abc" throws, and the empty catch
    	// leaves count at 0 without any log.
    	try {
    		count = Integer.parseInt(totalcount);
    	} catch (Exception e) {
    	}
        return count;
    }
}
