/*
 * Shows one purchase-price confirmation record and lets the user confirm or reject it. On loading,
 * the fragment takes the model from its host activity, fills the labels, and uses the record's
 * state to decide whether the two buttons show. Confirm asks through a dialog and reject collects
 * a reason through a dialog fragment; both end in oper, which sends the id, type and remark to the
 * service. On success it hides the operation bar and posts a list-update event, and the home list
 * reloads when it receives that event.
 */
package com.jd.jdmerchants.ui.core.purchasepriceconfirm;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.purchasepriceconfirm.PurchasePriceConfirmListUpdateEvent;
import com.jd.jdmerchants.model.requestparams.purchasepriceconfirm.PurchasePriceConfirmOperParams;
import com.jd.jdmerchants.model.response.purchasepriceconfirm.model.PurchasePriceConfrimModel;
import com.jd.jdmerchants.ui.core.rebateagreement.dialog.RebateAgreementRejectDialogFragment;
import com.jd.jdmerchants.utils.HintUtils;
import com.jd.jdmerchants.utils.StatisticsManager;

import rx.functions.Action1;

public class PurchasePriceConfirmDetailFragment extends BaseAsyncFragment {

    @BindView(R.id.tv_purchasepriceconfirm_detail_skuid)
    TextView mTvSkuId;
    @BindView(R.id.tv_purchasepriceconfirm_detail_skuname)
    TextView mTvSkuName;
    @BindView(R.id.tv_purchasepriceconfirm_detail_org)
    TextView mTvOrg;
    @BindView(R.id.tv_purchasepriceconfirm_detail_applydate)
    TextView mTvApplyDate;
    @BindView(R.id.tv_purchasepriceconfirm_detail_currprice)
    TextView mTvCurrPrice;
    @BindView(R.id.tv_purchasepriceconfirm_detail_updatedprice)
    TextView mTvUpdatedPrice;
    @BindView(R.id.tv_purchasepriceconfirm_detail_pricetype)
    TextView mTvPriceType;
    @BindView(R.id.tv_purchasepriceconfirm_detail_currency)
    TextView mTvCurrency;
    @BindView(R.id.tv_purchasepriceconfirm_detail_validatedate)
    TextView mTvValidateDate;
    @BindView(R.id.tv_purchasepriceconfirm_detail_enddate)
    TextView mTvEndDate;
    @BindView(R.id.tv_purchasepriceconfirm_detail_applicant)
    TextView mTvApplicant;
    @BindView(R.id.tv_purchasepriceconfirm_detail_applyreason)
    TextView mTvApplyReason;
    @BindView(R.id.btn_purchasepriceconfirm_detail_confrim)
    Button mBtnConfirm;
    @BindView(R.id.btn_purchasepriceconfirm_detail_reject)
    Button mBtnReject;
    @BindView(R.id.container_purchasepriceconfirm_detail_operation)
    LinearLayout mOperLinearLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_purchasepriceconfirm_detail;
    }

    @Override
    protected void initInternal(View rootView, Bundle savedInstanceState) {

    }

    /**
     * Binds only when the host is the detail activity; under any other host the labels stay empty
     * and the buttons keep their layout visibility.
     */
    @Override
    protected void onLoading() {
        //获取参数；
        if (getActivity() instanceof PurchasePriceConfirmDetailActivity) {
            //参数
            bindData(((PurchasePriceConfirmDetailActivity) getActivity()).getPurchasePriceConfrimModel());
        }
    }

    /**
     * Only delegates to the superclass; there is no fragment-specific teardown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 采购价确认明细
     *
     * @param model
     */
    private void bindData(PurchasePriceConfrimModel model) {
        // A null model leaves every label and button as inflated.
        if (model == null) {
            return;
        }
        mTvSkuId.setText(model.getSkuId());
        mTvSkuName.setText(model.getSkuName());
        mTvOrg.setText(model.getOrg());
        mTvApplyDate.setText(model.getApplyDate());
        mTvCurrPrice.setText(model.getCurrPrice());
        mTvUpdatedPrice.setText(model.getUpdatedPrice());
        mTvPriceType.setText(model.getPriceType());
        mTvCurrency.setText(model.getCurrency());
        mTvValidateDate.setText(model.getStartDate());
        mTvEndDate.setText(model.getEndDate());
        mTvApplicant.setText(model.getApplicant());
        mTvApplyReason.setText(model.getApplyReason());
        //初始化状态
        if (model.getStateId() == null || model.getStateId().equals("")) {
            mBtnConfirm.setVisibility(View.INVISIBLE);
            mBtnReject.setVisibility(View.INVISIBLE);
        } else {
            // The state is parsed as an integer. A value of 1 or 2 hides the buttons and any other
            // number, such as "0", shows them; a non-numeric state makes Integer.valueOf throw
            // NumberFormatException here.
            if (Integer.valueOf(model.getStateId()) == 1 ||
                    Integer.valueOf(model.getStateId()) == 2) {
                mBtnConfirm.setVisibility(View.INVISIBLE);
                mBtnReject.setVisibility(View.INVISIBLE);
            } else {
                mBtnConfirm.setVisibility(View.VISIBLE);
                mBtnReject.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.btn_purchasepriceconfirm_detail_confrim)
    public void onConfirmClick(View view) {
        StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_1541138367206|16");
        // Only the positive dialog action calls oper, with type "1" and an empty remark;
        // cancelling sends nothing.
        showInfoDialog("提示", "是否确认操作？", "确定", "取消", () -> {
            oper("1", "");//确认
        }, null);
    }

    @OnClick(R.id.btn_purchasepriceconfirm_detail_reject)
    public void onRejectClick(View view) {
        StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_1541138367206|17");
        // Reuses the rebate-agreement reject dialog. Its listener receives the entered reason,
        // which becomes the remark of a type "0" request.
        RebateAgreementRejectDialogFragment fragment = RebateAgreementRejectDialogFragment.newInstance();
        fragment.setOnRejectRebateAgreementListener(new RebateAgreementRejectDialogFragment.OnRejectRebateAgreementListener() {
            @Override
            public void onReject(String reason) {
                oper("0", reason);//驳回
            }
        });
        fragment.show(getChildFragmentManager(), RebateAgreementRejectDialogFragment.class.getSimpleName());
    }

    /**
     * type 1 确认；0驳回
     *
     * @param type
     * @param remark
     */
    private void oper(final String type, String remark) {
        // Does nothing outside the detail activity, because the record id comes from that
        // activity.
        if (getActivity() instanceof PurchasePriceConfirmDetailActivity) {
            PurchasePriceConfirmDetailActivity activity = (PurchasePriceConfirmDetailActivity) getActivity();
            PurchasePriceConfirmOperParams params = new PurchasePriceConfirmOperParams(activity.getPurchasePriceConfirmId(), type, remark);

            DataLayer.getInstance().getPurchasePriceConfirmService().operPurchasePriceConfirm(params)
                    .compose(RxJavaHelper.getNetRequestTransformer(this))
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            String showStr = "操作成功";
                            // type is final so the callback can use it to pick the toast text; a
                            // type other than "1" or "0" keeps the generic success text.
                            switch (type) {
                                case "1":
                                    showStr = "采购价已确认";
                                    break;
                                case "0":
                                    showStr = "采购价已驳回";
                                    break;
                                default:
                                    break;
                            }
                            HintUtils.showShortToast(getContext(), showStr);
                            // Hiding the operation container removes both buttons at once, so the
                            // handled record cannot be submitted again from this screen.
                            mOperLinearLayout.setVisibility(View.GONE);
                            // PurchasePriceConfirmHomeFragment subscribes to this event and
                            // reloads its list when it arrives.
                            RxBus.getDefault().post(new PurchasePriceConfirmListUpdateEvent());
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            // On failure the buttons stay visible, so the user can try again.
                            HintUtils.showErrorMessage(getContext(), throwable);
                        }
                    });
        }

    }

    @Override
    protected void sendPVStatistics() {
        super.sendPVStatistics();
        // Adds this screen's page-view statistic after the base class's own reporting.
        StatisticsManager.sendPvStatistics(getContext(), "JDMPurchasePriceDetailViewController");
    }
}
