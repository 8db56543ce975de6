/*
 * Parses the "reasonlist" array into ReasonModel items and hands it to the shared list-wrapper
 * contract. toStringArray turns the same list into display names. Positions line up: entry i of
 * the array is the name of reasonList.get(i), so a picked index leads back to that reason's id.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

/**
 * Reasons a vendor can give for upgrading an order to JD, taken from "reasonlist".
 */
public class UpgradeJDReasonListWrapper extends BaseListWrapper<UpgradeJDReasonListWrapper.ReasonModel> {

    /**
     * There is no initializer, so this is null when the response lacks "reasonlist", and
     * getDataList passes that null on.
     */
    @SerializedName("reasonlist")
    private List<ReasonModel> reasonList;

    @Override
    public List<ReasonModel> getDataList() {
        return reasonList;
    }

    /**
     * The response has no count, so 0 is always returned.
     */
    @Override
    public int getTotalNum() {
        return 0;
    }

    /**
     * The reason names in list order, for the selection sheet.
     */
    public String[] toStringArray() {
        // A null list yields an empty array instead of an exception; a list of three reasons gives
        // an array of length 3.
        String[] names = new String[reasonList == null ? 0 : reasonList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = reasonList.get(i).getReasonName();
        }
        return names;
    }

    /**
     * Each reason carries an id, a name and a description, all read-only.
     */
    public static class ReasonModel extends BaseModel {
        @SerializedName("reasonid")
        private String reasonId = "";
        @SerializedName("reasonname")
        private String reasonName = "";
        @SerializedName("reasondesc")
        private String reasonDesc = "";

        public String getReasonId() {
            return reasonId;
        }

        public String getReasonName() {
            return reasonName;
        }

        public String getReasonDesc() {
            return reasonDesc;
        }
    }
}
