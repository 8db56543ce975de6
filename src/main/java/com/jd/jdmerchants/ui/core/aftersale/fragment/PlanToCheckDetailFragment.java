/*
 * Shows one after-sale service order and lets the merchant choose a review type, a reason chain of
 * up to three levels, an operation and a quantity, then submit the order for review. onLoading
 * starts three independent loads: the operation detail that fills the form and starts a countdown,
 * and the two filter-bar footers for order detail and memo. The host activity's item model, read
 * through getModel, supplies the ids and token for every request. operationDetailModel,
 * mCurrentSelectedTypeId, reasonIds and operationId hold the user's choices between dialogs. The
 * operate button opens PlanToCheckOperationActivity, and submit goes ahead only when
 * getAfterSaleCachedOperationInfo returns operation data for the same ids.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.view.alertview.AlertView;
import com.jd.framework.base.view.alertview.OnItemClickListener;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.CollectionUtil;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.framework.utils.log.L;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.JDNetworkProtocolModel;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.AfterSaleOrderSubmitEvent;
import com.jd.jdmerchants.model.requestparams.aftersale.AfterSaleOperationSubmitParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchAfterSaleExistsOperationInfoParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchAfterSaleServiceOrderDetailParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchAfterSaleServiceOrderReasonParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchServiceOrderDetailParams;
import com.jd.jdmerchants.model.requestparams.aftersale.PlanToCheckOperationTypeParams;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.AfterSaleOrderReasonListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.PlanToCheckOperationTypeInfo;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationForSubmitRenewModel;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationForSubmitSendNewModel;
import com.jd.jdmerchants.model.response.aftersale.model.BaseASOperationForSubmitModel;
import com.jd.jdmerchants.model.response.aftersale.model.PlanToCheckOperationDetailModel;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.PlanToCheckOperationActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.PlanToCheckUpgradeJDActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.ServiceOrderLogHomeActivity;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderDetailFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderMemoFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.interfaces.OnIphoneClickListener;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.FooterMode;
import com.jd.jdmerchants.utils.HintUtils;
import com.jd.jdmerchants.utils.StatisticsManager;
import com.trello.rxlifecycle.FragmentEvent;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Must be hosted by a ModuleItemDetailActivity whose item model is a SaleServiceOrderModel,
 * because getModel casts to both types and throws ClassCastException otherwise.
 */
