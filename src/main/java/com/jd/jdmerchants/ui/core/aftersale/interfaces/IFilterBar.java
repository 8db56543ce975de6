/*
 * Contract for a filter bar with two setup hooks, initializeFilterBar2 and initializeFilterBar3.
 */
package com.jd.jdmerchants.ui.core.aftersale.interfaces;

/**
 * Description: 售后保修条件筛选栏接口
 */
public interface IFilterBar {
	void initializeFilterBar2();

	void initializeFilterBar3();
}
