/*
 * Lists after-sale service orders, ten per page, for the service state held by the host
 * PendingHomeActivity, filtered by a date range and three filter tabs supplied by the server.
 * loadFilterData builds the tabs, getDataSource turns the current selections into a request, and
 * the base list class drives paging and display. Opening search or a detail screen first registers
 * for AfterSaleOrderSubmitEvent, so a submission made there reloads this list.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.view.OptionFilterLayout.OptionFilterLayout;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.PendingHomeRecycleAdapter;
import com.jd.jdmerchants.model.event.AfterSaleOrderSubmitEvent;
import com.jd.jdmerchants.model.requestparams.aftersale.SaleServiceOrderParams;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.ui.common.BaseModuleListFragment;
import com.jd.jdmerchants.ui.core.aftersale.activity.AfterSaleSearchActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.PendingDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.PendingHomeActivity;

import rx.Observable;
import rx.functions.Action1;

public class PendingHomeFragment extends BaseModuleListFragment<SaleServiceOrderModel> {

    private int totalOrderNum = 0;

    @Override
    protected void initView() {
    }

    @Override
    public void onRightTitleButtonClicked() {
        // Registered when the user leaves for the search screen, so a later submission event
        // refreshes this list.
        registerEventSubscriber(AfterSaleOrderSubmitEvent.class, new Action1<AfterSaleOrderSubmitEvent>() {
            @Override
            public void call(AfterSaleOrderSubmitEvent event) {
                loadListData(false);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("intent_key_search_service_state", getServiceState());
        ActivityManager.getInstance().startActivity(getActivity(), AfterSaleSearchActivity.class, bundle);

    }

    @Override
    protected void loadFilterData() {
        // The date filter is added first so that it sits at index 0, where getDataSource reads the
        // start and end time.
        mFilterLayout.addFilter(mFilterLayout.createTimeSelectFilter("申请日期", false,0, 0));//添加时间选择

        // concat subscribes to the three requests one after another, so their tabs are added in
        // this order at indices 1, 2 and 3. That matches the order-type, solve-result and message
        // reads in getDataSource. Each wrapper must implement FilterTabModelProvider or the cast
        // fails.
        Observable.concat(DataLayer.getInstance().getAfterSaleService().fetchOrderTypeList(),
                          DataLayer.getInstance().getAfterSaleService().fetchResultTypeList(),
                          DataLayer.getInstance().getAfterSaleService().fetchCustomerMessList())
                  .compose(RxJavaHelper.getNetRequestTransformer(this))
                  .subscribe(new Action1<BaseListWrapper<? extends BaseModel>>() {
                      @Override
                      public void call(BaseListWrapper<? extends BaseModel> wrapper) {
                          mFilterLayout.addFilter(((FilterTabModelProvider)wrapper).convertToFilterTabModel());
                      }
                  }, new Action1<Throwable>() {
                      @Override
                      public void call(Throwable throwable) {
                          // If any of the three requests fails, a notice is shown and the activity
                          // closes; tabs added before the failure are not removed.
                          throwable.printStackTrace();
                          showInfoDialogAndCloseActivity("提示","获取条件失败！");
                      }
                  });
    }


    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new PendingHomeRecycleAdapter(R.layout.item_pending_home);
    }

    @Override
    protected Observable getDataSource(boolean isFirst, String keyWord, int page, OptionFilterLayout mFilterLayout, OptionFilterLayout secondFilterLayout) {
        // The page size is fixed at 10. Filters are read from this.mFilterLayout, the fragment's
        // field, not from the parameter of the same name. An unselected type or result tab sends
        // an empty string, while the message tab defaults to "1".
        SaleServiceOrderParams params = new SaleServiceOrderParams(10, page, getServiceState());
        params.setStartTime(this.mFilterLayout.getFilterSelectedStartTime(0));
        params.setEndTime(this.mFilterLayout.getFilterSelectedEndTime(0));
        params.setOrderType(this.mFilterLayout.getFilterSelectedItemId(1, ""));
        params.setSolveResult(this.mFilterLayout.getFilterSelectedItemId(2, ""));
        params.setMessage(this.mFilterLayout.getFilterSelectedItemId(3, "1"));
        return DataLayer.getInstance().getAfterSaleService().fetchSaleServiceOrderList(params);
    }

    @Override
    protected Action1<BaseModel> getItemClickedCallback() {
        return new Action1<BaseModel>() {
            @Override
            public void call(BaseModel itemModel) {
                // Assumes that every item is a SaleServiceOrderModel. The model gets the host's
                // current service state before it is passed by serialization to
                // PendingDetailActivity.
                SaleServiceOrderModel model = (SaleServiceOrderModel)itemModel;
                registerEventSubscriber(AfterSaleOrderSubmitEvent.class, new Action1<AfterSaleOrderSubmitEvent>() {
                    @Override
                    public void call(AfterSaleOrderSubmitEvent event) {
                        loadListData(false);
                    }
                });
                Bundle bundle = new Bundle();
                model.setServiceState(((PendingHomeActivity)getActivity()).getServiceState());
                bundle.putSerializable("intent_key_pending_home_model",model);
                ActivityManager.getInstance().startActivity(getActivity(), PendingDetailActivity.class,bundle);
            }
        };
    }



    @Override
    protected void showTotalNum(int totalNum) {
        this.totalOrderNum = totalNum;
        refreshTaskNum();
    }

    private void refreshTaskNum() {
        // Shows the count bar and renders the total as HTML, so a total of 23 reads 共23条 with 23
        // in blue.
        llTotalNumBar.setVisibility(View.VISIBLE);
        tvTotalNum.setText(Html.fromHtml("共<font color='blue'>" + this.totalOrderNum + "</font>条"));
    }

    private String getServiceState(){
        // Valid only while attached to a PendingHomeActivity; the list request and the search
        // screen both depend on it.
        return ((PendingHomeActivity)getActivity()).getServiceState();
    }
}
