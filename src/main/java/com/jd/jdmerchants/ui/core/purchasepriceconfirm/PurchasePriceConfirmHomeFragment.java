/*
 * Lists purchase-price confirmations with a two-filter bar and a separate search page.
 * loadFilterData puts an application-time filter at index 0 and, after a network call, a
 * review-status filter at index 1; getDataSource reads those indexes to build paged requests.
 * Tapping an item opens the detail activity with the model in a bundle. A list-update event posted
 * from the detail screen reloads the list.
 */
package com.jd.jdmerchants.ui.core.purchasepriceconfirm;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.view.OptionFilterLayout.OptionFilterLayout;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.PurchasePriceConfirmHomeRecycleAdapter;
import com.jd.jdmerchants.model.event.purchasepriceconfirm.PurchasePriceConfirmListUpdateEvent;
import com.jd.jdmerchants.model.requestparams.purchasepriceconfirm.PurchasePriceConfirmHomeParams;
import com.jd.jdmerchants.model.response.purchasepriceconfirm.listwrapper.PurchasePriceConfirmReviewStatusListWrapper;
import com.jd.jdmerchants.model.response.purchasepriceconfirm.model.PurchasePriceConfrimModel;
import com.jd.jdmerchants.ui.common.BaseModuleListFragment;
import com.jd.jdmerchants.utils.StatisticsManager;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class PurchasePriceConfirmHomeFragment extends BaseModuleListFragment<PurchasePriceConfrimModel> {

    /**
     * Opens the search page with two search types, ids "0" and "1", plus every bar filter except
     * index 0. The time filter is therefore left out, and the review status becomes the search
     * page's filter 0.
     */
    @Override
    public void onRightTitleButtonClicked() {
        //采购价筛选组合内容和标题
        ArrayList<FilterItemModel> filterStrs = new ArrayList<>();
        //每列的数据
        filterStrs.add(new FilterItemModel("0", "商品编号"));
        filterStrs.add(new FilterItemModel("1", "申请姓名"));
        //其他筛选条件
        ArrayList<FilterTabModel> otherFilterModel = new ArrayList<>();
        // Copies nothing while the filter array is still null, for example before loadFilterData
        // has added anything.
        if (mFilterLayout.getFilterData().getFilterModelArray() != null) {
            // Starting at 1 skips the time filter; once both filters are loaded, the loop copies
            // only the review-status tab.
            for (int i = 1; i < mFilterLayout.getFilterData().getFilterSize(); i++) {
                otherFilterModel.add(mFilterLayout.getFilterData().getFilterModelArray()[i]);
            }
        }
        this.showSearchPage("采购件确认搜索", "请选择类型", filterStrs, otherFilterModel, "JDMPurchasePriceSearchViewController");
    }

    @Override
    protected void initView() {
        mFilterLayout.setBottomLineVisible(false);

        //注册更新列表事件
        registerEventSubscriber(PurchasePriceConfirmListUpdateEvent.class, new Action1<PurchasePriceConfirmListUpdateEvent>() {
            @Override
            public void call(PurchasePriceConfirmListUpdateEvent purchasePriceConfirmListUpdateEvent) {
                loadListData(false);

            }
        });


    }

    @Override
    protected void loadFilterData() {
        //创建时间筛选条件
        mFilterLayout.addFilter(mFilterLayout.createTimeSelectFilter("申请时间", false, 0, 0));
        //审核状态
        DataLayer.getInstance().getPurchasePriceConfirmService().fetchReviewStatusList()
                .compose(RxJavaHelper.<PurchasePriceConfirmReviewStatusListWrapper>getNetShortTransformer(this))
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        //标题
                        mFilterLayout.setFilterDefaultText(1, getFilterParamsName("审核状态"));
                    }
                })
                .subscribe(new Action1<PurchasePriceConfirmReviewStatusListWrapper>() {
                    @Override
                    public void call(PurchasePriceConfirmReviewStatusListWrapper purchasePriceConfirmReviewStatusListWrapper) {
                        mFilterLayout.addFilter(purchasePriceConfirmReviewStatusListWrapper.convertToFilterTabModel());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any failure shows the dialog and closes the activity, rather than
                        // leaving a filter bar without its status filter.
                        showInfoDialogAndCloseActivity("提示", "获取条件失败！请检查网络后再试！");

                    }
                });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new PurchasePriceConfirmHomeRecycleAdapter(R.layout.item_purchasepriceconfirm_home);

    }

    @Override
    protected Observable getDataSource(boolean isSearchFilter, String searchParam, int page, OptionFilterLayout searchFilter, OptionFilterLayout filter) {
        PurchasePriceConfirmHomeParams params = new PurchasePriceConfirmHomeParams();

        // Search requests take the type and number from the search page and ignore the bar's date
        // range. The status comes from the search page's filter 0, which is the bar's index 1
        // copied in onRightTitleButtonClicked.
        if (isSearchFilter) {
            //搜索条件
            params.setSearchtype(searchFilter.getFilterSelectedItemId(0));
            params.setSearchno(searchParam);
            //审核状态
            params.setReviewstatus(filter.getFilterSelectedItemId(0, getFilterParamsId("")));

        } else {
            //审核状态
            params.setReviewstatus(mFilterLayout.getFilterSelectedItemId(1, getFilterParamsId(0, "")));
            //时间
            params.setStartdate(mFilterLayout.getFilterSelectedStartTime(0));
            params.setEnddate(mFilterLayout.getFilterSelectedEndTime(0));
        }

        //页数
        params.setPage(page);
        return DataLayer.getInstance().getPurchasePriceConfirmService().fetchPurchasePriceConfirmList(params);
    }

    //页面跳转
    @Override
    protected Action1<BaseModel> getItemClickedCallback() {
        return new Action1<BaseModel>() {
            @Override
            public void call(BaseModel baseModel) {

                // The cast relies on the list holding only PurchasePriceConfrimModel items.
                PurchasePriceConfrimModel purchasePriceConfrim = (PurchasePriceConfrimModel) baseModel;

                Bundle bundle = new Bundle();
                // This key must match the one PurchasePriceConfirmDetailActivity.init reads, or
                // the detail screen gets a null model.
                bundle.putSerializable("extra_module_item", purchasePriceConfrim);
                ActivityManager.getInstance().startActivity(getActivity(), PurchasePriceConfirmDetailActivity.class, bundle);

            }
        };
    }

    @Override
    protected void showTotalNum(int num) {
        // The total count is never shown; the bar is hidden whatever num is.
        llTotalNumBar.setVisibility(View.GONE);

    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Drops the update-event subscription registered in initView.
        resetEventSubscriber();
    }
    @Override
    protected void sendPVStatistics() {
        super.sendPVStatistics();
        StatisticsManager.sendPvStatistics(getContext(), "JDMPurchasePriceViewController");
    }
}
