/*
 * Shows the after-sale orders waiting for review as a paged, filterable list, and lets the user
 * claim review tasks. The base list fragment hooks set up the filters, build each page request
 * from them and open a clicked order in the detail screen. The current service state is read from
 * the host PlanToCheckOrderListActivity on every call, not cached. When that state is "10001",
 * showTotalNum fetches the claimable-task count into leftOrderNum and checks for orders close to
 * timing out. leftOrderNum and totalOrderNum then feed the header bar through refreshTaskNum. The
 * claim dialog keeps its dialog, input field and root view in fields, so the network callbacks in
 * getLeftOrder can dismiss the dialog or anchor a Snackbar to it.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.view.OptionFilterLayout.OptionFilterLayout;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.MainThreadUtil;
import com.jd.framework.utils.log.L;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.JDNetworkProtocolModel;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.adapter.PlanToCheckOrderRecycleAdapter;
import com.jd.jdmerchants.model.event.AfterSaleOrderSubmitEvent;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchAfterSaleTaskParams;
import com.jd.jdmerchants.model.requestparams.aftersale.InvokeAfterSaleTaskParams;
import com.jd.jdmerchants.model.requestparams.aftersale.SaleServiceOrderParams;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.OrderTypeListWrapper;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleOverTimeNumModel;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleTaskModel;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.ui.common.BaseModuleListFragment;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.AfterSaleSearchActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.PlanToCheckOrderListActivity;
import com.jd.jdmerchants.utils.StatisticsManager;

import rx.Observable;
import rx.functions.Action1;

/**
 * 售后待审核订单列表
 */

public class PlanToCheckOrderListFragment extends BaseModuleListFragment<SaleServiceOrderModel> {
    /**
     * Set only from the task responses in getLeftOrderNum and getLeftOrder; it starts at 0, so
     * showGetOrderDialog refuses to open until a positive count has arrived.
     */
    private int leftOrderNum = 0;//待领取任务数
    /**
     * Set by showTotalNum and shown next to leftOrderNum in refreshTaskNum.
     */
    private int totalOrderNum = 0;//总任务数
    /**
     * Replaced with a new Dialog each time showGetOrderDialog passes its count check; it is
     * dismissed by the close icon or by a successful claim.
     */
    private Dialog mTaskDialog;
    /**
     * Replaced on each getDialogContentView call; the confirm handler reads the claim count from
     * it.
     */
    private EditText mEdTaskCount;
    /**
     * Root of the latest claim dialog; getLeftOrder uses it as the Snackbar anchor for server
     * error messages.
     */
    private View mContentView;

    @Override
    public void onRightTitleButtonClicked() {//搜索
        // Before the search screen opens, listen for AfterSaleOrderSubmitEvent so that a later
        // submission reloads this list through loadListData(false).
        registerEventSubscriber(AfterSaleOrderSubmitEvent.class, new Action1<AfterSaleOrderSubmitEvent>() {
            @Override
            public void call(AfterSaleOrderSubmitEvent event) {
                loadListData(false);
            }
        });
        Bundle bundle = new Bundle();
        // Hands the current service state to the search screen under this key.
        bundle.putString("intent_key_search_service_state", getServiceState());
        ActivityManager.getInstance().startActivity(getActivity(), AfterSaleSearchActivity.class, bundle);
    }

