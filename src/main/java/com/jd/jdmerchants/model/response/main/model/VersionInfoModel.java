/*
 * Carries the result of an update check: an integer update flag, a download address, an update
 * description and the latest version name. All of these can be read through getters, but only the
 * flag can be set.
 */
package com.jd.jdmerchants.model.response.main.model;

import com.jd.framework.model.BaseModel;

/**
 * 更新信息.
 */
public class VersionInfoModel extends BaseModel {

    /**
     * The three levels updatetag is compared with: no update, optional update and forced update.
     * updatetag is an int, so it defaults to 0 and reads as UPDATE_NO_NEED when nothing assigns
     * it.
     */
    public static final int UPDATE_NO_NEED = 0;
    public static final int UPDATE_SELECTABLE = 1;
    public static final int UPDATE_FORCED = 2;

    // 版本更新标识
    private int updatetag;
    // 更新地址
    private String downloadurl;
    // 更新说明
    private String updatedes;
    // 最新的版本
    private String latestVersion = "1.0.0";

    public int getUpdatetag() {
        return updatetag;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public String getUpdatedes() {
        return updatedes;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setUpdatetag(int updatetag) {
        this.updatetag = updatetag;
    }

    @Override
    public String toString() {
        return "VersionInfoModel{" +
                "updatetag=" + updatetag +
                ", downloadurl='" + downloadurl + '\'' +
                ", updatedes='" + updatedes + '\'' +
                ", latestVersion='" + latestVersion + '\'' +
                '}';
    }
}
