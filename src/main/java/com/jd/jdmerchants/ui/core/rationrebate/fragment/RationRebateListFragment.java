/*
 * Lists ration and unstructured rebate applications on top of BaseModuleListFragment. It loads two
 * filter tabs in order: rebate type, then apply status. Each page request is built from either
 * those tab selections or a search query with its type. Tapping an item opens the detail activity.
 * A RationRebateUpdateEvent, which the detail screen posts after approval or rejection, triggers a
 * reload until the view is destroyed.
 */
package com.jd.jdmerchants.ui.core.rationrebate.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.view.OptionFilterLayout.OptionFilterLayout;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.rationrebate.RationRebateUpdateEvent;
import com.jd.jdmerchants.model.requestparams.rationrebate.RationRebateListParams;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.rationrebate.model.RationRebateModel;
import com.jd.jdmerchants.ui.common.BaseModuleListFragment;
import com.jd.jdmerchants.ui.core.rationrebate.activity.RationRebateDetailActivity;
import com.jd.jdmerchants.ui.core.rationrebate.adapter.RationRebateAdapter;
import com.jd.jdmerchants.utils.StatisticsManager;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 定额和非结构化返利审核列表页
 */

public class RationRebateListFragment extends BaseModuleListFragment<RationRebateModel> {
    /**
     * Replaced with a fresh instance on every getDataSource call, so no field carries over between
     * requests.
     */
    private RationRebateListParams mListParams;

    @Override
    protected void onRightTitleButtonClicked() {
        StatisticsManager.sendClickStatistics(getContext(), "JDMFinanceQuotaSearchViewController");
        // Search type ids: "0" searches by application number, "1" by rule number; the id chosen
        // is sent as searchType.
        ArrayList<FilterItemModel> searchTypes = new ArrayList<>();
        searchTypes.add(new FilterItemModel("0", "申请单号"));
        searchTypes.add(new FilterItemModel("1", "规则编号"));
        showSearchPage("定额和非结构化返利搜索", searchTypes);
    }

    @Override
    protected void initView() {
        onRxBus();

        mFilterLayout.setBottomLineVisible(false);
    }

    private void onRxBus() {
        // The subscription ends at DESTROY_VIEW and handles events on the main thread, so each
        // posted event reloads the list while the view exists.
        RxBus.getDefault().toObservable(RationRebateUpdateEvent.class)
                .compose(this.<RationRebateUpdateEvent>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RationRebateUpdateEvent>() {
                    @Override
                    public void call(RationRebateUpdateEvent rationRebateUpdateEvent) {
                        loadListData(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    protected void loadFilterData() {
        // concat subscribes to the second request only after the first completes, so the rebate
        // type tab is always added before apply status. getDataSource relies on that, reading them
        // as tab indices 0 and 1.
        Observable.concat(
                DataLayer.getInstance().getRationRebateService().fetchRebateTypeList(),
                DataLayer.getInstance().getRationRebateService().fetchApplyStatusList()
        )
                .compose(RxJavaHelper.getNetRequestTransformer(RationRebateListFragment.this))
                .subscribe(new Action1<BaseListWrapper<? extends BaseModel>>() {
                    @Override
                    public void call(BaseListWrapper<? extends BaseModel> listWrapper) {
                        //返利类型和申请状态筛选数据
                        mFilterLayout.addFilter(((FilterTabModelProvider) listWrapper).convertToFilterTabModel());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        //错误信息提示 关闭当前界面
                        showInfoDialogAndCloseActivity("错误", "获取定额返利审核筛选条件失败");
                    }
                });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        RationRebateAdapter adapter = new RationRebateAdapter(R.layout.item_ration_rebate);
        return adapter;
    }

    @Override
    protected Observable getDataSource(boolean isSearch, String queryContent, int currentPage, OptionFilterLayout searchFilterLayout, OptionFilterLayout filterLayout) {
        mListParams = new RationRebateListParams();
        mListParams.setPage(currentPage);

        // Browse and search are exclusive: browsing clears the search fields and uses the two tab
        // selections, and searching uses the query plus the search layout's first tab and clears
        // both filters.
        if (!isSearch) {
            mListParams.setSearchNo("");
            mListParams.setSearchType("");

            mListParams.setFinTypeId(mFilterLayout.getFilterSelectedItemId(0));
            mListParams.setApplyStatusId(mFilterLayout.getFilterSelectedItemId(1));
        } else {
            mListParams.setSearchNo(queryContent);
            String filterSelectedItemId = searchFilterLayout.getFilterSelectedItemId(0);
            mListParams.setSearchType(filterSelectedItemId);
            mListParams.setFinTypeId("");
            mListParams.setApplyStatusId("");
        }
        return DataLayer.getInstance().getRationRebateService().fetchRationRebateList(mListParams);
    }

    @Override
    protected Action1<BaseModel> getItemClickedCallback() {
        return new Action1<BaseModel>() {
            @Override
            public void call(BaseModel baseModel) {
                RationRebateModel rationRebateModel = (RationRebateModel) baseModel;
                Bundle bundle = new Bundle();
                // The whole model is passed as a Serializable, so the detail screen gets its apply
                // number, fin type and flow sign without another lookup.
                bundle.putSerializable("key_intent_ration_rebate_model", rationRebateModel);
                ActivityManager.getInstance().startActivity(getContext(), RationRebateDetailActivity.class, bundle);
            }
        };
    }

    @Override
    protected void showTotalNum(int totalNum) {
        // The bar is shown in both branches, and any total of zero or less is displayed as 0; for
        // example, -1 shows as 0.
        if (totalNum > 0) {
            llTotalNumBar.setVisibility(View.VISIBLE);
            tvTotalNum.setText(Html.fromHtml("共<font color='#1C8BEC'>" + totalNum + "</font>条"));
        } else {
            llTotalNumBar.setVisibility(View.VISIBLE);
            tvTotalNum.setText(Html.fromHtml("共<font color='#1C8BEC'>" + 0 + "</font>条"));
        }

    }
}
