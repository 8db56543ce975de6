/*
 * Opens a search screen for a module list that is already on screen in another activity. It reads
 * a title, hint, page name and optional search type and filter lists from the intent, then looks
 * for a BaseModuleListFragment as the current fragment of an existing ModuleActivity, falling back
 * to BillListActivity. When one is found it stores that fragment and the hint and shows
 * ModuleSearchFragment, and the getters expose these values along with the two lists. Otherwise it
 * shows an error dialog whose confirmation finishes the activity, with extra diagnostic toasts in
 * debug builds.
 */
package com.jd.jdmerchants.ui.common;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.jd.framework.base.activity.BaseTitleActivity;
import com.jd.framework.base.fragment.BaseFragment;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.MainThreadUtil;
import com.jd.framework.utils.log.L;
import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.ui.core.bill.BillListActivity;
import com.jd.jdmerchants.utils.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

public class ModuleSearchActivity extends BaseTitleActivity {

    /**
     * Set only when a target list fragment is found; otherwise it stays null.
     */
    private BaseModuleListFragment mModuleFragment;

    /**
     * Stays empty when no target is found, even if the intent carried a hint.
     */
    private String mHint = "";

    private String mPVPageName;

    // 搜索类型列表
    private List<FilterItemModel> selectTypeList;
    private ArrayList<FilterTabModel> filterList;

    @Override
    protected void init() {
        getDefaultTitle().setDividerVisibility(LinearLayout.VISIBLE);

        String titleText = getIntentExtraParam("extra_title", "");
        String hint = getIntentExtraParam("extra_search_hint", "");
        mPVPageName = getIntentExtraParam("extra_search_page_name","");

        // Both lists are null when the intent lacks these extras.
        selectTypeList = getIntentExtraParam("INTENT_EXTRA_SEARCH_TYPE_LIST",null);
        filterList = getIntentExtraParam("INTENT_EXTRA_SEARCH_FILTER_LIST",null);

        getDefaultTitle().setTitleText(titleText);
        // Sent before the target lookup, so the page view is counted even when the search then
        // fails.
        sendPVStatistic();
        ModuleActivity moduleActivity = ActivityManager.getInstance().getActivityIfExists(ModuleActivity.class);
        BaseFragment currentFragment = moduleActivity == null ? null : moduleActivity.getCurrentFragment();
        BaseModuleListFragment targetFragment = null;

        // ModuleActivity is preferred; BillListActivity is consulted only when ModuleActivity is
        // missing or its current fragment is not a list fragment.
        if (moduleActivity != null && currentFragment instanceof BaseModuleListFragment) {
            if (moduleActivity == null) {
                L.e("ModuleSearchActivity ==> moduleActivity is null");
            }
            if ((moduleActivity != null) && (moduleActivity.getCurrentFragment() == null)) {
                L.e("ModuleSearchActivity ==> moduleActivity.getCurrentFragment() is null");
            }
            if ((moduleActivity != null) && (moduleActivity.getCurrentFragment() != null) && (!(moduleActivity.getCurrentFragment() instanceof BaseModuleListFragment))) {
                L.e("ModuleSearchActivity ==> moduleActivity.getCurrentFragment() is " + moduleActivity.getCurrentFragment().getClass().getName());
            }
            // The cast holds because the enclosing condition already checked the type.
            targetFragment = (BaseModuleListFragment) moduleActivity.getCurrentFragment();
        } else {
            BillListActivity billListActivity =  ActivityManager.getInstance().getActivityIfExists(BillListActivity.class);
            if (billListActivity != null && billListActivity.getCurrentFragment() instanceof BaseModuleListFragment){
                targetFragment = (BaseModuleListFragment) billListActivity.getCurrentFragment();
            }
        }
        // mHint and mModuleFragment are assigned before showFragment is called.
        if (targetFragment != null) {
            mHint = hint;
            mModuleFragment = targetFragment;
            showFragment(ModuleSearchFragment.class);
        } else {
            // These toasts describe only why the ModuleActivity path failed; the BillListActivity
            // outcome is not reported.
            if (GlobalConfig.getInstance().isDebug()) {
                if (moduleActivity == null) {
                    MainThreadUtil.toast("ModuleSearchActivity ==> moduleActivity is null");
                }
                if ((moduleActivity != null) && (moduleActivity.getCurrentFragment() == null)) {
                    MainThreadUtil.toast("ModuleSearchActivity ==> moduleActivity.getCurrentFragment() is null");
                }
                if ((moduleActivity != null) && (moduleActivity.getCurrentFragment() != null) && (!(moduleActivity.getCurrentFragment() instanceof BaseModuleListFragment))) {
                    MainThreadUtil.toast("ModuleSearchActivity ==> moduleActivity.getCurrentFragment() is " + moduleActivity.getCurrentFragment().getClass().getName());
                }
            }
            // The activity stays open until the dialog's action runs and finishes it.
            showInfoDialog("错误", "获取搜索信息失败，请稍后再试", new Action0() {
                @Override
                public void call() {
                    ActivityManager.getInstance().finishActivity(ModuleSearchActivity.this);
                }
            });
        }
    }

    protected void sendPVStatistic() {
        // TextUtils.isEmpty treats null and empty alike, so without a page name no statistic is
        // sent.
        if (!TextUtils.isEmpty(mPVPageName)) {
            StatisticsManager.sendPvStatistics(this, mPVPageName);
        }

    }

    public String getHint() {
        return mHint;
    }

    @Override
    public String getDefaultTitleText() {
        return "";
    }

    public BaseModuleListFragment getModuleFragment() {
        return mModuleFragment;
    }

    public List<FilterItemModel> getSelectTypeList() {
        return selectTypeList;
    }

    public ArrayList<FilterTabModel> getFilterList() {
        return filterList;
    }

}
