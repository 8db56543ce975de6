/*
 * Lists purchase orders page by page in the shared module list screen, with a filter bar of order
 * time, order type and city, and a search page that queries by order number within a time range.
 * loadFilterData builds the filter bar, getDataSource reads its selections into the request
 * parameters for each page, and tapping an item opens the shared detail screen. The filter indices
 * that getDataSource reads depend on the order in which loadFilterData adds the filters, so the
 * two methods must change together.
 */
package com.jd.jdmerchants.ui.core.purchase;

import android.os.Bundle;
import android.text.Html;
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
import com.jd.jdmerchants.model.event.PurchaseOrderStatusUpdatedEvent;
import com.jd.jdmerchants.model.requestparams.purchase.FetchPoListParams;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.purchase.model.PurchaseOrderModel;
import com.jd.jdmerchants.ui.common.BaseModuleListFragment;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;
import com.jd.jdmerchants.ui.core.purchase.adapter.PurchaseOrderRecycleAdapter;
import com.jd.jdmerchants.utils.StatisticsManager;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class PurchaseOrderFragment extends BaseModuleListFragment<PurchaseOrderModel> {

    @Override
    protected void onRightTitleButtonClicked() {
        StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|10");
        // The search page gets its own tab list holding only the time filter, so in search mode
        // index 0 of the search filter layout is this time filter.
        ArrayList<FilterTabModel> tabs = new ArrayList<>();
        tabs.add(mFilterLayout.createTimeSelectFilter("订购时间", true, 0, 89));
        showSearchPage("采购单搜索", "请输入采购单号查询……", null, tabs);
    }

    @Override
    protected void initView() {
        mFilterLayout.setBottomLineVisible(false);
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new PurchaseOrderRecycleAdapter(R.layout.item_purchaseorder_list);
    }

    @Override
    protected void loadFilterData() {
        // The time filter is added first and synchronously, before any request returns, so it
        // always sits at index 0.
        mFilterLayout.addFilter(mFilterLayout.createTimeSelectFilter("订购时间", true, 0, 89));
        // concat subscribes to the city request only after the type request completes, so the type
        // filter lands at index 1 and the city filter at index 2, which are the indices
        // getDataSource reads.
        Observable.concat(DataLayer.getInstance().getPurchaseOrderService().fetchPurchaseOrderTypeList(),
                DataLayer.getInstance().getPurchaseOrderService().fetchPurchaseOrderCityList())
                .compose(RxJavaHelper.<BaseListWrapper<? extends BaseModel>>getNetShortTransformer(this))
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // Runs only after both lists have been added, when filter 1 exists; if
                        // either request fails the stream ends in the error callback and this
                        // default text is never set.
                        mFilterLayout.setFilterDefaultText(1, getFilterParamsName("待回告"));
                    }
                })
                .subscribe(new Action1<BaseListWrapper<? extends BaseModel>>() {
                    @Override
                    public void call(BaseListWrapper<? extends BaseModel> wrapper) {
                        // Every wrapper type emitted by either service must implement
                        // FilterTabModelProvider, or this cast throws.
                        mFilterLayout.addFilter(((FilterTabModelProvider) wrapper).convertToFilterTabModel());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // Called for a failure in either request; any filters already added stay
                        // in the bar.
                        showInfoDialogAndCloseActivity("错误", "获取采购单筛选条件失败！请检查网络后再试！");
                    }
                });
    }

    @Override
    protected Observable getDataSource(boolean searchMode, String searchContent, int pageNum,
                                       OptionFilterLayout defaultFilterLayout, OptionFilterLayout searchFilterLayout) {
        // The search page and the main filter bar are read separately, but the page number is set
        // the same way for both.
        FetchPoListParams fetchPoListParams = new FetchPoListParams("0");
        if (searchMode) {
            // In search mode the typed order number replaces the type and city filters, and the
            // time range comes from the search page, not the main bar.
            fetchPoListParams.setPoid(searchContent);
            fetchPoListParams.setStarttime(searchFilterLayout.getFilterSelectedStartTime(0));
            fetchPoListParams.setEndtime(searchFilterLayout.getFilterSelectedEndTime(0));
        } else {
            fetchPoListParams.setStarttime(mFilterLayout.getFilterSelectedStartTime(0));
            fetchPoListParams.setEndtime(mFilterLayout.getFilterSelectedEndTime(0));
            // Reads the type from filter 1 and the city from filter 2, matching the order in which
            // loadFilterData added them.
            fetchPoListParams.setPotype(mFilterLayout.getFilterSelectedItemId(1, getFilterParamsId("1")));
            fetchPoListParams.setProvinceid(mFilterLayout.getFilterSelectedItemId(2));
        }
        fetchPoListParams.setPage(pageNum);
        return DataLayer.getInstance().getPurchaseOrderService().fetchPoList(fetchPoListParams);
    }

    @Override
    protected Action1<BaseModel> getItemClickedCallback() {
        return new Action1<BaseModel>() {
            @Override
            public void call(BaseModel baseModel) {
                final PurchaseOrderModel model = (PurchaseOrderModel) baseModel;
                // Only orders with poType 0 register for status updates, so a status change made
                // on the detail screen reloads the list; a new subscriber is registered on every
                // tap of such an item.
                if (model.getPoType() == 0){
                    registerEventSubscriber(PurchaseOrderStatusUpdatedEvent.class, new Action1<PurchaseOrderStatusUpdatedEvent>() {
                        @Override
                        public void call(PurchaseOrderStatusUpdatedEvent purchaseOrderStatusUpdatedEvent) {
                            loadListData(false);
                        }
                    });
                }
                Bundle bundle = new Bundle();
                // The tapped model is passed under this key for ModuleItemDetailActivity to read
                // back as its item model.
                bundle.putSerializable("extra_module_item", model);
                ActivityManager.getInstance().startActivity(getActivity(), ModuleItemDetailActivity.class, bundle);
            }
        };
    }

    @Override
    protected void showTotalNum(int totalNum) {
        // The bar is shown in both branches and a negative count is displayed as 0, so -1 renders
        // as "共0条".
        if (totalNum >= 0) {
            llTotalNumBar.setVisibility(View.VISIBLE);
            tvTotalNum.setText(Html.fromHtml("共<font color='#1C8BEC'>" + totalNum + "</font>条"));
        } else {
            llTotalNumBar.setVisibility(View.VISIBLE);
            tvTotalNum.setText(Html.fromHtml("共<font color='#1C8BEC'>" + 0 + "</font>条"));
        }
    }
}
