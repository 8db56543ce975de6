/*
 * Lists purchase orders on top of BaseModuleListFragment by supplying its adapter, request source,
 * item click callback and filter tabs. The main filter bar gets an order-time tab right away, a
 * status tab once the status list arrives, and purchaser and city tabs after each successful list
 * load unless the provider type is "0". getDataSource reads those tabs by position, so the order
 * in which they are added decides which value fills which request field. Tapping an order copies
 * the list's provider type onto it and opens ModuleItemDetailActivity with it.
 */
package com.jd.jdmerchants.ui.core.purchasesearch.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.view.OptionFilterLayout.OptionFilterLayout;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.requestparams.purchase.FetchPoListParams;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.purchasesearch.PurchaseOrderSearchModel;
import com.jd.jdmerchants.model.response.purchasesearch.listwrapper.PurchaseOrderSearchListWrapper;
import com.jd.jdmerchants.ui.common.BaseModuleListFragment;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;
import com.jd.jdmerchants.ui.core.purchasesearch.adapter.PurchaseOrderSearchAdapter;
import com.jd.jdmerchants.utils.HintUtils;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * @Description: 采购查询页面
 */

public class PurchaseOrderSearchFragment extends BaseModuleListFragment<PurchaseOrderSearchModel> {

    /**
     * Builds the search page's filters: a single order-time tab, which getDataSource reads as
     * index 0 of the search layout.
     */
    @Override
    protected void onRightTitleButtonClicked() {
        ArrayList<FilterTabModel> timeTabList = new ArrayList<>();
        FilterTabModel timeTab = mFilterLayout.createTimeSelectFilter("订购时间", true, 0, 89);

        timeTabList.add(timeTab);
        showSearchPage("采购单搜索", "请输入采购单号查询……", null, timeTabList);
    }

    @Override
    protected void initView() {
        mFilterLayout.setBottomLineVisible(false);
    }

    @Override
    protected void loadFilterData() {
        // Added synchronously, so it takes index 0; the status tab from the request below is added
        // later and takes index 1.
        mFilterLayout.addFilter(mFilterLayout.createTimeSelectFilter("订购时间", true, 0, 89));

        DataLayer.getInstance()
                .getPurchaseOrderService()
                .fetchPurchaseStatusList()
                .compose(RxJavaHelper.getNetShortTransformer(this))
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribe(new Action1<BaseListWrapper<? extends BaseModel>>() {
                               @Override
                               public void call(BaseListWrapper<? extends BaseModel> wrapper) {
                                   // The wrapper is cast to FilterTabModelProvider, so each
                                   // wrapper this service returns must implement it or a
                                   // ClassCastException follows.
                                   mFilterLayout.addFilter(((FilterTabModelProvider) wrapper).convertToFilterTabModel());
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                HintUtils.showErrorMessage(getContext(), throwable);
                            }
                        });
    }

    /**
     * Provider type "0" skips the purchaser and city tabs, so indices 2 and 3 stay unfilled for
     * that type.
     */
    private void fetchFilterData(String providerType) {
        if ("0".equals(providerType)) {
            return;
        }
        // concat subscribes to the city request only after the purchaser one completes, so
        // purchaser is added before city, giving index 2 to purchaser and 3 to city once status
        // holds index 1.
        Observable.concat(DataLayer
                        .getInstance()
                        .getPurchaseOrderService()
                        .fetchPurchaserList(),

                DataLayer
                        .getInstance()
                        .getPurchaseOrderService()
                        .fetchPurchaseOrderCityList())
                .compose(RxJavaHelper.<BaseListWrapper<? extends BaseModel>>getNetShortTransformer(this))
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribe(new Action1<BaseListWrapper<? extends BaseModel>>() {
                               @Override
                               public void call(BaseListWrapper<? extends BaseModel> wrapper) {
                                   mFilterLayout.addFilter(((FilterTabModelProvider) wrapper).convertToFilterTabModel());
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                HintUtils.showErrorMessage(getContext(), throwable);
                            }
                        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new PurchaseOrderSearchAdapter(R.layout.item_purchase_search_order);
    }

    /**
     * On the search page only the keyword as poid and the search layout's time range are sent;
     * otherwise time, status, purchaser and province come from tabs 0 to 3 of the main layout.
     * Either way currPageIndex sets the page.
     */
    @Override
    protected Observable getDataSource(boolean isSearchPage, String keyword, int currPageIndex, OptionFilterLayout filterLayout, OptionFilterLayout mSearchFilterLayout) {
        FetchPoListParams requestParams = new FetchPoListParams("1");
        if (isSearchPage) {
            requestParams.setPoid(keyword);

            requestParams.setStarttime(mSearchFilterLayout.getFilterSelectedStartTime(0));
            requestParams.setEndtime(mSearchFilterLayout.getFilterSelectedEndTime(0));
        } else {
            requestParams.setStarttime(mFilterLayout.getFilterSelectedStartTime(0));
            requestParams.setEndtime(mFilterLayout.getFilterSelectedEndTime(0));
            requestParams.setOrderstatusid(mFilterLayout.getFilterSelectedItemId(1, getFilterParamsId("")));
            requestParams.setPurchaserid(mFilterLayout.getFilterSelectedItemId(2));
            requestParams.setProvinceid(mFilterLayout.getFilterSelectedItemId(3));
        }
        requestParams.setPage(currPageIndex);
        return DataLayer
                .getInstance()
                .getPurchaseOrderService()
                .fetchPoSearchList(requestParams);
    }

    @Override
    protected <T extends BaseListWrapper> void onDataSourceSuccess(T wrapper) {
        // The base class handles the list first; the filters are then requested with the provider
        // type of this response, which happens after each successful load.
        super.onDataSourceSuccess(wrapper);
        fetchFilterData(((PurchaseOrderSearchListWrapper) wrapper).getProviderType());
    }

    @Override
    protected Action1<BaseModel> getItemClickedCallback() {
        return new Action1<BaseModel>() {
            @Override
            public void call(BaseModel model) {
                PurchaseOrderSearchModel model1 = (PurchaseOrderSearchModel) model;
                // curDataWrapper must hold the latest PurchaseOrderSearchListWrapper; its provider
                // type goes with the item so the detail screen can show or hide its extra fields.
                model1.setProviderType(((PurchaseOrderSearchListWrapper) curDataWrapper).getProviderType());
                Bundle bundle = new Bundle();
                // Key under which the order travels in the bundle.
                bundle.putSerializable("extra_module_item", model1);
                ActivityManager.getInstance().startActivity(getActivity(), ModuleItemDetailActivity.class, bundle);

            }
        };
    }

    @Override
    protected void showTotalNum(int totalNum) {
        // The total bar is hidden whatever totalNum is.
        llTotalNumBar.setVisibility(View.GONE);

    }
}
