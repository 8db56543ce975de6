/*
 * Holds a page of bill models and its total count, read from the JSON keys "billlist" and
 * "totalnum", which match the field names directly.
 */
package com.jd.jdmerchants.model.response.bill.listwrapper;

import com.jd.jdmerchants.model.response.bill.model.BillModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class BillConfirmListWrapper extends BaseListWrapper<BillModel> {

    private List<BillModel> billlist;
    private int totalnum;

    @Override
    public List<BillModel> getDataList() {
        return billlist;
    }

    @Override
    public int getTotalNum() {
        return totalnum;
    }
}
