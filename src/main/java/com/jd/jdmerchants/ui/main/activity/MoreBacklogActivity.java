/*
 * Hosts the screen for choosing common backlog items and switches its title bar between a view
 * state and an edit state. init takes the selected list, the full list and the icon list from the
 * intent, and shows MoreBacklogFragment only when the first two are present; otherwise an error
 * dialog closes the activity. The fragment is driven through the title buttons: in the view state
 * the right button starts editing, and in the edit state the right and left buttons confirm or
 * cancel. Back is blocked while editing.
 */
package com.jd.jdmerchants.ui.main.activity;

import android.view.View;

import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.main.model.BacklogEntityModel;
import com.jd.jdmerchants.model.response.main.model.BacklogModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.main.fragment.MoreBacklogFragment;

import java.util.List;

import rx.functions.Action0;

/**
 * 更多待办
 *
 */
public class MoreBacklogActivity extends BasicTitleActivity {
	private List<BacklogModel> selectedBacklogList;
	/**
	 * This list is only stored here through setBackupSelectedBacklogList; nothing in this class
	 * fills or reads it itself.
	 */
	private List<BacklogModel> backupSelectedBacklogList;
	private List<BacklogEntityModel> allBacklogList;
	private List<String> backlogIconList; // 存储首页人所有可用待办图片
	/**
	 * Read by onBackPressed. setIsEditState keeps it in step with the title bar, so writing the
	 * public field directly would leave the buttons unchanged.
	 */
	public boolean isEditState = false;

	@Override
	protected void init() {
		// 在待办项中选中得待办列表
		selectedBacklogList = getIntentExtraParam("INTENT_SELECTED_FUNCTION_LIST", null);
		// 所有的待办列表
		allBacklogList = getIntentExtraParam("INTENT_ALL_FUNCTION_LIST", null);
		// 存储首页人所有可用待办图片
		backlogIconList = getIntentExtraParam("INTENT_ALL_BACKLOG_ICON_LIST", null);

		// The icon list is not checked, so it may still be null when the fragment is shown.
		if (selectedBacklogList != null && allBacklogList != null) {
			getDefaultTitle().setTitleText("编辑常用待办");

			// Sets up the view-state title buttons before the fragment appears.
			setIsEditState(false);

			showFragment(MoreBacklogFragment.class);
		} else {
			showInfoDialog("异常", "获取功能列表异常！", new Action0() {
				@Override
				public void call() {
					ActivityManager.getInstance().finishActivity(MoreBacklogActivity.this);
				}
			});
		}
	}

	public List<BacklogModel> getSelectedBacklogList() {
		return selectedBacklogList;
	}

	public List<BacklogModel> getBackupSelectedBacklogList() {
		return backupSelectedBacklogList;
	}

	public void setSelectedBacklogList(List<BacklogModel> selectedBacklogList) {
		this.selectedBacklogList = selectedBacklogList;
	}

	public void setBackupSelectedBacklogList(List<BacklogModel> backupSelectedBacklogList) {
		this.backupSelectedBacklogList = backupSelectedBacklogList;
	}

	public List<BacklogEntityModel> getAllBacklogList() {
		return allBacklogList;
	}

	public List<String> getBacklogIconList() {
		return backlogIconList;
	}

	public boolean isEditState() {
		return isEditState;
	}

	/**
	 * 本界面显示2总状态：编辑与查看。需要设置标题文本、左侧按钮文本与图标、点击监听
	 */
	public void setIsEditState(boolean isEditState) {
		this.isEditState = isEditState;
		// Each call installs new click listeners that replace those of the other state, so the
		// same button does different things in each state.
		if (!this.isEditState) {
			getDefaultTitle().setLeftDrawable(getResources().getDrawable(R.drawable.jdframework_title_default_back));
			getDefaultTitle().setLeftTextVisibility(View.GONE);
			getDefaultTitle().setRightText("编辑");
			getDefaultTitle().setRightTextColor(R.color.font_blue);

			getDefaultTitle().setLeftViewClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ActivityManager.getInstance().finishActivity(MoreBacklogActivity.this);
				}
			});

			// The cast assumes the current mFragment is the MoreBacklogFragment shown in init.
			getDefaultTitle().setRightTextClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					((MoreBacklogFragment) mFragment).onStartEdit();
				}
			});
		} else {
			getDefaultTitle().setLeftTextColor(R.color.font_blue);
			getDefaultTitle().setRightTextColor(R.color.font_blue);
			getDefaultTitle().setLeftText("取消");
			getDefaultTitle().setRightText("完成");
			getDefaultTitle().setLeftDrawableVisibility(View.GONE);

			// Here the right button always confirms, while the function screen first checks
			// whether anything changed.
			getDefaultTitle().setRightTextClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					((MoreBacklogFragment) mFragment).onConfirmEdit();
				}
			});

			getDefaultTitle().setLeftViewClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					((MoreBacklogFragment) mFragment).onCancelEdit();
				}
			});
		}
	}

	@Override
	public void onBackPressed() {
		// 若待办已处于编辑状态，则禁止返回上一级
		if (!isEditState()) {
			super.onBackPressed();
		} else {
			getTipsManager().showInfoViewWithMask("请先保存或取消当前待办编辑操作！");
		}
	}

	@Override
	public String getDefaultTitleText() {
		return "";
	}
}
