/*
 * Holds one arbitration result type as an id and a name, set through the constructor or replaced
 * later through the setters.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.jd.framework.model.BaseModel;

/**
 * 仲裁原因类的描述
 */
public class ResultTypeModel extends BaseModel{
	private String resulttypeid;
	private String resulttypename;

	/**
	 * The explicit super() reaches the same BaseModel constructor that the implicit call would.
	 */
	public ResultTypeModel(String resulttypeid, String resulttypename) {
		super();
		this.resulttypeid = resulttypeid;
		this.resulttypename = resulttypename;
	}

	public String getResulttypeid() {
		return resulttypeid;
	}

	public String getResulttypename() {
		return resulttypename;
	}

	public void setResulttypeid(String resulttypeid) {
		this.resulttypeid = resulttypeid;
	}

	public void setResulttypename(String resulttypename) {
		this.resulttypename = resulttypename;
	}

}
