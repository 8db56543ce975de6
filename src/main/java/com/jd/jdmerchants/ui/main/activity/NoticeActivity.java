/*
 * Shows the message screen. init sets the title text and hides its divider, then shows
 * NoticeTabHostFragment; getDefaultTitleText returns an empty string because init sets the title
 * directly.
 */
package com.jd.jdmerchants.ui.main.activity;

import android.view.View;

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.main.fragment.NoticeTabHostFragment;

/**
 * 消息Activity
 *
 */
public class NoticeActivity extends BasicTitleActivity {
	@Override
	protected void init() {
		getDefaultTitle().setTitleText("消 息");
		getDefaultTitle().setDividerVisibility(View.GONE);

		showFragment(NoticeTabHostFragment.class);
	}


	@Override
	public String getDefaultTitleText() {
		return "";
	}
}
