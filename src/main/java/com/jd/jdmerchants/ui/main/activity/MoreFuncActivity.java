/*
 * Hosts the screen for editing the user's applications, with the same view and edit title-bar
 * states as the backlog screen. init takes the selected and full function lists from the intent
 * and shows MoreFuncFragment only when both are present; otherwise an error dialog closes the
 * activity. In the edit state the right button confirms only after setIsModify(true) and cancels
 * otherwise, the left button cancels, and back is blocked until editing ends.
 */
package com.jd.jdmerchants.ui.main.activity;

import android.view.View;

import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.main.model.FunctionModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.main.fragment.MoreFuncFragment;

import java.util.List;

import rx.functions.Action0;

/**
 * 更多功能
 *
 */
public class MoreFuncActivity extends BasicTitleActivity {
	private List<FunctionModel> selectedFuncList;
	/**
	 * This list is only stored here through setBackupSelectedFuncList; this class neither fills
	 * nor reads it.
	 */
	private List<FunctionModel> backupSelectedFuncList;
	private List<FunctionModel> allFuncList;
	public boolean isEditState = false;
	/**
	 * Set from outside through setIsModify, it decides what the right button does in the edit
	 * state; nothing in this class resets it when the edit state ends.
	 */
	private boolean mIsModify = false; // 是否进行修改

	@Override
	protected void init() {
		// 选中的功能列表
		selectedFuncList = getIntentExtraParam("INTENT_SELECTED_FUNCTION_LIST", null);
		// 所有的功能列表
		allFuncList = getIntentExtraParam("INTENT_ALL_FUNCTION_LIST", null);

		if (selectedFuncList != null && allFuncList != null) {
			getDefaultTitle().setTitleText("编辑我的应用");

			setIsEditState(false);

			showFragment(MoreFuncFragment.class);
		} else {
			showInfoDialog("异常", "获取功能列表异常！", new Action0() {
				@Override
				public void call() {
					ActivityManager.getInstance().finishActivity(MoreFuncActivity.this);
				}
			});
		}
	}

	public List<FunctionModel> getSelectedFuncList() {
		return selectedFuncList;
	}

	public List<FunctionModel> getBackupSelectedFuncList() {
		return backupSelectedFuncList;
	}

	public void setSelectedFuncList(List<FunctionModel> selectedFuncList) {
		this.selectedFuncList = selectedFuncList;
	}

	public void setBackupSelectedFuncList(List<FunctionModel> backupSelectedFuncList) {
		this.backupSelectedFuncList = backupSelectedFuncList;
	}

	public List<FunctionModel> getAllFuncList() {
		return allFuncList;
	}

	public boolean isEditState() {
		return isEditState;
	}

	/**
	 * 本界面显示2总状态：编辑与查看。需要设置标题文本、左侧按钮文本与图标、点击监听
	 */
	public void setIsEditState(boolean isEditState) {
		this.isEditState = isEditState;
		// Every call replaces both click listeners, so the buttons always act for the state that
		// was set last.
		if (!this.isEditState) {
			getDefaultTitle().setLeftDrawable(getResources().getDrawable(R.drawable.jdframework_title_default_back));
			getDefaultTitle().setLeftTextVisibility(View.GONE);
			getDefaultTitle().setRightText("编辑");
			getDefaultTitle().setRightTextColor(R.color.font_blue);

			getDefaultTitle().setLeftViewClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ActivityManager.getInstance().finishActivity(MoreFuncActivity.this);
				}
			});

			// Starting an edit is left to the fragment; this activity only routes the click.
			getDefaultTitle().setRightTextClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					((MoreFuncFragment) mFragment).onStartEdit();
				}
			});
		} else {
			getDefaultTitle().setLeftTextColor(R.color.font_blue);
			getDefaultTitle().setRightTextColor(R.color.font_blue);
			getDefaultTitle().setLeftText("取消");
			getDefaultTitle().setRightText("完成");
			getDefaultTitle().setLeftDrawableVisibility(View.GONE);

			getDefaultTitle().setRightTextClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// With no change recorded, finishing is treated as a cancel, so onConfirmEdit
					// runs only after setIsModify(true).
					if (!mIsModify) {
						((MoreFuncFragment) mFragment).onCancelEdit();
					} else {
						((MoreFuncFragment) mFragment).onConfirmEdit();
					}
				}
			});

			getDefaultTitle().setLeftViewClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					((MoreFuncFragment) mFragment).onCancelEdit();
				}
			});
		}
	}

	@Override
	public void onBackPressed() {
		// 若已处于编辑状态，则禁止返回上一级
		if (!isEditState()) {
			// Outside the edit state back works as usual; inside it a masked tip asks the user to
			// save or cancel first.
			super.onBackPressed();
		} else {
			getTipsManager().showInfoViewWithMask("请先保存或取消当前应用编辑操作！");
		}
	}

	public void setIsModify(boolean isModify) {
		this.mIsModify = isModify;
	}

	@Override
	public String getDefaultTitleText() {
		return "";
	}
}
