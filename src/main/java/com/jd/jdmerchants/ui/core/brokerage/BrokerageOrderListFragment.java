/*
 * Lists brokerage orders with a filter bar and a search mode, filling in BaseModuleListFragment's
 * hooks. loadFilterData puts a time filter at index 0, then adds the status, type and entity
 * filters in that order. getDataSource reads indexes 1, 2 and 3 for those ids, so it depends on
 * that order. Search mode sends only the typed order id, while normal mode sends the filter
 * selections. Opening an unsettled order subscribes to BrokerageOrderStatusUpdatedEvent, so
 * accepting or rejecting it in the detail screen reloads this list.
 */
package com.jd.jdmerchants.ui.core.brokerage;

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
import com.jd.jdmerchants.list.recyleadapter.BrokerageOrderRecycleAdapter;
import com.jd.jdmerchants.model.event.BrokerageOrderStatusUpdatedEvent;
import com.jd.jdmerchants.model.requestparams.brokerage.FetchBrokerageOrderListParams;
import com.jd.jdmerchants.model.response.brokerage.model.BrokerageOrderModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.ui.common.BaseModuleListFragment;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class BrokerageOrderListFragment extends BaseModuleListFragment<BrokerageOrderModel> {

  @Override
  protected void onRightTitleButtonClicked() {
    showSearchPage("返利单搜索", "请输入返利单号查询……");
  }

  @Override
  protected void initView() {
    mFilterLayout.setBottomLineVisible(false);
  }

  @Override
  protected BaseQuickAdapter getListAdapter() {
    return new BrokerageOrderRecycleAdapter(R.layout.item_brokerage_order_list);
  }

  @Override
  protected void loadFilterData() {
    // Added before the request so the time filter always sits at index 0.
    mFilterLayout.addFilter(mFilterLayout.createTimeSelectFilter("返利时间", false, 0, 0));
    // concat subscribes to the three requests one after another. The filters therefore arrive as
    // status, type, entity and land at indexes 1, 2 and 3, whatever the order in which the server
    // replies.
    Observable.concat(
        DataLayer.getInstance().getBrokerageOrderService().fetchBrokerageOrderStatusList(),
        DataLayer.getInstance().getBrokerageOrderService().fetchBrokerageOrderTypeList(),
        DataLayer.getInstance().getBrokerageOrderService().fetchBrokerageOrderEntityList())
        .compose(RxJavaHelper.getNetShortTransformer(BrokerageOrderListFragment.this))
        .doOnCompleted(new Action0() {
          @Override
          public void call() {
            String s = getFilterParamsName("待确认");
            mFilterLayout.setFilterDefaultText(1, s);
          }
        })
        .subscribe(new Action1<BaseListWrapper<? extends BaseModel>>() {
          @Override
          public void call(BaseListWrapper<? extends BaseModel> baseListWrapper) {
            // Each wrapper must implement FilterTabModelProvider for this cast to succeed.
            mFilterLayout.addFilter(((FilterTabModelProvider) baseListWrapper).convertToFilterTabModel());
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            throwable.printStackTrace();
            // A failure in any of the three requests ends the chain, so the screen closes rather
            // than working with a partial filter bar.
            showInfoDialogAndCloseActivity("提示", "获取返利单状态失败！请检查网络后再试！");
          }
        });
  }

  @Override
  protected Observable getDataSource(boolean isSearch, String keyValue, int page, OptionFilterLayout filterLayout, OptionFilterLayout searchFilterLayout) {
    FetchBrokerageOrderListParams params = new FetchBrokerageOrderListParams();
    // Search ignores every filter and sends only the order id; the page is set in both modes.
    if (isSearch) {
      params.setOrderId(keyValue);
    } else {
      params.setStartTime(mFilterLayout.getFilterSelectedStartTime(0));
      params.setEndTime(mFilterLayout.getFilterSelectedEndTime(0));
      // If no status is chosen, the filter falls back to the id getFilterParamsId returns for
      // "21". Type and entity have no fallback.
      params.setStatusId(mFilterLayout.getFilterSelectedItemId(1, getFilterParamsId("21")));
      params.setTypeId(mFilterLayout.getFilterSelectedItemId(2));
      params.setEntityId(mFilterLayout.getFilterSelectedItemId(3));
    }
    params.setPage(page);
    return DataLayer.getInstance().getBrokerageOrderService().fetchBrokerageOrderList(params);
  }

  @Override
  protected Action1<BaseModel> getItemClickedCallback() {
    return new Action1<BaseModel>() {
      @Override
      public void call(BaseModel baseModel) {
        BrokerageOrderModel model = (BrokerageOrderModel) baseModel;
        // Only unsettled orders subscribe, matching the detail screen, which shows accept and
        // reject only for this status. On the event, loadListData(false) reloads the list.
        if (model.getStatusId() == BrokerageOrderModel.ORDER_STATUS_UNSETTLED) {
          registerEventSubscriber(BrokerageOrderStatusUpdatedEvent.class, new Action1<BrokerageOrderStatusUpdatedEvent>() {
            @Override
            public void call(BrokerageOrderStatusUpdatedEvent brokerageOrderStatusUpdatedEvent) {
              loadListData(false);
            }
          });
        }
        Bundle bundle = new Bundle();
        // The whole model is passed as a Serializable extra, so the detail screen works from this
        // copy rather than fetching the order again.
        bundle.putSerializable("extra_module_item", model);
        ActivityManager.getInstance().startActivity(getActivity(), ModuleItemDetailActivity.class, bundle);
      }
    };
  }

  @Override
  protected void showTotalNum(int num) {
    // A negative count is shown as 0: for example, -1 displays 共0条 with the number in the
    // highlight colour. The bar is made visible in both branches.
    if (num >= 0) {
      llTotalNumBar.setVisibility(View.VISIBLE);
      tvTotalNum.setText(Html.fromHtml("共<font color='#1C8BEC'>" + num + "</font>条"));
    } else {
      llTotalNumBar.setVisibility(View.VISIBLE);
      tvTotalNum.setText(Html.fromHtml("共<font color='#1C8BEC'>0</font>条"));
    }
  }
}
