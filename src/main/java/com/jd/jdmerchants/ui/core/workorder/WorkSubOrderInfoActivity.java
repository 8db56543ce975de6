/*
 * Opens the sub-order detail screen only when the intent carries a sub-order id. Otherwise it
 * shows an error dialog whose callback closes the activity, and the fragment reads the id back
 * through getOrderId.
 */
package com.jd.jdmerchants.ui.core.workorder;

import android.text.TextUtils;

import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;

import rx.functions.Action0;

public class WorkSubOrderInfoActivity extends BasicTitleActivity {
	private String orderId;        // 子工单工单号

	@Override
	protected void init() {
		// A missing extra falls back to an empty string, which the next check treats the same as
		// having no id.
		orderId = getIntentExtraParam("extra_module_work_suborder_id", "");
		if (TextUtils.isEmpty(orderId)) {
			showInfoDialog("异常", "获取订单信息失败，请稍后再试！", new Action0() {
				@Override
				public void call() {
					ActivityManager.getInstance().finishActivity(WorkSubOrderInfoActivity.this);
				}
			});
		} else {
			showFragment(WorkSubOrderInfoFragment.class);
		}
	}

	@Override
	public String getDefaultTitleText() {
		return "订单详情";
	}

	public String getOrderId() {
		return orderId;
	}
}