    @Override
    protected void initView() {
        // The claim-guide button is shown only in state "10001" and only while the after-sale
        // service still reports the description as needed; showGetOrderDialog clears that flag.
        if (getServiceState().equals("10001") && DataLayer.getInstance().getAfterSaleService().isNeedShowGetOrderDesc()) {
            btnShowGetOrderDesc.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadFilterData() {
        // Added synchronously first, so the date filter is always index 0; getDataSource reads the
        // start and end time from index 0.
        mFilterLayout.addFilter(mFilterLayout.createTimeSelectFilter("申请日期", true, 0, 0));
        // The order-type filter arrives over the network and becomes index 1. If that fetch fails,
        // the screen shows a prompt through showInfoDialogAndCloseActivity instead of running
        // without the filter.
        DataLayer.getInstance().getAfterSaleService().fetchOrderTypeList().
                compose(RxJavaHelper.<OrderTypeListWrapper>getNetShortTransformer(this))
                .subscribe(new Action1<OrderTypeListWrapper>() {
                    @Override
                    public void call(OrderTypeListWrapper orderTypeListWrapper) {
                        mFilterLayout.addFilter(orderTypeListWrapper.convertToFilterTabModel());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        showInfoDialogAndCloseActivity("提示", "获取订单类型失败！请检查网络后再试！");
                    }
                });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new PlanToCheckOrderRecycleAdapter(R.layout.item_plan_to_check_order_list);
    }

    @Override
    protected Observable getDataSource(boolean isRefresh, String keyword, int nextPage, OptionFilterLayout filter, OptionFilterLayout subFilter) {
        // Each page asks for 10 orders at the page number given by the base class. The order type
        // comes from filter index 1, with "" passed as the fallback argument for when nothing is
        // selected.
        SaleServiceOrderParams params = new SaleServiceOrderParams(10, nextPage, getServiceState());
        params.setStartTime(mFilterLayout.getFilterSelectedStartTime(0));
        params.setEndTime(mFilterLayout.getFilterSelectedEndTime(0));
        params.setOrderType(mFilterLayout.getFilterSelectedItemId(1, ""));
        return DataLayer.getInstance().getAfterSaleService().fetchSaleServiceOrderList(params);
    }

    @Override
    protected Action1<BaseModel> getItemClickedCallback() {
        return new Action1<BaseModel>() {
            @Override
            public void call(BaseModel baseModel) {
                // The cast relies on the adapter holding SaleServiceOrderModel items only.
                SaleServiceOrderModel saleServiceOrderModel = (SaleServiceOrderModel) baseModel;
                registerEventSubscriber(AfterSaleOrderSubmitEvent.class, new Action1<AfterSaleOrderSubmitEvent>() {
                    @Override
                    public void call(AfterSaleOrderSubmitEvent event) {
                        loadListData(false);
                    }
                });
                Bundle bundle = new Bundle();
                // Stamps the order with the host activity's service status before it is serialized
                // into the bundle, so the detail screen receives the state with the item.
                saleServiceOrderModel.setServiceState(((PlanToCheckOrderListActivity) getActivity()).getServiceStatus());
                bundle.putSerializable("extra_module_item", saleServiceOrderModel);
                ActivityManager.getInstance().startActivity(getActivity(), ModuleItemDetailActivity.class, bundle);
            }
        };
    }

    @Override
    protected void showTotalNum(int totalNum) {
        // Stored first so refreshTaskNum can show it. In state "10001" the bar is filled only once
        // the claimable-count response calls refreshTaskNum. In state "10005" the total is shown
        // alone, and in any other state the bar is left untouched.
        this.totalOrderNum = totalNum;
        if (getServiceState().equals("10001")) {
            getLeftOrderNum();
            getOverTimeOrderNum();
        } else if (getServiceState().equals("10005")) {
            llTotalNumBar.setVisibility(View.VISIBLE);
            // For example, totalNum 25 renders as 共 25 条 with the 25 in blue.
            tvTotalNum.setText(Html.fromHtml("共  <font color='blue'>" + totalOrderNum + "</font>  条"));
        }
    }

    private String getServiceState() {
        // Valid only while the fragment is attached to a PlanToCheckOrderListActivity; any other
        // host fails the cast.
        return ((PlanToCheckOrderListActivity) getActivity()).getServiceStatus();
    }

    private void refreshTaskNum() {
        llTotalNumBar.setVisibility(View.VISIBLE);
        // With leftOrderNum 3 and totalOrderNum 12, this renders 待领任务 3, a wide gap, then 待审核任务
        // 12, with both numbers colored. The run of &nbsp; keeps a fixed gap that plain spaces
        // would collapse to one in HTML.
        tvTotalNum.setText(Html.fromHtml("待领任务 <font color='#1C8BEC'>" + leftOrderNum + "</font> " +
                "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                " 待审核任务 <font color='#1C8BEC'>" + totalOrderNum + "</font>"));
    }

    private void getLeftOrderNum() {
        // A null response or an error leaves leftOrderNum and the bar as they were; errors are
        // only printed.
        DataLayer.getInstance().getAfterSaleService().fetchAfterSaleTaskInfo(new FetchAfterSaleTaskParams(getServiceState())).
                compose(RxJavaHelper.<AfterSaleTaskModel>getNetShortTransformer(this))
                .subscribe(new Action1<AfterSaleTaskModel>() {
                    @Override
                    public void call(AfterSaleTaskModel afterSaleTaskModel) {
                        if (afterSaleTaskModel == null) {
                            return;
                        }
                        leftOrderNum = afterSaleTaskModel.getLeftTaskNum();
                        refreshTaskNum();

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();

                    }
                });
    }

    private void getOverTimeOrderNum() {
        // Warns only when the count is above zero; for example, 4 shows 您有 4 笔待审核订单即将超时. A failure
        // is only logged, with no message to the user.
        DataLayer.getInstance().getAfterSaleService().fetchOverTimeOrderNum().
                compose(RxJavaHelper.<AfterSaleOverTimeNumModel>getNetShortTransformer(this))
                .subscribe(new Action1<AfterSaleOverTimeNumModel>() {
                    @Override
                    public void call(AfterSaleOverTimeNumModel afterSaleOverTimeNumModel) {
                        if (afterSaleOverTimeNumModel.getWaringtotal() > 0) {
                            L.d("获取即将超时任务数量为 : " + afterSaleOverTimeNumModel.getWaringtotal());
                            showNoticeMsg("您有 " + afterSaleOverTimeNumModel.getWaringtotal() + " 笔待审核订单即将超时，请尽快处理！");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        L.e("获取超时任务数量失败！");
                    }
                });
    }


    /**
     * Entry point for the claim button; it only forwards to showGetOrderDialog.
     */
    public void onGetNewOrderButtonClicked() {
        showGetOrderDialog();
    }

    /**
     * 点击--领取任务按钮
     * 弹出领取任务对话框
     */
    public void showGetOrderDialog() {
        //只要点击了“领取新任务”按钮，就不再提示
        DataLayer.getInstance().getAfterSaleService().setShowGetOrderDescFalse();
        // The hint is cleared before the count check, so it disappears even when there is nothing
        // to claim.
        btnShowGetOrderDesc.setVisibility(View.GONE);
        // Covers both the initial 0 and a server count of 0; no dialog is built in that case.
        if (leftOrderNum <= 0) {//没有可领任务
            showInfoViewNoMask("没有可领取新任务！");
            return;
        }

        // A fresh dialog is built each time; getDialogContentView also replaces mContentView and
        // mEdTaskCount.
        mTaskDialog = new Dialog(getContext());
        // Taps outside do not close the dialog; only the close icon or a successful claim
        // dismisses it.
        mTaskDialog.setCanceledOnTouchOutside(false);
        mTaskDialog.setContentView(getDialogContentView());
        mTaskDialog.show();
        StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|14");
    }

    private View getDialogContentView() {
        // Inflated with no parent because the dialog becomes its container.
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_solving_process_home, null);
        TextView tvTitle = (TextView) mContentView.findViewById(R.id.tv_dialog_solving_process_home_title);
        TextView tvTotalTaskCount = (TextView) mContentView.findViewById(R.id.tv_dialog_solving_process_home_total_task_count);
        ImageView imgClose = (ImageView) mContentView.findViewById(R.id.img_dialog_solving_process_home_close);
        mEdTaskCount = (EditText) mContentView.findViewById(R.id.ed_dialog_solving_process_home_task_count);
        TextView tvConfirm = (TextView) mContentView.findViewById(R.id.tv_dialog_solving_process_home_confirm);

        // For example, leftOrderNum 3 shows (共计 3) beside the title.
        tvTotalTaskCount.setText(" (共计 " + leftOrderNum + ")");

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTaskDialog != null && mTaskDialog.isShowing()) {
                    mTaskDialog.dismiss();
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is rejected first, so the parse only runs on text that is
                // present. Input that is neither empty nor a valid int, such as digits too large
                // for an int, is rejected with the same message.
                boolean invalid;
                // With leftOrderNum 5, an entry of "3" passes, while "0", "6" and "-1" are
                // rejected.
                try {
                    invalid = TextUtils.isEmpty(mEdTaskCount.getText()) || Integer.parseInt(mEdTaskCount.getText().toString()) > leftOrderNum ||
                            Integer.parseInt(mEdTaskCount.getText().toString()) <= 0;
                } catch (NumberFormatException e) {
                    invalid = true;
                }
                if (invalid) {
                    MainThreadUtil.toast("请输入正确的领取数量！");
                } else {
                    // The raw text is sent as entered, for example "3", not the parsed int.
                    getLeftOrder(mEdTaskCount.getText().toString());
                }
            }
        });
        return mContentView;
    }

    private void getLeftOrder(String num) {
        // On success, the claimable count is updated from the response, the bar and list are
        // refreshed, the dialog is closed and a confirmation is shown. A null response does none
        // of this and leaves the dialog open.
        DataLayer.getInstance().getAfterSaleService().invokeAfterSaleTask(new InvokeAfterSaleTaskParams(num, getServiceState())).
                compose(RxJavaHelper.<AfterSaleTaskModel>getNetShortTransformer(this))
                .subscribe(new Action1<AfterSaleTaskModel>() {
                    @Override
                    public void call(AfterSaleTaskModel afterSaleTaskModel) {
                        if (afterSaleTaskModel == null) {
                            return;
                        }
                        leftOrderNum = afterSaleTaskModel.getLeftTaskNum();
                        refreshTaskNum();
                        loadListData(false);
                        if (mTaskDialog != null && mTaskDialog.isShowing()) {
                            mTaskDialog.dismiss();
                        }
                        showInfoViewNoMask("领取成功");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // Only protocol errors with a non-empty rtnmsg reach the user, as a
                        // Snackbar on the dialog view. Any other error is only printed, and the
                        // dialog stays open for another try.
                        if (throwable instanceof JDNetworkProtocolModel) {
                            String msg = ((JDNetworkProtocolModel) throwable).rtnmsg;
                            if (!TextUtils.isEmpty(msg) && mContentView != null) {
                                Snackbar.make(mContentView, msg, Snackbar.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

}
