/*
 * Lists work orders with a status filter and a search by serial number, overriding hooks of
 * BaseModuleListFragment. loadFilterData fills filter slot 0 from the server's work-order types.
 * getDataSource builds each page request from either the search key or that filter's selected id.
 * Tapping an item opens ModuleItemDetailActivity; for type 0 orders it also subscribes to status
 * updates, so the list reloads when a reply changes the order.
 */
package com.jd.jdmerchants.ui.core.workorder;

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
import com.jd.jdmerchants.list.recyleadapter.WorkOrderRecycleAdapter;
import com.jd.jdmerchants.model.event.WorkOrderStatusUpdatedEvent;
import com.jd.jdmerchants.model.requestparams.workorder.FetchWorkOrderListParams;
import com.jd.jdmerchants.model.response.workorder.listwrapper.WorkOrderTypeListWrapper;
import com.jd.jdmerchants.model.response.workorder.model.WorkOrderModel;
import com.jd.jdmerchants.ui.common.BaseModuleListFragment;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class WorkOrderListFragment extends BaseModuleListFragment<WorkOrderModel> {

    @Override
    protected void onRightTitleButtonClicked() {
        showSearchPage("工单搜索", "请输入工单流水号查询……");
    }

    @Override
    protected void initView() {
        mFilterLayout.setBottomLineVisible(false);
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new WorkOrderRecycleAdapter(R.layout.item_work_order_list);
    }


    @Override
    protected void loadFilterData() {
        // On success the types are added as filter tabs. doOnCompleted then sets slot 0's default
        // text after the tabs exist, and it runs only if the stream completes without error. A
        // failure instead shows a dialog and closes the activity.
        DataLayer.getInstance().getWorkOrderService().fetchWorkOrderTypeList()
                .compose(RxJavaHelper.<WorkOrderTypeListWrapper>getNetShortTransformer(this))
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        mFilterLayout.setFilterDefaultText(0, getFilterParamsName("工单状态"));
                    }
                }).subscribe(new Action1<WorkOrderTypeListWrapper>() {
            @Override
            public void call(WorkOrderTypeListWrapper wrapper) {
                mFilterLayout.addFilter(wrapper.convertToFilterTabModel());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                e.printStackTrace();
                showInfoDialogAndCloseActivity("提示", "获取回复类型失败！请检查网络后再试！");
            }
        });
    }

    @Override
    protected Observable getDataSource(boolean isSearch, String searchKey, int page,
                                       OptionFilterLayout mFilterLayout, OptionFilterLayout mSortLayout) {
        FetchWorkOrderListParams params = new FetchWorkOrderListParams();
        // Search and filter are exclusive: a search sends only the id and ignores the status
        // filter, and otherwise the type comes from filter slot 0; the page is sent in both cases.
        if (isSearch) {
            params.setId(searchKey);
        } else {
            // Reads the field this.mFilterLayout, not the parameter of the same name.
            params.setType(this.mFilterLayout.getFilterSelectedItemId(0, getFilterParamsId("")));
        }
        params.setPage(page);
        return DataLayer.getInstance().getWorkOrderService().fetchWorkOrderList(params);
    }

    @Override
    protected Action1<BaseModel> getItemClickedCallback() {
        /* 工单详情入口 */
        return new Action1<BaseModel>() {
            @Override
            public void call(BaseModel baseModel) {
                final WorkOrderModel workOrderModel = (WorkOrderModel) baseModel;
                // Only type 0 orders register for WorkOrderStatusUpdatedEvent; any such event then
                // reloads the list through loadListData(false).
                if (workOrderModel.getType() == 0) {
                    // 待回复工单需要同步状态
                    registerEventSubscriber(WorkOrderStatusUpdatedEvent.class, new Action1<WorkOrderStatusUpdatedEvent>() {
                        @Override
                        public void call(WorkOrderStatusUpdatedEvent workOrderStatusUpdatedEvent) {
                            loadListData(false);
                        }
                    });
                }
                // 进入详情界面
                Bundle bundle = new Bundle();
                // The list item's model is handed to the detail screen under extra_module_item.
                bundle.putSerializable("extra_module_item", workOrderModel);
                ActivityManager.getInstance().startActivity(getActivity(), ModuleItemDetailActivity.class, bundle);
            }
        };
    }

    @Override
    protected void showTotalNum(int totalCount) {
        // A negative count is shown as 0, so -1 renders 共0条; the bar is made visible in both
        // branches.
        if (totalCount >= 0) {
            llTotalNumBar.setVisibility(View.VISIBLE);
            tvTotalNum.setText(Html.fromHtml("共<font color='#1C8BEC'>" + totalCount + "</font>条"));
        } else {
            llTotalNumBar.setVisibility(View.VISIBLE);
            tvTotalNum.setText(Html.fromHtml("共<font color='#1C8BEC'>0</font>条"));
        }
    }
}
