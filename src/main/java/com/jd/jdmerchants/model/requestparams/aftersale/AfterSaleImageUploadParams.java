/*
 * Holds one after-sale image upload: service order and application ids, the image number, the file
 * content as a string, and the service state. Each @SerializedName gives the lowercase JSON key
 * Gson uses. Renaming a Java field therefore leaves the wire name unchanged, while changing the
 * annotation changes it.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

public class AfterSaleImageUploadParams extends BaseParams {
    @SerializedName("serviceid")
    private String serviceId;//商家自定义服务单号
    @SerializedName("applicationid")
    private String applicationId;//申请单号
    /**
     * The image number is a String, so values such as "1" are written as JSON strings, not
     * numbers.
     */
    @SerializedName("imgno")
    private String imageNo; //1、2、3  图片编号
    /**
     * The file content is kept as a String, so binary data must be turned into text before it is
     * passed to setFile.
     */
    @SerializedName("file")
    private String file;    //文件二进制流
    @SerializedName("servicestate")
    private String serviceState ;    //服务单状态

    /**
     * 服务单id
     */
    public String getServiceId() {
        return serviceId;
    }

    /**
     * 申请单id
     */
    public String getApplicationId() {
        return applicationId;
    }

    /**
     * 图片序号
     */
    public String getImageNo() {
        return imageNo;
    }

    /**
     * 图片二进制流
     */
    public String getFile() {
        return file;
    }

    /**
     * 服务单id
     * @param serviceId
     */
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * 申请单id
     * @param applicationId
     */
    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * 图片序号
     * @param imageNo
     */
    public void setImageNo(String imageNo) {
        this.imageNo = imageNo;
    }

    /**
     * 图片二进制流
     * @param file
     */
    public void setFile(String file) {
        this.file = file;
    }

    public String getServiceState (){
        return serviceState ;
    }
    public void setServiceState (String serviceState ){
        this.serviceState  = serviceState ;
    }
}
