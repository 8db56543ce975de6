/*
 * Hosts the main tab screen and acts on a pending push notice stored on the application object.
 * Each resume checks for that stored JSON, opens ModuleActivity when its type is "2", and clears
 * the notice once it has been parsed. Each later start refreshes the backlog on the first tab and
 * the schedule on the third.
 */
package com.jd.jdmerchants.ui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.jd.framework.network.GsonHelper;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.log.L;
import com.jd.jdmerchants.config.JDMerchantsApplication;
import com.jd.jdmerchants.model.response.main.model.PushExtraModel;
import com.jd.jdmerchants.ui.common.ModuleActivity;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.main.fragment.HomeFragment;
import com.jd.jdmerchants.ui.main.fragment.MainTabHostFragment;
import com.jd.jdmerchants.ui.main.fragment.ScheduleFragment;

/**
 * 主页面Activity
 *
 */
public class MainActivity extends BasicTitleActivity {
	/**
	 * This flag stays false until the first onResume, so the very first onStart skips the refresh.
	 */
	private boolean isResumed = false;

	@Override
	protected void init() {
		showFragment(MainTabHostFragment.class);
	}

	@Override
	protected void onResume() {
		isResumed = true;
		super.onResume();
		String notificationPram = JDMerchantsApplication.getNotificationInfo();
		if (!TextUtils.isEmpty(notificationPram)) {
			L.d("获取推送参数信息" + notificationPram);
			PushExtraModel extraModel = GsonHelper.getGson().fromJson(notificationPram, PushExtraModel.class);
			if (extraModel != null) {
				// 消息类型为"2"时打开对应的功能模块
				if ("2".equals(extraModel.getMtpe())) {
					Bundle bundle = new Bundle();
					bundle.putString("INTENT_EXTRA_MODULE_SOURCE", "push");
					bundle.putString("INTENT_EXTRA_MODULE_PAGE_SOURCE", "JDMMainViewController");
					bundle.putSerializable("extra_function_model", extraModel);
					ActivityManager.getInstance().startActivity(this, ModuleActivity.class, bundle);
				}
				// Cleared after any notice that parses, whatever its type, so the same push is not
				// acted on again at the next resume; a null parse leaves it in place.
				JDMerchantsApplication.setNotificationInfo("");
			}
		}
	}

	/**
	 * 页面重新可见时刷新首页待办与日程数据
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// The casts expect the current fragment to be a MainTabHostFragment with a HomeFragment at
		// index 0 and a ScheduleFragment at index 2 of its list.
		if (isResumed) {
			((HomeFragment) ((MainTabHostFragment) getCurrentFragment()).fragmentList.get(0)).fetchBacklogList(true);
			((ScheduleFragment) ((MainTabHostFragment) getCurrentFragment()).fragmentList.get(2)).updateScheduleData();
		}
	}

	@Override
	public String getDefaultTitleText() {
		return "";
	}
}
