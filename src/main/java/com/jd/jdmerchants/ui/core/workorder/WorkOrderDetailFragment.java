/*
 * Shows one work order's details and offers reject, reply, history, startup-info and order-info
 * actions. The hosting activity must be a ModuleItemDetailActivity whose item model is a
 * WorkOrderModel; that model's order id and number drive the detail request. The loaded
 * WorkOrderDetailModel is kept in model, which refreshView renders and every click handler reads,
 * so the actions expect a finished load. Rejecting asks for confirmation, calls the reject service
 * and broadcasts WorkOrderStatusUpdatedEvent; replying subscribes to that event so the detail is
 * fetched again.
 */
package com.jd.jdmerchants.ui.core.workorder;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.view.alertview.AlertView;
import com.jd.framework.base.view.alertview.OnItemClickListener;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.WorkOrderStatusUpdatedEvent;
import com.jd.jdmerchants.model.requestparams.workorder.WorkOrderOperateParams;
import com.jd.jdmerchants.model.response.workorder.model.WorkOrderDetailModel;
import com.jd.jdmerchants.model.response.workorder.model.WorkOrderModel;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;
import com.jd.jdmerchants.utils.StatisticsManager;

import rx.functions.Action1;

public class WorkOrderDetailFragment extends BaseAsyncFragment {

