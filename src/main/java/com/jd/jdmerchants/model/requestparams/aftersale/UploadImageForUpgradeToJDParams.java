/*
 * Describes one image for the upgrade upload: its order number and the file string, written under
 * the Gson keys imgno and file. Both values are strings, and the no-argument constructor leaves
 * them null until the setters run.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * 选择升级到JD文件上传类
 */
public class UploadImageForUpgradeToJDParams extends BaseParams {
	@SerializedName("imgno")
	private String imageNo;  // 图片顺序
	@SerializedName("file")
	private String file; // 图片地址
	
	public String getImageNo() {
		return imageNo;
	}

	public String getFile() {
		return file;
	}

	public void setImageNo(String imageNo) {
		this.imageNo = imageNo;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public UploadImageForUpgradeToJDParams(String imageNo, String file) {
		this.imageNo = imageNo;
		this.file = file;
	}
	
	public UploadImageForUpgradeToJDParams() {
	}
}
