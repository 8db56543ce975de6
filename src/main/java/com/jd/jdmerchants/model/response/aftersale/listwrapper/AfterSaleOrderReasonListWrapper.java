/*
 * Holds the reason list for an after-sale operation and offers a name array for display and a
 * name-to-id search. With no SerializedName, the JSON key must match reasonlist.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.jd.jdmerchants.model.response.aftersale.model.PlanToCheckOperationDetailModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class AfterSaleOrderReasonListWrapper extends BaseListWrapper<PlanToCheckOperationDetailModel.Reason> {

    private List<PlanToCheckOperationDetailModel.Reason> reasonlist;

    @Override
    public int getTotalNum() {
        return 0;
    }

    @Override
    public List<PlanToCheckOperationDetailModel.Reason> getDataList() {
        return this.reasonlist;
    }



    /**
     * Index i of the array holds the name of reason i, so a picked position maps straight back
     * into the list.
     */
    public String[] getReasonNameArray(){
        String[] array = new String[reasonlist.size()];
        for (int i=0; i<reasonlist.size(); i++){
            array[i] = reasonlist.get(i).getName();
        }
        return array;
    }


    /**
     * Linear scan where the first name match wins. With two reasons both named X, the earlier
     * one's id is returned. No match, including a null argument, returns an empty string.
     */
    public String findReasonId(String reasonName) {

        for(PlanToCheckOperationDetailModel.Reason model : reasonlist){
            if(model.getName().equals(reasonName)){
                return model.getId();
            }
        }

        return "";
    }
}
