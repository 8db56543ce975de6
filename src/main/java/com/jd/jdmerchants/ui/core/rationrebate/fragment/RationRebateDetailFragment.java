/*
 * Shows one ration or unstructured rebate application and lets the user approve or reject it. The
 * list item model arrives in the fragment arguments and decides whether the operation buttons
 * show. The detail request then supplies a PDF URL, which is downloaded through the shared
 * PDFReaderHelper singleton and rendered, and an update time. Approve loads payment types and
 * opens a choice dialog, while reject opens a remark dialog. Both end in operationRationRebate,
 * which sends the stored update time and, on success, hides the buttons and posts
 * RationRebateUpdateEvent so the list screen reloads.
 */
package com.jd.jdmerchants.ui.core.rationrebate.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.JDNetworkProtocolModel;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.rationrebate.RationRebateUpdateEvent;
import com.jd.jdmerchants.model.requestparams.rationrebate.RationRebateApproveParams;
import com.jd.jdmerchants.model.requestparams.rationrebate.RationRebateDetailParams;
import com.jd.jdmerchants.model.response.rationrebate.listwrapper.RationRebatePaymentTypeListWrapper;
import com.jd.jdmerchants.model.response.rationrebate.model.RationRebateDetailModel;
import com.jd.jdmerchants.model.response.rationrebate.model.RationRebateModel;
import com.jd.jdmerchants.ui.common.ThrowableAction;
import com.jd.jdmerchants.ui.common.pdf.PDFReaderHelper;
import com.jd.jdmerchants.ui.core.rationrebate.dialog.RationApproveDialogFragment;
import com.jd.jdmerchants.ui.core.rationrebate.dialog.RationRebateRejectDialogFragment;
import com.jd.jdmerchants.utils.HintUtils;
import com.jd.jdmerchants.utils.StatisticsManager;

import java.io.Serializable;

import rx.functions.Action1;

/**
 * 定额和非结构化返利详情
 */