    @BindView(R.id.tv_order_no_work)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_id_work)
    TextView tvOrderId;
    @BindView(R.id.tv_bill_no_work)
    TextView tvBillNo;
    @BindView(R.id.tv_order_status_work)
    TextView tvOrderStatus;
    @BindView(R.id.tv_create_time_work)
    TextView tvCreateTime;
    @BindView(R.id.tv_vc_time_work)
    TextView tvVcTime;
    @BindView(R.id.tv_business_type_work)
    TextView tvBusinessType;
    @BindView(R.id.tv_satisfaction_work)
    TextView tvSatisfaction;
    @BindView(R.id.tv_product_name_work)
    TextView tvProductName;
    @BindView(R.id.tv_product_id_work)
    TextView tvProductId;
    @BindView(R.id.rl_operate_work_detail)
    RelativeLayout rlOperate;
    @BindView(R.id.rl_history_work_detail)
    RelativeLayout rlHistory;
    @BindView(R.id.tv_content_work)
    TextView tvContent;

    //开机信息
    @BindView(R.id.rl_startup_content)
    RelativeLayout rlStartupContent;

    /**
     * Null until fetchDetailModel succeeds with a non-null result; it is set only there.
     */
    private WorkOrderDetailModel model;
    /**
     * Kept as a field so the dialog's own item listener can dismiss it; a new dialog is created on
     * each reject click.
     */
    private AlertView rejectWorkOrderDialog;//驳回工单弹出框

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_detail;
    }

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void onLoading() {
        // initInternal does nothing, so data loads only when the base class calls onLoading.
        fetchDetailModel();
    }


    /**
     * Request params come from the host activity's item model, not from the loaded detail. A null
     * result and a failed request both end in the same error mask.
     */
    private void fetchDetailModel() {
        DataLayer.getInstance().getWorkOrderService()
                .fetchWorkOrderDetail(
                        new WorkOrderOperateParams(getModel().getOrderId(), getModel().getOrderNo()))
                .compose(RxJavaHelper.<WorkOrderDetailModel>getNetRequestTransformer(this))
                .subscribe(new Action1<WorkOrderDetailModel>() {
                    @Override
                    public void call(WorkOrderDetailModel workOrderDetailModel) {
                        if (null != workOrderDetailModel) {
                            model = workOrderDetailModel;
                            refreshView();
                        } else {
                            showErrorViewWithMask("获取工单详情失败！请稍后再试！");
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        showErrorViewWithMask("获取工单详情失败！请稍后再试！");
                    }
                });
    }

    private void refreshView() {
        tvContent.setText(model.getContent());
        tvOrderNo.setText(model.getOrderNo());
        tvOrderId.setText(model.getOrderId());
        tvBillNo.setText(model.getSubOrderId());
        tvOrderStatus.setText(model.getStatus());
        tvCreateTime.setText(model.getWoTime());
        tvVcTime.setText(model.getStartupTime());
        tvBusinessType.setText(model.getBusinessType());
        tvSatisfaction.setText(model.getSatisfaction());
        tvProductName.setText(model.getProductName());
        tvProductId.setText(model.getProductId());
        // The operate panel shows when statusId is "0" or isReply is 1; otherwise the history
        // panel shows. Example: statusId "2" with isReply 0 shows history. A non-null statusId is
        // expected because equals is called on it.
        if (model.getStatusId().equals("0") || model.getIsReply() == 1) {
            rlOperate.setVisibility(View.VISIBLE);
            rlHistory.setVisibility(View.GONE);
        } else {
            rlOperate.setVisibility(View.GONE);
            rlHistory.setVisibility(View.VISIBLE);
        }
    }

    private WorkOrderModel getModel() {
        // Casts the host activity, so it must be a ModuleItemDetailActivity or a
        // ClassCastException follows. Returns null when the item model is not a WorkOrderModel.
        BaseModel model = ((ModuleItemDetailActivity) getActivity()).getItemModel();
        if (model instanceof WorkOrderModel) {
            return (WorkOrderModel) model;
        }
        return null;
    }

    @OnClick(R.id.btn_reject_work_detail)
    public void onRejectButtonClicked() {
        // The reject request uses the order id and number of the loaded detail model, not the host
        // item.
        rejectWorkOrderDialog = new AlertView("驳回", "工单驳回后将无法进行修改，是否继续操作?", "取消",
                new String[]{"确认"}, null, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // The dialog is dismissed first for either choice; only a position other than
                // AlertView.CANCEL_POSITION sends the request.
                rejectWorkOrderDialog.dismissImmediately();
                // -1 is the cancel button
                if (position != AlertView.CANCEL_POSITION) {
                    DataLayer.getInstance().getWorkOrderService().rejectWorkOrder(
                            new WorkOrderOperateParams(model.getOrderId(), model.getOrderNo()))
                            .compose(RxJavaHelper.<Object>getNetRequestTransformer(WorkOrderDetailFragment.this))
                            .subscribe(new Action1<Object>() {
                                @Override
                                public void call(Object result) {
                                    // The event is posted before the activity closes, so
                                    // subscribers, such as the one registered in
                                    // onReplyButtonClicked, can react to the status change.
                                    RxBus.getDefault().post(new WorkOrderStatusUpdatedEvent(0));
                                    showInfoDialogAndCloseActivity("成功", "工单驳回成功！");
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    throwable.printStackTrace();
                                    showInfoDialog("失败", "工单驳回失败，请稍后再试！");
                                }
                            });

                }
            }
        });
        rejectWorkOrderDialog.show();
    }


    //点击开机信息
    @OnClick(R.id.rl_startup_content)
    public void onStartupContentClicked() {
        Bundle bundle = new Bundle();
        // Only the startup content string is passed, so the detail must be loaded before this is
        // clicked.
        bundle.putString("INTENT_EXTRA_WORK_STARTUP_CONTENT", model.getStartupContent());
        ActivityManager.getInstance().startActivity(getContext(), WorkOrderStartupContentActivity.class, bundle);
    }

    @OnClick(R.id.btn_reply_work_detail)
    public void onReplyButtonClicked() {
        // Sends a click statistic under a fixed key before the reply flow starts.
        StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|12");
        // Registered before the history screen opens, so a WorkOrderStatusUpdatedEvent posted
        // afterwards reloads this detail.
        registerEventSubscriber(WorkOrderStatusUpdatedEvent.class, new Action1<WorkOrderStatusUpdatedEvent>() {
            @Override
            public void call(WorkOrderStatusUpdatedEvent event) {
                //响应任务状态更新事件
                fetchDetailModel();
            }
        });
        Bundle bundle = new Bundle();
        // The whole detail model is passed as a Serializable under "extra_module_item"; the
        // history button below passes the same extra.
        bundle.putSerializable("extra_module_item", model);
        ActivityManager.getInstance().startActivity(getActivity(), WorkOrderHistoryActivity.class, bundle);
    }

    @OnClick(R.id.btn_history_work_detail)
    public void onHistoryButtonClicked() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_module_item", model);
        ActivityManager.getInstance().startActivity(getActivity(), WorkOrderHistoryActivity.class, bundle);
    }

    @OnClick(R.id.rl_order_info_work_detail)
    public void onOrderInfoClicked() {
        Bundle bundle = new Bundle();
        // Only the sub-order id is passed to the sub-order screen.
        bundle.putSerializable("extra_module_work_suborder_id", model.getSubOrderId());
        ActivityManager.getInstance().startActivity(getActivity(), WorkSubOrderInfoActivity.class, bundle);
    }
}
