/*
 * Holds a page of bill models from "billhislist" with the "totalnum" count; Gson matches these
 * keys to the field names as written, and totalnum reads 0 when absent.
 */
package com.jd.jdmerchants.model.response.bill.listwrapper;

import com.jd.jdmerchants.model.response.bill.model.BillModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class BillManageListWrapper extends BaseListWrapper<BillModel> {

    private List<BillModel> billhislist;
    private int totalnum;

    @Override
    public List<BillModel> getDataList() {
        return billhislist;
    }

    @Override
    public int getTotalNum() {
        return totalnum;
    }
}