public class RationRebateDetailFragment extends BaseAsyncFragment {
    private static final String TAG = "RationRebateDetail";
    @BindView(R.id.pdf_ratio_rebate_detail)
    PDFView mPDFView;
    @BindView(R.id.container_ration_rebate_detail_operation)
    LinearLayout mContainerOperation;
    @BindView(R.id.tv_ration_rebate_detail_approve)
    TextView mTvApprove;
    @BindView(R.id.tv_ration_rebate_detail_reject)
    TextView mTvReject;
    /**
     * These three values are copied from mModel in parseArguments; mApplyStatusId only decides
     * button visibility, and mApplyNo is the id handed to PDFReaderHelper.
     */
    private String mApplyStatusId;
    private String mApplyNo;
    private String mFinTypeId;
    private RationRebateModel mModel;
    /**
     * Set by bindDetailData, with a null server value stored as ""; stays null until the detail
     * request succeeds, and is sent with every approve or reject request.
     */
    private String mUpdateTime;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ration_rebate_detail;
    }

    @Override
    protected void initInternal(View contentView, Bundle savedInstanceState) {
        // Order matters: initShow and fetchDetailData both read the fields that parseArguments
        // fills.
        parseArguments();
        initShow();
        fetchDetailData();
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        // With no arguments or no model, the fields stay null and initShow hides the buttons,
        // because equals on null returns false.
        if (bundle == null) {
            return;
        }

        Serializable serializable = bundle.getSerializable("key_argument_ration_rebate_model");

        if (serializable == null) {
            return;
        }

        // The cast assumes the argument is a RationRebateModel; any other Serializable throws
        // ClassCastException here.
        mModel = (RationRebateModel) serializable;

        mFinTypeId = mModel.getFinTypeId();
        mApplyNo = mModel.getApplyNo();
        mApplyStatusId = mModel.getApplyStatusId();
    }


    @OnClick(R.id.tv_ration_rebate_detail_approve)
    public void onApproveClick() {
        StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|59");
        //定额返利需要额外的数据
        fetchTypeData();
    }

    /**
     * 获取支付方式列表 这里是批准接口需要的必要参数
     */
    private void fetchTypeData() {

        // Payment types are a required approve parameter, so the approve dialog only opens after
        // this request succeeds.
        DataLayer.getInstance().getRationRebateService()
                .fetchPaymentTypeList()
                .compose(RxJavaHelper.getNetRequestTransformer(RationRebateDetailFragment.this))
                .subscribe(new Action1<RationRebatePaymentTypeListWrapper>() {
                    @Override
                    public void call(RationRebatePaymentTypeListWrapper data) {
                        showDialogForApproving(data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // Only server protocol errors produce a toast with the returned message;
                        // any other error is printed and otherwise silent.
                        if (throwable instanceof JDNetworkProtocolModel) {
                            JDNetworkProtocolModel responseData = (JDNetworkProtocolModel) throwable;
                            HintUtils.showShortToast(RationRebateDetailFragment.this.getContext(), responseData.rtnmsg);
                        }
                    }
                });
    }

    /**
     * 批准 弹窗，需要选择支付方式
     *
     * @param typeData          支付方式list数据
     */
    private void showDialogForApproving(RationRebatePaymentTypeListWrapper typeData) {
        // A null wrapper shows a "no data, try again later" snackbar and no dialog.
        if (typeData == null) {
            HintUtils.showShortSnackBar(mContainerOperation, "暂无数据，请稍后再试");
            return;
        }

        // The dialog gets the fin type id and the payment types; its submit callback supplies the
        // chosen flow type and remark.
        RationApproveDialogFragment dialogFragment = RationApproveDialogFragment.newInstance(mFinTypeId, typeData);

        dialogFragment.setOnSubmitListener(new RationApproveDialogFragment.OnSubmitListener() {
            @Override
            public void onSubmit(String flowTypeId, String flowRemark) {

                // "1" marks approval, and the reject remark is empty.
                operationRationRebate("1", flowTypeId, flowRemark, "");
            }
        });
        dialogFragment.show(getChildFragmentManager(), RationApproveDialogFragment.class.getSimpleName());
    }

    @OnClick(R.id.tv_ration_rebate_detail_reject)
    public void onRejectClick() {
        StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|60");
        final RationRebateRejectDialogFragment dialogFragment = RationRebateRejectDialogFragment.newInstance();
        dialogFragment.setOnRejectListener(new RationRebateRejectDialogFragment.OnRejectListener() {
            @Override
            public void onReject(String remark) {
                // The reject dialog is dismissed before the request starts, whereas the approve
                // dialog is left to manage itself.
                dialogFragment.dismiss();
                // "0" marks rejection, so the flow type and flow remark are empty.
                operationRationRebate("0", "", "", remark);
            }
        });
        dialogFragment.show(getChildFragmentManager(), RationRebateRejectDialogFragment.class.getSimpleName());
    }


    /**
     * Apply no, fin type id and flow sign come from mModel and the update time from the last
     * detail response. On success the toast is chosen by operation type ("1" gives the approve
     * text, "0" the reject text, anything else a generic success), then the buttons are hidden and
     * the update event is posted. Errors go to HintUtils.showErrorMessage.
     */
    private void operationRationRebate(final String operationType, String flowTypeId, String flowRemark, String rejectRemark) {
        String applyNo = mModel.getApplyNo();
        String finTypeId = mModel.getFinTypeId();
        String flowSign = mModel.getFlowSign();

        DataLayer.getInstance().getRationRebateService()
                .approveRationRebate(new RationRebateApproveParams(applyNo, flowTypeId, flowRemark, rejectRemark, operationType, flowSign, finTypeId, mUpdateTime))
                .compose(RxJavaHelper.getNetRequestTransformer(RationRebateDetailFragment.this))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String status) {
                        String msg = "成功";
                        switch (operationType) {
                            case "1":
                                msg = "批准成功";
                                break;
                            case "0":
                                msg = "驳回成功";
                                break;
                            default:
                                break;
                        }
                        HintUtils.showShortToast(getContext(), msg);
                        mContainerOperation.setVisibility(View.GONE);
                        RxBus.getDefault().post(new RationRebateUpdateEvent());
                    }
                }, new ThrowableAction() {
                    @Override
                    public void call(Throwable e) {
                        e.printStackTrace();
                        HintUtils.showErrorMessage(RationRebateDetailFragment.this.getBaseActivity(), e);
                    }
                });
    }

    private void fetchDetailData() {
        // The detail is keyed by fin type id, flow sign and apply number; failures fall back to
        // ThrowableAction's default handling.
        String flowSign = mModel.getFlowSign();
        String applyNo = mModel.getApplyNo();
        RationRebateDetailParams requestParams = new RationRebateDetailParams(mFinTypeId, flowSign, applyNo);

        DataLayer.getInstance()
                .getRationRebateService()
                .fetchRationRebateDetail(requestParams)
                .compose(RxJavaHelper.<RationRebateDetailModel>getNetRequestTransformer(RationRebateDetailFragment.this))
                .subscribe(new Action1<RationRebateDetailModel>() {
                    @Override
                    public void call(RationRebateDetailModel data) {
                        bindDetailData(data);
                    }
                }, new ThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    private void bindDetailData(RationRebateDetailModel data) {
        if (data == null) {
            return;
        }

        String fileUrl = data.getFinFileUrl();
        // Stored before the URL check, so the update time is kept even when the response has no
        // PDF.
        mUpdateTime = data.getUpdateTime() == null ? "" : data.getUpdateTime();
        if (TextUtils.isEmpty(fileUrl)) {
            HintUtils.showShortToast(getContext(), "pdf文件不存在");
            return;
        }

        initPDFView(mApplyNo, fileUrl);
    }


    private void initShow() {
        // Only the exact status "PROVIDER_CHECK_REVIED" shows the buttons; every other value,
        // including null, hides them.
        if ("PROVIDER_CHECK_REVIED".equals(mApplyStatusId)) {
            mContainerOperation.setVisibility(View.VISIBLE);
        } else {
            mContainerOperation.setVisibility(View.GONE);
        }
    }

    private void initPDFView(String applyNo, final String fileUrl) {
        // The singleton is re-initialised with this application's number and URL on every call.
        PDFReaderHelper helper = PDFReaderHelper.getInstance().init(applyNo, fileUrl);

        helper.downloadPdfFile(getContext(), new PDFReaderHelper.OnPDFReaderListener() {
            @Override
            public void onStart() {
                showProgressView();
            }

            @Override
            public void onUpdateProgress(float progress) {
                // Progress arrives as a fraction: 0.42 becomes 42.
                setProgress((int) (progress * 100));
            }

            @Override
            public void onCompleted(Uri uri) {
                // The progress view is closed and receivers unregistered before the file is handed
                // to the viewer.
                completeDownload();
                loadPDFView(uri);
            }
        });
    }

    private void loadPDFView(Uri uri) {

        // Opens at the first page with annotations rendered, a scroll handle and 5 spacing between
        // pages; the load callback does nothing.
        mPDFView.fromUri(uri)
                .defaultPage(0)
                .enableAnnotationRendering(true)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                    }
                })
                .scrollHandle(new DefaultScrollHandle(getContext()))
                .spacing(5)
                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t) {
                        // The toast shows the page index exactly as the viewer reports it.
                        HintUtils.showShortToast(getContext(), "第" + page + "加载错误");
                    }
                })
                .load();
    }

    private void completeDownload() {
        setProgress(100);
        dismissProgressView();
        // The helper's receivers are released as soon as the download finishes.
        PDFReaderHelper.getInstance().unregisterReceiverAndResolver(getContext());
    }

    @Override
    public void onDestroyView() {
        // Unregistering again here also covers a view destroyed before the download completed; the
        // singleton is then told to tear down.
        PDFReaderHelper.getInstance().unregisterReceiverAndResolver(getContext());
        PDFReaderHelper.getInstance().onDestroy();
        super.onDestroyView();
    }

    /**
     * Intentionally empty; loading feedback comes from the progress view during the PDF download.
     */
    @Override
    protected void onLoading() {

    }


}
