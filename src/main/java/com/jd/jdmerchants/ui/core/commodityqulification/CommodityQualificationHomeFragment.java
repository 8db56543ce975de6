/*
 * Lists commodity qualifications with filters and search. loadFilterData builds the filter bar in
 * a fixed order, with status, update time, category and brand at indexes 0 to 3. getDataSource
 * reads those indexes back, or uses only the search text when searching, and always adds the
 * current page. Clicking an item opens CommodityQualificationDetailActivity with the model and the
 * own-commodity flag set to false. The title search button opens the search page.
 */
package com.jd.jdmerchants.ui.core.commodityqulification;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.view.OptionFilterLayout.OptionFilterLayout;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.CommodityQualificationHomeRecycleAdapter;
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorApplyStatusParams;
import com.jd.jdmerchants.model.requestparams.commodityqualification.CommodityQualificationHomeParams;
import com.jd.jdmerchants.model.response.commoditymajor.CommodityStatusInfo;
import com.jd.jdmerchants.model.response.commodityqualification.model.CommodityQualificationModel;
import com.jd.jdmerchants.ui.common.BaseModuleListFragment;
import com.jd.jdmerchants.utils.StatisticsManager;

import rx.Observable;
import rx.functions.Action1;

public class CommodityQualificationHomeFragment extends BaseModuleListFragment<CommodityQualificationModel> {
    @Override
    protected void initView() {
        llTotalNumBar.setVisibility(View.GONE);
    }

    @Override
    protected void loadFilterData() {
        // Filters are added only after the status request succeeds, which places the status filter
        // at index 0.
        DataLayer.getInstance().getCommodityMajorService().fetchCommodityMajorStatus(new CommodityMajorApplyStatusParams("2"))
                .compose(RxJavaHelper.<CommodityStatusInfo>getNetShortTransformer(this))
                .subscribe(new Action1<CommodityStatusInfo>() {
                    @Override
                    public void call(CommodityStatusInfo commodityStatusInfo) {
                        mFilterLayout.addFilter(commodityStatusInfo.convertToFilterTabModel());
                        // The update-time filter becomes index 1, and getDataSource reads its
                        // start and end dates from there.
                        mFilterLayout.addFilter(mFilterLayout.createTimeSelectFilter("更新时间", false, 0, 0));
                        // concat subscribes to the brand request only after the category request
                        // completes, so category lands at index 2 and brand at index 3.
                        Observable.concat(DataLayer.getInstance().getCommodityMajorService().fetchCommodityMajorCategory(),
                                DataLayer.getInstance().getCommodityMajorService().fetchCommodityMajorBrand())
                                .compose(RxJavaHelper.<FilterTabModelProvider>getNetRequestTransformer(CommodityQualificationHomeFragment.this))
                                .subscribe(new Action1<FilterTabModelProvider>() {
                                    @Override
                                    public void call(FilterTabModelProvider filterTabModelProvider) {
                                        mFilterLayout.addFilter(filterTabModelProvider.convertToFilterTabModel());
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        // A failure in either the category or the brand request
                                        // shows a dialog and closes the activity.
                                        throwable.printStackTrace();
                                        showInfoDialogAndCloseActivity("提示","获取条件失败！");
                                    }
                                });
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // If the status request fails, no filter has been added yet, and the
                        // activity is closed after the dialog.
                        showInfoDialogAndCloseActivity("提示","获取条件失败！请检查网络后再试！");
                    }
                });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new CommodityQualificationHomeRecycleAdapter(R.layout.item_commodityqualification_home);
    }

    @Override
    protected Observable getDataSource(boolean isSearch, String searchContent, int currPage, OptionFilterLayout filterLayout, OptionFilterLayout secondFilterLayout) {
        CommodityQualificationHomeParams commodityQualificationHomeParams = new CommodityQualificationHomeParams();
        // In search mode the filter selections are ignored and only the typed number is sent.
        if (isSearch)
            commodityQualificationHomeParams.setSearchno(searchContent);
        else {
            // Each index must match the order used in loadFilterData. Inserting a filter earlier
            // would shift every index after it.
            commodityQualificationHomeParams.setApplystatus(mFilterLayout.getFilterSelectedItemId(0, getFilterParamsId("")));//获取资质状态
            commodityQualificationHomeParams.setStartdate(mFilterLayout.getFilterSelectedStartTime(1));//获取开始时间
            commodityQualificationHomeParams.setEnddate(mFilterLayout.getFilterSelectedEndTime(1));//获取结束时间
            commodityQualificationHomeParams.setCategory(mFilterLayout.getFilterSelectedItemId(2, getFilterParamsId("")));//获取商品分类
            commodityQualificationHomeParams.setBrand(mFilterLayout.getFilterSelectedItemId(3, getFilterParamsId("")));//获取商品品牌
        }
        commodityQualificationHomeParams.setPage(currPage);
        return DataLayer.getInstance().getCommodityQualificationService().fetchCommodityQualificationList(commodityQualificationHomeParams);
    }

    @Override
    protected void showTotalNum(int pageSize) {
    }

    @Override
    protected Action1<BaseModel> getItemClickedCallback() {
        return new Action1<BaseModel>() {
            @Override
            public void call(BaseModel model) {
                CommodityQualificationModel commodityQualificationModel=(CommodityQualificationModel)model;
                Bundle bundle = new Bundle();
                // These keys must match the ones read in
                // CommodityQualificationDetailActivity.init. With false, the detail page takes its
                // qualificationId and statusId from this model.
                bundle.putSerializable("extra_module_item", commodityQualificationModel);
                bundle.putBoolean("KEY_INTENT_CommodityQualification_FROM_OWN_COMMODITY",false);
                ActivityManager.getInstance().startActivity(getActivity(),
                        CommodityQualificationDetailActivity.class, bundle);
            }
        };
    }

    @Override
    public void onRightTitleButtonClicked() {
        // Title, hint text and the statistics name for the search page.
        showSearchPage("商品资质搜索","请输入商品编号查询……","JDMCommodityQualificationSearchViewController");
    }

    @Override
    protected void sendPVStatistics() {
        super.sendPVStatistics();
        // Sends the page-view statistic under this list's own name after the base class call.
        StatisticsManager.sendPvStatistics(getContext(),"JDMCommodityQualificationViewController");
    }
}