public class PlanToCheckDetailFragment extends BaseAsyncFragment {

    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_jd_remark)
    TextView tvJDRemark;
    @BindView(R.id.tv_type_selected)
    TextView tvTypeSelected;
    @BindView(R.id.rl_type_select)
    RelativeLayout rlTypeSelect;
    @BindView(R.id.tv_reason_selected)
    TextView tvReasonSelected;
    @BindView(R.id.rl_reason_select)
    RelativeLayout rlReasonSelect;
    @BindView(R.id.tv_operation_selected)
    TextView tvOperationSelected;
    @BindView(R.id.rl_operation_select)
    RelativeLayout rlOperationSelect;

    /**
     * Each action sheet is kept in a field so that a sheet still showing can be closed before a
     * new one is built, and so that each click listener can dismiss its own sheet.
     */
    AlertView typeSelectDialog;
    AlertView reasonFirstSelectDialog;
    AlertView reasonSecondSelectDialog;
    AlertView reasonThirdSelectDialog;
    AlertView operationSelectDialog;
    @BindView(R.id.tv_left_time_day)
    TextView tvLeftTimeDay;
    @BindView(R.id.tv_left_time_hour)
    TextView tvLeftTimeHour;
    @BindView(R.id.tv_left_time_minute)
    TextView tvLeftTimeMinute;
    @BindView(R.id.tv_left_time_second)
    TextView tvLeftTimeSecond;
    @BindView(R.id.tv_jd_tip)
    TextView tvJdTip;
    @BindView(R.id.et_num_detail)
    EditText etNumDetail;
    @BindView(R.id.btn_update_jd)
    Button btnUpdate;
    @BindView(R.id.ll_jd_tip)
    LinearLayout llJdTip;
    @BindView(R.id.btn_operate)
    Button btnOperate;
    @BindView(R.id.btn_count_add)
    Button btnNumAdd;
    @BindView(R.id.btn_count_reduce)
    Button btnNumReduce;


    /**
     * initInternal registers the two footers below on this bar: the order-detail footer at index 0
     * and the memo footer at index 1.
     */
    @BindView(com.jd.jdmerchants.online.R.id.include_filter_bar)
    SpinnerLayout mFilterBar;
    @BindView(com.jd.jdmerchants.online.R.id.include_filter_footer_service_order_detail)
    ServiceOrderDetailFilterFooter mServiceOrderDetailFilterFooter;
    @BindView(com.jd.jdmerchants.online.R.id.include_filter_footer_service_order_memo)
    ServiceOrderMemoFilterFooter mServiceOrderMemoFilterFooter;


    /**
     * Stays null until fetchOrderOperationDetail succeeds, and the dialog handlers return early
     * while it is null. It also holds the operation list, which is replaced each time a type is
     * chosen.
     */
    private PlanToCheckOperationDetailModel operationDetailModel;//服务单详情

    /**
     * An empty string means no type is chosen. It is set from the server preset in
     * fillServiceOrderDetailView or from the type sheet, and both onOperationSelect and
     * onSubmitButtonClicked refuse to go on while it is empty.
     */
    private String mCurrentSelectedTypeId = "";
    /**
     * Cleared whenever a new type is picked, and again when a list for type "14" arrives, so an
     * operation chosen under the previous type list is dropped.
     */
    private String operationId = "";//操作ID
    /**
     * Slots 0 to 2 hold the first-, second- and third-level reason ids. A new first-level pick
     * replaces the whole array, so deeper ids from an earlier chain are discarded. Levels that
     * were never chosen stay null, and submit skips them.
     */
    private String[] reasonIds = new String[3];//原因IDs，三级

    /**
     * Stored before the permission request because the dial happens later, in
     * requestCallIphonePermissionOnSuccess, which is reached through the permission proxy and
     * needs the number to build the tel: URI.
     */
    private String mTelephoneNumber;//电话号码

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_check_detail;
    }

    @Override
    protected void onLoading() {
        // The three loads run independently. Only the first one fills this fragment's own fields;
        // the two footers load and show their own data.
        fetchOrderOperationDetail();
        fetchServiceOrderDetailData();
        fetchServiceOrderMemoData();
    }

    /**
     * refresh operation detail info
     */
    private void fetchOrderOperationDetail() {

        // The request is built from the host model's ids and token. On success the result is
        // stored before fillServiceOrderDetailView reads it. A null result or any error shows a
        // message through showInfoDialogAndCloseActivity, because the form cannot be filled
        // without this detail.
        DataLayer.getInstance().getAfterSaleService()
                .fetchAfterSaleServiceDetailInfo(new FetchAfterSaleServiceOrderDetailParams(getModel().getApplicationId(),
                        getModel().getServiceId(), getModel().getToken(),
                        getModel().getSkuId(),
                        getModel().getServiceState()))
                .compose(RxJavaHelper.<PlanToCheckOperationDetailModel>getNetRequestTransformer(this))
                .subscribe(new Action1<PlanToCheckOperationDetailModel>() {
                    @Override
                    public void call(PlanToCheckOperationDetailModel model) {
                        if (model != null) {
                            operationDetailModel = model;
                            fillServiceOrderDetailView();
                        } else {
                            showInfoDialogAndCloseActivity("错误", "获取服务单信息信息失败！请稍后重试！");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        showInfoDialogAndCloseActivity("错误", "获取服务单信息异常！请稍后重试！");
                    }
                });

    }

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        // The button stays hidden until an operation is picked in onOperationSelect.
        btnOperate.setVisibility(View.GONE);

        //操作按钮点击事件
        RxView.clicks(btnOperate).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        clickOperationBtn();
                    }
                });

        mFilterBar.addFooterView(0, mServiceOrderDetailFilterFooter, FooterMode.MODE_TRANSLATE);

        mFilterBar.addFooterView(1, mServiceOrderMemoFilterFooter, FooterMode.MODE_TRANSLATE);

        mFilterBar.setCanceledOnTouchOutside(true);

        // A tapped number is handed back to the footer and stored, and then permission code 41 is
        // requested. The call itself is placed only in the grant callback.
        mServiceOrderDetailFilterFooter.setOnIphoneClickListener(new OnIphoneClickListener() {
            @Override
            public void onClick(@NotNull String phoneNumber) {
                mServiceOrderDetailFilterFooter.submitPhoneNumber(PlanToCheckDetailFragment.this, phoneNumber);
                mTelephoneNumber = phoneNumber;
                MPermissions.requestPermissions(PlanToCheckDetailFragment.this, 41, "android.permission.CALL_PHONE");
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is also passed on to the detail footer, whatever the request code.
        mServiceOrderDetailFilterFooter.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Reached through the permission proxy when code 41 is granted. ACTION_DIAL opens the dialer
     * with the number filled in. The intent starts only when the fragment is attached and some
     * activity can handle it, so a device without a dialer does nothing instead of throwing
     * ActivityNotFoundException.
     */
    @PermissionGrant(41)
    public void requestCallIphonePermissionOnSuccess() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTelephoneNumber));

        if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Reached through the permission proxy when code 41 is denied. It shows the call-phone denial
     * message.
     */
    @PermissionDenied(41)
    public void requestCameraPermissionOnFailure() {
        showPermissionDeniedDialog(getString(R.string.call_phone_permission_dialog_message));
    }

    /**
     * 获取服务单的订单ID
     *
     * @return applicationId
     */
    private String getApplicationId() {
        // Returns an empty string while the detail has not loaded.
        if (operationDetailModel!= null)
            return operationDetailModel.getApplyOrderId();
        return "";
    }

    /**
     * 获取服务单列表条目的服务单ID
     */
    private String getServiceId(){
        if(operationDetailModel!=null)
            return operationDetailModel.getServiceId();
        return "";
    }

    private void fetchServiceOrderDetailData() {
        // The constructor takes the service id first and the application id second, the reverse of
        // the operation-detail request above, so keep this argument order.
        FetchServiceOrderDetailParams fetchServiceOrderDetailParams = new FetchServiceOrderDetailParams(
                getModel().getServiceId(), getModel().getApplicationId(),
                getModel().getServiceState(), getModel().getToken());
        // The footer runs its own fetch with these params and shows the sku name along with the
        // detail.
        mServiceOrderDetailFilterFooter.work(this, fetchServiceOrderDetailParams,
                getModel().getSkuName(), true);
    }

    private void fetchServiceOrderMemoData() {
        mServiceOrderMemoFilterFooter.work(getModel().getServiceId(), getModel().getApplicationId());
    }

    private void fillServiceOrderDetailView() {
        // The quantity starts at the service total, which is also the upper bound checked before
        // operate and submit.
        etNumDetail.setText(getModel().getServiceTotal());

        //是否是升京模块
        if (operationDetailModel.getUpToJd().equals("1")) {
            // The upgrade button is shown only for the exact string "1"; any other value hides it.
            btnUpdate.setVisibility(View.VISIBLE);
        } else {
            btnUpdate.setVisibility(View.GONE);
        }
        tvOrderNum.setText(getModel().getServiceId());
        tvOrderState.setText(operationDetailModel.getState());
        tvJDRemark.setText("" + operationDetailModel.getJdRemark());

        //京东提示
        if (!TextUtils.isEmpty(operationDetailModel.getJdTip())) {
            // The whole tip row is hidden when there is no tip text, not just the text view.
            tvJdTip.setText(operationDetailModel.getJdTip());
            llJdTip.setVisibility(View.VISIBLE);
        } else {
            llJdTip.setVisibility(View.GONE);
        }

        //类型预设
        if (!TextUtils.isEmpty(operationDetailModel.getSelectedTypeName())) {
            // A preset type also sets mCurrentSelectedTypeId, so onOperationSelect and submit
            // treat the type as already chosen without a pick from the sheet.
            tvTypeSelected.setText(operationDetailModel.getSelectedTypeName());
            mCurrentSelectedTypeId = operationDetailModel.getSelectedTypeId();
        }

        //操作原因预设
        if (!TextUtils.isEmpty(operationDetailModel.getSelectedReasonName())) {
            tvReasonSelected.setText(operationDetailModel.getSelectedReasonName());
            // The preset reason ids are taken from the model through the current reasonIds array,
            // which is passed in.
            operationDetailModel.getSelectedReasonId(reasonIds);
        }

        //京东受理倒计时
        if (operationDetailModel.getLeftTimeAll() > 1) {
            // The countdown starts only when getLeftTimeAll() is above 1. Each one-second tick
            // lowers the model's remaining time and redraws the four fields, so those fields keep
            // their layout text until the first tick. onBackpressureDrop discards ticks the main
            // thread cannot keep up with. bindUntilEvent(DESTROY) ends the timer together with the
            // fragment, so ticks stop reaching its views.
            Observable.interval(1, TimeUnit.SECONDS).onBackpressureDrop()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            operationDetailModel.reduceLeftTimeAll();
                            refreshLeftTimeView();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            L.e("Function: fillServiceOrderDetailView ====> onError()");
                        }
                    });
        }
    }

    /**
     * 刷新倒计时显示
     */
    private void refreshLeftTimeView() {
        // Shows the day, hour, minute and second parts the model derives from its remaining time.
        // The observeOn(mainThread) on the timer is what lets these setText calls run on the UI
        // thread.
        tvLeftTimeDay.setText(operationDetailModel.getLeftTimeDay());
        tvLeftTimeHour.setText(operationDetailModel.getLeftTimeHour());
        tvLeftTimeMinute.setText(operationDetailModel.getLeftTimeMinute());
        tvLeftTimeSecond.setText(operationDetailModel.getLeftTimeSecond());
    }

    /**
     * 类型选择回调 调用类
     */
    @OnClick(R.id.rl_type_select)
    public void typeSelect() {
        // Does nothing until the detail has loaded, because the type names come from it.
        if (operationDetailModel == null) {
            return;
        }
        // A sheet that is already showing is closed at once before a new one is built, so two type
        // sheets do not stack.
        if ((typeSelectDialog != null) && (typeSelectDialog.isShowing())) {
            typeSelectDialog.dismissImmediately();
            typeSelectDialog = null;
        }

        typeSelectDialog = new AlertView("类型选择", null, "取消", null, operationDetailModel.getTypeNameArray(), getActivity(),
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // On a real pick, the operation label goes back to the placeholder and operationId
                // is cleared, because operations belong to a type and their list is about to be
                // fetched again. The type id is found by looking up the chosen name. Cancel only
                // dismisses the sheet.
                if (position != AlertView.CANCEL_POSITION) {
                    //用户选择的服务类型组件
                    // 处理类型二次选择（更改类型则清空二次选取数据）
                    tvOperationSelected.setText("请选择");
                    operationId = "";
                    tvTypeSelected.setText(operationDetailModel.getTypeNameArray()[position]);
                    mCurrentSelectedTypeId = operationDetailModel.findTypeId(operationDetailModel.getTypeNameArray()[position]);
                    fetchOperationType(mCurrentSelectedTypeId);
                } else
                    typeSelectDialog.dismiss();
            }
        });

        typeSelectDialog.show();
    }

    /**
     * 类型选择后根据ID获取操作列表
     */
    private void fetchOperationType(String typeId) {
        // An empty type id cannot be queried. The operation list is replaced with an empty one, so
        // the previous type's operations are not offered.
        if (TextUtils.isEmpty(typeId)) {
            HintUtils.showShortToast(getContext(), "找不到类型编号");
            operationDetailModel.setOperationList(new ArrayList<PlanToCheckOperationDetailModel.Operation>());
            return;
        }

        String serviceId = getModel().getServiceId();
        String token = getModel().getToken();
        String applyOrderId = getModel().getApplicationId();
        String skuId = getModel().getSkuId();
        String serviceState = getModel().getServiceState();
        // Builds the query from the host model's ids plus the chosen type id.
        PlanToCheckOperationTypeParams params = new PlanToCheckOperationTypeParams(serviceId, token,
                applyOrderId, skuId, serviceState, typeId);

        DataLayer.getInstance().getAfterSaleService().fetchOperationTypeInfo(params)
                .compose(RxJavaHelper.<PlanToCheckOperationTypeInfo>getNetRequestTransformer(this))
                .subscribe(new Action1<PlanToCheckOperationTypeInfo>() {
                    @Override
                    public void call(PlanToCheckOperationTypeInfo model) {
                        reactionToFetchOperationType(model);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        HintUtils.showErrorMessage(getContext(), throwable);
                        // On error the list is emptied, for the same reason as in the empty-id
                        // case.
                        operationDetailModel.setOperationList(new ArrayList<PlanToCheckOperationDetailModel.Operation>());
                    }
                });
    }

    private void reactionToFetchOperationType(PlanToCheckOperationTypeInfo model) {
        // A null response or a null list leaves the current operation list in place.
        if (model == null) {
            return;
        }

        List<PlanToCheckOperationDetailModel.Operation> dataList = model.getDataList();
        if (dataList == null) {
            return;
        }
        if (operationDetailModel != null)
            operationDetailModel.setOperationList(dataList);

        // For type id "14" the operation label is blanked, operationId is cleared and the operate
        // button is hidden. Then only the operation with id "18" is marked choosable (1) and every
        // other operation is marked 0; for example ids 17, 18 and 19 become 0, 1 and 0. For other
        // type ids the flags stay as the server sent them.
        if (mCurrentSelectedTypeId.equals("14")) {//换新补货不允许操作
            tvOperationSelected.setText("");
            operationId = "";
            btnOperate.setVisibility(View.GONE);

            //修改状态
            for (PlanToCheckOperationDetailModel.Operation operation : operationDetailModel.getOperationList()) {
                if (("18").equals(operation.getId())) {
                    operation.setCanChoose(1);
                } else {
                    operation.setCanChoose(0);
                }
            }
        }
    }

    /**
     * 原因选择回调 调用类
     */
    @OnClick(R.id.rl_reason_select)
    public void reasonSelect() {
        // Needs the loaded detail, because it supplies the first-level reason names.
        if (operationDetailModel == null) {
            return;
        }


        if ((reasonFirstSelectDialog != null) && (reasonFirstSelectDialog.isShowing())) {
            reasonFirstSelectDialog.dismissImmediately();
            reasonFirstSelectDialog = null;
        }

        reasonFirstSelectDialog = new AlertView("原因选择", null, "取消", null, operationDetailModel.getReasonNameArray(), getActivity(),
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position != AlertView.CANCEL_POSITION) {

                    // A first-level pick starts a fresh array, which drops any second- and
                    // third-level ids from an earlier chain. The first-level id is then found by
                    // looking up the chosen name.
                    reasonIds = new String[3];
                    tvReasonSelected.setText(operationDetailModel.getReasonNameArray()[position]);
                    reasonIds[0] = operationDetailModel.findReasonId(operationDetailModel.getReasonNameArray()[position]);

                    //请求二级原因
                    fetchSecondReasonList();

                }
                // Dismisses the sheet both after a pick and after a cancel.
                reasonFirstSelectDialog.dismissImmediately();
            }
        });

        reasonFirstSelectDialog.show();
    }

    /**
     * 二级原因选择
     */
    private void fetchSecondReasonList() {
        // Queries the children of reasonIds[0]. A null or empty list means there is no second
        // level, and the chain stops without any message. The second-level sheet is built with no
        // cancel title, and a pick there starts the third-level query.
        DataLayer.getInstance().getAfterSaleService().fetchAfterSaleServiceReasonList(
                new FetchAfterSaleServiceOrderReasonParams(getModel().getApplicationId(), getModel().getServiceId(),
                        reasonIds[0], getModel().getSkuId())).compose(RxJavaHelper.<AfterSaleOrderReasonListWrapper>getNetRequestTransformer(PlanToCheckDetailFragment.this))
                .subscribe(new Action1<AfterSaleOrderReasonListWrapper>() {
                    @Override
                    public void call(final AfterSaleOrderReasonListWrapper afterSaleOrderReasonListWrapper) {
                        if (afterSaleOrderReasonListWrapper == null || CollectionUtil.isEmpty(afterSaleOrderReasonListWrapper.getDataList())) {
                            //非必须操作，没有则不显示
                            return;
                        }
                        reasonSecondSelectDialog = new AlertView("二级原因选择", null, null, null, afterSaleOrderReasonListWrapper.getReasonNameArray(), getActivity(),
                                AlertView.Style.ActionSheet, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                tvReasonSelected.setText(afterSaleOrderReasonListWrapper.getReasonNameArray()[position]);
                                // Each level overwrites the reason label, so the label shows the
                                // deepest reason chosen.
                                reasonIds[1] = afterSaleOrderReasonListWrapper.findReasonId(afterSaleOrderReasonListWrapper.getReasonNameArray()[position]);
                                fetchThirdReasonList();
                                reasonSecondSelectDialog.dismissImmediately();
                            }
                        });

                        reasonSecondSelectDialog.show();


                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();

                        // Errors are only logged, so the first-level reason chosen earlier still
                        // counts at submit.
                        L.d("获取二级取消原因出现异常！");
                    }
                });
    }

    //三级原因查寻列表
    private void fetchThirdReasonList() {
        // Works like the second level but is keyed by reasonIds[1]. A pick here fills the last
        // slot and ends the chain.
        DataLayer.getInstance().getAfterSaleService().fetchAfterSaleServiceReasonList(
                new FetchAfterSaleServiceOrderReasonParams(getModel().getApplicationId(), getModel().getServiceId(),
                        reasonIds[1], getModel().getSkuId())).compose(RxJavaHelper.<AfterSaleOrderReasonListWrapper>getNetRequestTransformer(PlanToCheckDetailFragment.this))
                .subscribe(new Action1<AfterSaleOrderReasonListWrapper>() {
                    @Override
                    public void call(final AfterSaleOrderReasonListWrapper afterSaleOrderReasonListWrapper) {
                        if (afterSaleOrderReasonListWrapper == null || CollectionUtil.isEmpty(afterSaleOrderReasonListWrapper.getDataList())) {
                            return;
                        }

                        reasonThirdSelectDialog = new AlertView("三级原因选择", null, null, null, afterSaleOrderReasonListWrapper.getReasonNameArray(), getActivity(),
                                AlertView.Style.ActionSheet, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                tvReasonSelected.setText(afterSaleOrderReasonListWrapper.getReasonNameArray()[position]);
                                reasonIds[2] = afterSaleOrderReasonListWrapper.findReasonId(afterSaleOrderReasonListWrapper.getReasonNameArray()[position]);
                                reasonThirdSelectDialog.dismiss();

                                L.d(reasonIds[0] + "--" + reasonIds[1] + "--" + reasonIds[2]);
                            }
                        });

                        reasonThirdSelectDialog.show();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();

                        L.d("获取三级取消原因出现异常！");
                    }
                });
    }


    /**
     * 操作选择 调用类
     */
    @OnClick(R.id.rl_operation_select)
    public void onOperationSelect() {
        if (operationDetailModel == null) {
            return;
        }


        // Operations depend on the type, so the user is asked to choose a type first.
        if (TextUtils.isEmpty(mCurrentSelectedTypeId)) {
            showInfoViewNoMask("请先选择类型");
            return;
        }


        // Stops with a message when the model offers no operation names, for example after
        // fetchOperationType has emptied the list.
        if (operationDetailModel.getOperationCNameArray().length == 0) {
            showInfoViewNoMask("暂无可用操作选项！");
            return;
        }

        if ((operationSelectDialog != null) && (operationSelectDialog.isShowing())) {
            operationSelectDialog.dismissImmediately();
            operationSelectDialog = null;
        }

        operationSelectDialog = new AlertView("操作选择", null, "取消", null, operationDetailModel.getOperationCNameArray(), getActivity(),
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // A pick sets the label, looks up operationId by the chosen name and shows the
                // operate button. Cancel only dismisses the sheet.
                if (position != AlertView.CANCEL_POSITION) {
                    tvOperationSelected.setText(operationDetailModel.getOperationCNameArray()[position]);
                    operationId = operationDetailModel.findOperationId(operationDetailModel.getOperationCNameArray()[position]);
                    btnOperate.setVisibility(View.VISIBLE);
                } else
                    operationSelectDialog.dismiss();
            }
        });

        operationSelectDialog.show();
    }


    /**
     * Runs on a throttled click of the operate button. It returns while the operation label still
     * shows the placeholder text, then checks the quantity and the reason before it opens the
     * operation screen.
     */
    public void clickOperationBtn() {
        //操作选项为空时
        if (tvOperationSelected.getText().equals("请选择")) {
            return;
        }

        //操作数量异常
        try {
            // The quantity must parse, be at least 1 and be no larger than the service total.
            // Non-numeric text in the field or in the total makes parseInt throw, and the catch
            // shows the same message. For example, with a total of "3", values 1 to 3 pass and 0
            // or 4 are rejected.
            if (TextUtils.isEmpty(etNumDetail.getText()) || Integer.parseInt(etNumDetail.getText().toString()) <= 0
                    || Integer.parseInt(etNumDetail.getText().toString()) > Integer.parseInt(getModel().getServiceTotal())) {
                showInfoDialog("提示", "操作数量输入有误，请重新输入");
                return;
            }
        } catch (Exception e) {
            showInfoDialog("提示", "操作数量输入有误，请重新输入");
            return;
        }


        //判断操作id
        if (operationId.equals("10") || operationId.equals("11") || operationId.equals("12")
                || operationId.equals("13") || operationId.equals("14")) {
            // For operation ids "10" to "14" a first-level reason is required before the operation
            // screen opens. Other operations go ahead without one.
            if (reasonIds[0] == null || reasonIds[0].equals("")) {
                showInfoDialog("提示", "请先选择审核原因后再进行操作");
                return;
            }
        }

        // The bundle carries the type, all three reason slots including nulls, the operation id
        // and its label, the host model and the service token to PlanToCheckOperationActivity.
        Bundle bundle = new Bundle();
        bundle.putString("extra_module_type_id", mCurrentSelectedTypeId);
        bundle.putCharSequenceArray("extra_module_reason", reasonIds);
        bundle.putString("extra_module_operation_id", operationId);
        bundle.putString("extra_module_operation_name", tvOperationSelected.getText().toString());
        if (operationId.equals("13") || operationId.equals("14")) {
            // For operations "13" and "14" the entered quantity is written into the host model
            // before it is bundled. This also replaces the total that later quantity checks use as
            // their upper limit.
            getModel().setServiceTotal(etNumDetail.getText().toString());
        }
        bundle.putSerializable("extra_module_item", getModel());
        bundle.putString("extra_module_service_token",operationDetailModel.getServiceToken());
        ActivityManager.getInstance().startActivity(getActivity(), PlanToCheckOperationActivity.class, bundle);
    }


    public SaleServiceOrderModel getModel() {
        // Not cached: every call asks the host activity again, so the fragment must be attached
        // when it is called.
        return (SaleServiceOrderModel) ((ModuleItemDetailActivity) getActivity()).getItemModel();
    }

    public void onLogButtonClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("intent_key_service_order_log_service_id", getModel().getServiceId());
        bundle.putString("intent_key_service_order_log_token",getModel().getToken());
        bundle.putString("intent_key_service_order_log_application_id",getModel().getApplicationId());
        bundle.putString("intent_key_service_order_log_order_id",getModel().getOrderId());
        // Reads the original order id from operationDetailModel, so it expects the detail to have
        // loaded.
        bundle.putString("intent_key_service_order_log_origin_order_id",operationDetailModel.getSrcOrderId());//原单号
        bundle.putString("intent_key_service_order_log_service_state",getModel().getServiceState());
        ActivityManager.getInstance().startActivity(getActivity(), ServiceOrderLogHomeActivity.class, bundle);

    }

    /**
     * 数量增加
     */
    @OnClick(R.id.btn_count_add)
    public void onAddBtnClicked() {
        // An empty field becomes 1. Otherwise the field becomes the parsed value plus one, and
        // text that cannot be parsed counts as 0, so it also becomes 1. There is no upper limit
        // here; the service total is enforced only by operate and submit.
        if (!TextUtils.isEmpty(etNumDetail.getText())) {
            int num = 0;
            try {
                num = Integer.parseInt(etNumDetail.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            etNumDetail.setText("" + ++num);
        } else {
            etNumDetail.setText("1");
        }
    }

    /**
     * 数量减少
     */
    @OnClick(R.id.btn_count_reduce)
    public void onReduceBtnClicked() {
        // The result never goes below 1: empty or unparsable text, 0, negative values and 1 all
        // give "1", while 5 becomes 4.
        if (!TextUtils.isEmpty(etNumDetail.getText())) {
            int num = 0;
            try {
                num = Integer.parseInt(etNumDetail.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (num <= 1) {
                etNumDetail.setText("1");
            } else {
                etNumDetail.setText("" + --num);
            }
        } else {
            etNumDetail.setText("1");
        }
    }

    /**
     * 点击提交订单按钮时
     */
    @OnClick(R.id.btn_submit)
    public void onSubmitButtonClicked() {
        // The click statistic is sent before any check, so rejected attempts are counted too.
        StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|15");

        // Checks run in this order: type, first-level reason, operation, then quantity. Each one
        // shows its own message and stops at the first failure.
        if (TextUtils.isEmpty(mCurrentSelectedTypeId)) {
            showInfoViewWithMask("请先选择操作类型！");
            return;
        }

        if (TextUtils.isEmpty(reasonIds[0])) {
            showInfoViewWithMask("请先选择售后原因！");
            return;
        } else if (TextUtils.isEmpty(operationId)) {
            showInfoViewWithMask("请先选择售后操作！");
            return;
        }

        // Unlike clickOperationBtn, a value of zero or below and a value over the limit get
        // separate messages. The limit is getServiceTotal, which the entered value may have
        // replaced when operation "13" or "14" was opened.
        try {
            if (TextUtils.isEmpty(etNumDetail.getText()) || Integer.parseInt(etNumDetail.getText().toString()) <= 0) {
                showInfoViewWithMask("请先输入正确的操作数量！");
                return;
            } else if (Integer.parseInt(etNumDetail.getText().toString()) > Integer.parseInt(getModel().getServiceTotal())) {
                showInfoViewWithMask("操作数量超过上限，请重新输入！");
                return;
            }
        } catch (Exception e) {
            showInfoViewWithMask("操作数量输入有误，请重新输入！");
            return;
        }

        AfterSaleOperationSubmitParams<BaseASOperationForSubmitModel> params = new AfterSaleOperationSubmitParams<>();

        params.setOrderId(getModel().getOrderId());
        params.setApplicationId(getModel().getApplicationId());
        params.setCount(etNumDetail.getText().toString());
        params.setServiceId(getModel().getServiceId());
        params.setOptypeId(operationId);
        params.setReviewTypeId(mCurrentSelectedTypeId);//类型ID
        params.setProductId(getModel().getSkuId());
        params.setSysversion(operationDetailModel.getSysVersion());
        params.setServicestate(getModel().getServiceState());
        params.setToken(getModel().getToken());
        params.setServiceToken(operationDetailModel.getServiceToken());
        List<AfterSaleOperationSubmitParams.ReviewReason> list = new ArrayList<>();

        // Only non-empty reason slots are sent, each paired with its slot index as a string. For
        // example, ids {"r1", "r2", null} give ("r1", "0") and ("r2", "1").
        for (int index = 0; index < reasonIds.length; index++) {
            if (reasonIds[index] != null && !reasonIds[index].equals("")) {
                AfterSaleOperationSubmitParams.ReviewReason reviewReason = new AfterSaleOperationSubmitParams.ReviewReason(reasonIds[index], index + "");
                list.add(reviewReason);
            }
        }
        params.setReviewReason(list);

        //获取缓存信息
        Object operation = DataLayer.getInstance().getAfterSaleService().getAfterSaleCachedOperationInfo(
                new FetchAfterSaleExistsOperationInfoParams(operationId, operationDetailModel.getServiceId(),
                        getModel().getToken(), mCurrentSelectedTypeId,
                        getModel().getInvoiceState()), BasePlanToCheckOperationFragment.getModelTypeWithOperationId(operationId));

        // The cached operation data is looked up by operation id, service id, token, type id and
        // invoice state, with the model class chosen from the operation id. If nothing is found,
        // the user is asked to fill in the operation first and nothing is sent.
        if (operation != null) {
            //检测数量是否有被改变
            if ("13".equals(operationId)) {
                // For "13" and "14" the quantity saved with the cached operation must equal the
                // current entry. Changing the count after filling in the operation blocks submit:
                // a cached "2" with "3" in the field is rejected.
                if (!etNumDetail.getText().toString().equals(((ASOperationForSubmitRenewModel) operation).getServiceTotal())) {
                    showInfoViewWithMask("操作完成后审核数量被修改，请保持一致");
                    return;
                }

            } else if ("14".equals(operationId)) {
                if (!etNumDetail.getText().toString().equals(((ASOperationForSubmitSendNewModel) operation).getServiceTotal())) {
                    showInfoViewWithMask("操作完成后审核数量被修改，请保持一致");
                    return;
                }
            }

            params.setOperation(((BaseASOperationForSubmitModel) operation));

            // On success an AfterSaleOrderSubmitEvent is posted on RxBus before the closing
            // dialog. On failure, a JDNetworkProtocolModel error adds its rtnmsg to the shown
            // message.
            DataLayer.getInstance().getAfterSaleService().submitAfterSaleServiceOrder(params)
                    .compose(RxJavaHelper.getNetRequestTransformer(PlanToCheckDetailFragment.this))
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            RxBus.getDefault().post(new AfterSaleOrderSubmitEvent());
                            showInfoDialogAndCloseActivity("成功", "服务单提交审核成功");
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            String msg = "提交审核失败";
                            if (throwable instanceof JDNetworkProtocolModel) {
                                msg = msg + ((JDNetworkProtocolModel) throwable).rtnmsg;
                            }
                            showErrorViewWithMask(msg);
                        }
                    });
        } else {
            showInfoViewWithMask("请先填写售后操作信息");
        }
    }


    /**
     * 一键升京按钮
     */
    @OnClick(R.id.btn_update_jd)
    public void updateToJDProcess() {

        // Registered before the upgrade screen opens, so any AfterSaleOrderSubmitEvent received
        // afterwards finishes the host activity, including the one this fragment's own submit
        // posts.
        registerEventSubscriber(AfterSaleOrderSubmitEvent.class, new Action1<AfterSaleOrderSubmitEvent>() {
            @Override
            public void call(AfterSaleOrderSubmitEvent afterSaleOrderSubmitEvent) {
                ActivityManager.getInstance().finishActivity(getActivity());
            }
        });

        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_after_sale_model", getModel());
        // Passes both the host model and the loaded detail, so it expects the detail to have
        // loaded.
        bundle.putSerializable("extra_after_sale_operation_model", operationDetailModel);

        ActivityManager.getInstance().startActivity(getActivity(), PlanToCheckUpgradeJDActivity.class, bundle);
    }

    @Override
    public void onActivityDestroy() {
        // Clears the cached operation data kept under this service id, so it does not outlive the
        // page. The step is skipped when the detail never loaded.
        if (null != operationDetailModel) {
            DataLayer.getInstance().getAfterSaleService().clearCachedAfterSaleOperationInfo(operationDetailModel.getServiceId());
        }
    }
}
