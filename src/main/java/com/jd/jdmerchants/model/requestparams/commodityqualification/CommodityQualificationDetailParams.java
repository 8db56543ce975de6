/*
 * Names one commodity qualification and one SKU for a paged detail query. The paging fields come
 * from BasePageDataParams.
 */
package com.jd.jdmerchants.model.requestparams.commodityqualification;

import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams;

public class CommodityQualificationDetailParams extends BasePageDataParams {
    /**
     * These two fields have no default value, so the no-argument constructor leaves both null
     * until they are set.
     */
    private String qualificationid;
    private String skuid;

    public CommodityQualificationDetailParams(String qualificationid,String skuid) {
        super();
        this.qualificationid = qualificationid;
        this.skuid = skuid;
    }

    public CommodityQualificationDetailParams() {
        super();
    }

    public String getQualificationid() {
        return qualificationid;
    }

    public void setQualificationid(String qualificationid) {
        this.qualificationid = qualificationid;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

}
