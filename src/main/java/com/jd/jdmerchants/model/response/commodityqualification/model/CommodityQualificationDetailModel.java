/*
 * Holds the details of one qualification: its name, expiry date, consigner, certificate number and
 * attached files. Values arrive through JSON mapping or through the five-argument constructor, and
 * setters let them be changed afterwards. The nested File type describes each attachment with a
 * URL, an int type code and a name. The status constants give the integer codes for the review
 * states.
 */
package com.jd.jdmerchants.model.response.commodityqualification.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

import java.util.List;

public class CommodityQualificationDetailModel extends BaseModel {
    /**
     * These are ints, while CommodityQualificationModel keeps statusId as a string, so a
     * comparison needs a parse first.
     */
    public static final int CQ_STATUS_REJECTID404 = 404; //  驳回-》编辑状态
    public static final int CQ_STATUS_REJECTID402 = 402; //  待审核-》展示状态
    public static final int CQ_STATUS_REJECTID303 = 303; //  无资质-》可编辑状态
    public static final int CQ_STATUS_REJECTID1 = 1;  //  已生效-》展示状态

    @SerializedName("qualificationname")
    private String qualificationname = "";

    @SerializedName("expiredate")
    private String expiredate = "";

    @SerializedName("consigner")
    private String consigner = "";

    @SerializedName("cerno")
    private String cerno = "";

    /**
     * No default value, so this is null when filelist is absent from the JSON.
     */
    @SerializedName("filelist")
    private List<File> fileList;

    /**
     * Each argument is stored as given, and the list reference is kept rather than copied. Later
     * changes to the caller's list therefore show through getFileList.
     */
    public CommodityQualificationDetailModel(String qualificationname, String expiredate, String consigner, String cerno, List<File> fileList) {
        this.qualificationname = qualificationname;
        this.expiredate = expiredate;
        this.consigner = consigner;
        this.cerno = cerno;
        this.fileList = fileList;
    }

    /**
     * Leaves the string fields at "" and fileList at null. Having a no-arg constructor lets Gson
     * run the field initializers.
     */
    public CommodityQualificationDetailModel() {

    }

    public String getQualificationname() {
        return qualificationname;
    }

    public String getExpiredate() {
        return expiredate;
    }

    public String getConsigner() {
        return consigner;
    }

    public String getCerno() {
        return cerno;
    }

    public List<File> getFileList() {
        return fileList;
    }

    public void setQualificationname(String qualificationname) {
        this.qualificationname = qualificationname;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    public void setConsigner(String consigner) {
        this.consigner = consigner;
    }

    public void setCerno(String cerno) {
        this.cerno = cerno;
    }

    public void setFileList(List<File> fileList) {
        this.fileList = fileList;
    }

    /**
     * Describes one attachment. Its only constructor takes all three values, and setters can
     * replace each one.
     */
    public static class File extends BaseModel {
        /**
         * Codes expected in fileType, one per supported kind of attachment.
         */
        public static final int FILE_TYPE_IMG = 1;
        public static final int FILE_TYPE_PDF = 2;
        public static final int FILE_TYPE_DOC = 3;
        public static final int FILE_TYPE_EXCEL = 4;

        @SerializedName("fileurl")
        private String fileUrl;

        /**
         * Defaults to 0 when the key is missing, which matches none of the FILE_TYPE constants.
         */
        @SerializedName("filetype")
        private int fileType;

        @SerializedName("filename")
        private String fileName;

        public File(String fileUrl, int fileType, String fileName) {
            this.fileUrl = fileUrl;
            this.fileType = fileType;
            this.fileName = fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }

}
