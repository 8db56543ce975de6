/*
 * Advisory list screen built on BaseModuleListFragment. It loads the reply-status filter options
 * into the filter layout and builds each page request either from a SKU search or from the
 * selected filter. A tapped row opens in ModuleItemDetailActivity. For rows whose isReplied() is
 * 1, it subscribes to AdvisoryStatusUpdatedEvent and reloads the list when one arrives, matching
 * the event the detail screen posts after a successful reply.
 */
package com.jd.jdmerchants.ui.core.advisory;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.view.OptionFilterLayout.OptionFilterLayout;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.AdvisoryRecycleAdapter;
import com.jd.jdmerchants.model.event.AdvisoryStatusUpdatedEvent;
import com.jd.jdmerchants.model.requestparams.advisory.FetchAdvisoryListParams;
import com.jd.jdmerchants.model.response.advisory.listwrapper.AdvisoryTypeListWrapper;
import com.jd.jdmerchants.model.response.advisory.model.AdvisoryModel;
import com.jd.jdmerchants.ui.common.BaseModuleListFragment;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;
import com.jd.jdmerchants.utils.StatisticsManager;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class AdvisoryFragment extends BaseModuleListFragment<AdvisoryModel> {

    @Override
    protected void onRightTitleButtonClicked() {
        // The click is counted, then the search page opens with its title and hint.
        StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|17");
        showSearchPage("咨询回复搜索", "请输入商品编号查询……");
    }

    @Override
    protected void initView() {
        mFilterLayout.setBottomLineVisible(false);
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new AdvisoryRecycleAdapter(R.layout.item_advisory_list);
    }

    @Override
    protected void loadFilterData() {

        // Fetches the reply-status types. onNext adds them as a filter tab, and doOnCompleted then
        // sets filter 0's default text, which works because completion follows the item. If the
        // fetch fails, the whole activity is closed, since the list cannot be filtered.
        DataLayer.getInstance().getAdvisoryService()
                .fetchAdvisoryTypeList()
                .compose(RxJavaHelper.<AdvisoryTypeListWrapper>getNetShortTransformer(this))
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        mFilterLayout.setFilterDefaultText(0,getFilterParamsName("回复状态"));
                    }
                })
                .subscribe(new Action1<AdvisoryTypeListWrapper>() {
                    @Override
                    public void call(AdvisoryTypeListWrapper advisoryTypeListWrapper) {
                        mFilterLayout.addFilter(advisoryTypeListWrapper.convertToFilterTabModel());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        showInfoDialogAndCloseActivity("提示", "获取回复类型失败！请检查网络后再试！");
                    }
                });
    }

    @Override
    protected Observable getDataSource(boolean isSkuSearch, String skuid, int pageInfo, OptionFilterLayout skuFilterLayout, OptionFilterLayout sortFilterLayout) {
        FetchAdvisoryListParams fetchAdvisoryListParams = new FetchAdvisoryListParams();
        // A SKU search ignores the status filter; otherwise the advice type is the id selected in
        // filter 0. The page number is set in both cases.
        if (isSkuSearch) {
            fetchAdvisoryListParams.setSkuid(skuid);
        } else {
            fetchAdvisoryListParams.setAdvicetype(mFilterLayout.getFilterSelectedItemId(0, getFilterParamsId("")));
        }
        fetchAdvisoryListParams.setPage(pageInfo);
        return DataLayer.getInstance().getAdvisoryService()
                .fetchAdvisoryList(fetchAdvisoryListParams);
    }

    @Override
    protected Action1<BaseModel> getItemClickedCallback() {
        return new Action1<BaseModel>() {
            @Override
            public void call(BaseModel model) {
                AdvisoryModel advisoryModel = (AdvisoryModel) model;
                // Only rows with value 1 subscribe to refresh events, matching the detail screen,
                // which allows submitting only when the value is not 0.
                if (advisoryModel.isReplied() == 1) {
                    registerEventSubscriber(AdvisoryStatusUpdatedEvent.class, new Action1<AdvisoryStatusUpdatedEvent>() {
                        @Override
                        public void call(AdvisoryStatusUpdatedEvent advisoryStatusUpdatedEvent) {
                            loadListData(false);
                        }
                    });
                }
                Bundle mbundle = new Bundle();
                // The model is passed as a Serializable under "extra_module_item", so
                // AdvisoryModel must stay serializable.
                mbundle.putSerializable("extra_module_item", advisoryModel);
                ActivityManager.getInstance().startActivity(getActivity(), ModuleItemDetailActivity.class, mbundle);
            }
        };
    }

    @Override
    protected void showTotalNum(int totlaPage) {
        // The bar is shown in both cases. A count of 12 renders "共12条" with the number in blue,
        // and a negative count is shown as 0.
        if (totlaPage >= 0) {
            llTotalNumBar.setVisibility(View.VISIBLE);
            tvTotalNum.setText(Html.fromHtml("共<font color='#1C8BEC'>" + totlaPage + "</font>条"));
        } else {
            llTotalNumBar.setVisibility(View.VISIBLE);
            tvTotalNum.setText(Html.fromHtml("共<font color='#1C8BEC'>0</font>条"));
        }
    }
}
