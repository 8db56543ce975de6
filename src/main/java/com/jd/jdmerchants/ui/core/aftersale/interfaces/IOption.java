/*
 * Contract for a filter option that exposes its display name and id, and a selected flag that
 * callers can both read and set.
 */
package com.jd.jdmerchants.ui.core.aftersale.interfaces;

/**
 * Description: 过滤选项接口
 */
public interface IOption {

	public String getOptionName();

	public String getOptionId();

	public boolean getOptionSelected();

	public void setOptionSelected(boolean selected);
}
