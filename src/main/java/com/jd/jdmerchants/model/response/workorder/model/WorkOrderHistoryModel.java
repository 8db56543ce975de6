/*
 * Gson fills one reply and its attachment list. The adapter library calls getItemType, which
 * returns source unchanged, so the source value alone chooses the reply's row layout. File is the
 * only class here with a constructor, which lets the app build attachments itself.
 */
package com.jd.jdmerchants.model.response.workorder.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

import java.util.List;

/**
 * One reply of a work order's history; source 0/1 are the other side, 2 the vendor, -1 is hidden.
 */
public class WorkOrderHistoryModel extends BaseModel implements MultiItemEntity {

    /**
     * An int that reads 0 when the key is missing.
     */
    @SerializedName("source")
    private int source;

    @SerializedName("provider")
    private String provider = "";

    @SerializedName("avatarurl")
    private String avatarUrl = "";

    @SerializedName("time")
    private String time = "";

    @SerializedName("content")
    private String content = "";

    /**
     * No default, so it is null for a reply that came without a filelist key.
     */
    @SerializedName("filelist")
    private List<File> fileList;

    @Override
    public int getItemType() {
        return source;
    }

    /**
     * One attachment: fileType 1 is a picture, 2 a PDF.
     */
    public static class File extends BaseModel {
        @SerializedName("fileurl")
        private String fileUrl;
        @SerializedName("filetype")
        private int fileType;

        /**
         * Sets both fields at once; there are no setters, so an attachment never changes after it
         * is built.
         */
        public File(String fileUrl, int fileType) {
            this.fileUrl = fileUrl;
            this.fileType = fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public int getFileType() {
            return fileType;
        }
    }

    public int getSource() {
        return source;
    }

    public String getProvider() {
        return provider;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public List<File> getFileList() {
        return fileList;
    }
}
