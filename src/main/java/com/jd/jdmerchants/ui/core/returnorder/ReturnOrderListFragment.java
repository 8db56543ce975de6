/*
 * Return order list screen on the shared list base class. Tab 0 is a creation-date time filter
 * built locally, and tab 1 is the order status list loaded from the service. Each page request
 * carries either the search number or the status plus the date range. Tapping an order opens
 * ModuleItemDetailActivity with it, where ReturnOrderDetailFragment reads it back.
 */
package com.jd.jdmerchants.ui.core.returnorder;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.view.OptionFilterLayout.OptionFilterLayout;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.ReturnOrderRecycleAdapter;
import com.jd.jdmerchants.model.requestparams.returnorder.FetchReturnOrderListParams;
import com.jd.jdmerchants.model.response.returnorder.listwrapper.ReturnOrderStatusListWrapper;
import com.jd.jdmerchants.model.response.returnorder.model.ReturnOrderModel;
import com.jd.jdmerchants.ui.common.BaseModuleListFragment;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;
import com.jd.jdmerchants.utils.StatisticsManager;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 退货单列表
 */

public class ReturnOrderListFragment extends BaseModuleListFragment<ReturnOrderModel> {

    @Override
    protected void onRightTitleButtonClicked() {
        // Sends page-view statistics, then opens a search page that takes a hint string instead of
        // a list of search-type options.
        StatisticsManager.sendPvStatistics(getContext(),"JDMReturnProductSearchViewController");
        showSearchPage("退货单搜索","请输入退货单号进行搜索……");
    }

    @Override
    protected void initView() {
        //退货单列表去掉最下的分割线
        mFilterLayout.setBottomLineVisible(false);
    }


    @Override
    protected void loadFilterData() {
        //添加第一个筛选条件，时间筛选
        mFilterLayout.addFilter(mFilterLayout.createTimeSelectFilter("制单日期",true, 0,0));

        DataLayer.getInstance().getReturnOrderService().fetchReturnOrderStatusList()
                .compose(RxJavaHelper.<ReturnOrderStatusListWrapper>getNetShortTransformer(this))
                .doOnCompleted(new Action0() {
                    //设置默认项
                    @Override
                    public void call() {
                        // Runs after the status list has been emitted; index 1 is the status tab
                        // added in onNext.
                        mFilterLayout.setFilterDefaultText(1, getFilterParamsName("订单状态"));
                    }
                })
                .subscribe(new Action1<ReturnOrderStatusListWrapper>() {
                    @Override
                    public void call(ReturnOrderStatusListWrapper returnOrderStatusListWrapper) {
                        mFilterLayout.addFilter(returnOrderStatusListWrapper.convertToFilterTabModel());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // A failed status request shows the dialog and closes the screen.
                        showInfoDialogAndCloseActivity("提示","获取回复类型失败！请检查网络后再试！");
                    }
                });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ReturnOrderRecycleAdapter(R.layout.item_return_order_list);
    }

    @Override
    protected Observable getDataSource(boolean isSearch, String value, int page, OptionFilterLayout searchFilterLayout, OptionFilterLayout defaultFilterLayout) {
        FetchReturnOrderListParams params = new FetchReturnOrderListParams();
        // Search mode sets only SearchNo, and filter mode sets only the status and dates; the
        // fields left unset keep whatever defaults FetchReturnOrderListParams has.
        if(isSearch){
            //根据输入的搜索内容进行搜索
            params.setSearchNo(value);
        }else{
            //根据筛选的，获取回复类型和开始结束时间来进行搜索
            params.setStatus(mFilterLayout.getFilterSelectedItemId(1,getFilterParamsId("")));
            // Both dates come from the same time filter at tab 0.
            params.setStartDate(mFilterLayout.getFilterSelectedStartTime(0));
            params.setEndDate(mFilterLayout.getFilterSelectedEndTime(0));
        }
        //当前页数
        params.setPage(page);
        // The page number is set in both modes before the request is built.
        return DataLayer.getInstance().getReturnOrderService().fetchReturnOrderList(params);
    }

    @Override
    protected Action1<BaseModel> getItemClickedCallback() {
        //列表项点击事件
        return new Action1<BaseModel>() {
            @Override
            public void call(BaseModel baseModel) {
                ReturnOrderModel model = (ReturnOrderModel) baseModel;
                Bundle bundle = new Bundle();

                // Passes the order to ModuleItemDetailActivity, whose getItemModel is what
                // ReturnOrderDetailFragment casts to ReturnOrderModel.
                bundle.putSerializable("extra_module_item", model);
                ActivityManager.getInstance().startActivity(getActivity(), ModuleItemDetailActivity.class, bundle);
            }
        };
    }

    //列表项条数显示处理
    @Override
    protected void showTotalNum(int totalNum) {
        // Plain text with no visibility change; for example, 12 gives 共 12条.
        tvTotalNum.setText("共 "+ totalNum + "条");
    }

}
