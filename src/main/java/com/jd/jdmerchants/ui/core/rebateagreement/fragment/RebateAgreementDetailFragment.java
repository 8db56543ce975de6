/*
 * Shows one rebate agreement as a PDF and, while the agreement awaits review, lets the user
 * approve or reject it. initInternal reads the agreement number, type id and review type id from
 * the arguments, shows the approve/reject bar only for review type "11", and requests the detail.
 * The detail's file URL goes to the PDFReaderHelper singleton, whose download callbacks drive the
 * progress view until the file is rendered in mPDFView. Approval sends type "1"; rejection opens a
 * dialog and sends "0" with the typed reason. On success the bar is hidden and a list update event
 * is posted on RxBus.
 */
package com.jd.jdmerchants.ui.core.rebateagreement.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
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
import com.jd.framework.utils.log.L;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.rebateagreement.RebateAgreementListUpdateEvent;
import com.jd.jdmerchants.model.requestparams.rebateagreement.RebateAgreementApproveParams;
import com.jd.jdmerchants.model.requestparams.rebateagreement.RebateAgreementDetailParams;
import com.jd.jdmerchants.model.response.rebateagreement.model.RebateAgreementDetailModel;
import com.jd.jdmerchants.model.response.rebateagreement.model.RebateAgreementModel;
import com.jd.jdmerchants.ui.common.pdf.PDFReaderHelper;
import com.jd.jdmerchants.ui.core.rebateagreement.dialog.RebateAgreementRejectDialogFragment;
import com.jd.jdmerchants.utils.HintUtils;
import com.jd.jdmerchants.utils.StatisticsManager;

import rx.functions.Action1;

/**
 ** @description :返利确认函详情界面
 */
public class RebateAgreementDetailFragment extends BaseAsyncFragment {
    private static final String TAG = "RebateAgreementDetail";
    @BindView(R.id.content_rebate_agreement_detail_pdf)
    FrameLayout mContainerPDF;
    @BindView(R.id.pdf_rebate_agreement_detail)
    PDFView mPDFView;
    @BindView(R.id.container_rebate_detail_operation)
    LinearLayout mContainerOperation;
    @BindView(R.id.tv_rebate_agreement_detail_approve)
    TextView mTvApprove;
    @BindView(R.id.tv_rebate_agreement_detail_reject)
    TextView mTvReject;

    /**
     * Empty defaults keep the request params non-null when the arguments carry no model; a model
     * whose getters return null still overwrites them.
     */
    private String mFinNo = "";
    private String mFinTypeId = "";
    private String mReviewTypeId = "";


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rebate_agreement_detail;
    }

    @Override
    protected void onLoading() {
    }

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        // parseArguments must run first, because initShow and the detail request both read the
        // fields it fills.
        parseArguments();
        initShow();
        fetchDetailData();
    }

    private void parseArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            RebateAgreementModel model = (RebateAgreementModel) arguments.getSerializable("key_intent_rebate_agreement_model");
            if (model != null) {
                mFinNo = model.getFinno();
                mFinTypeId = model.getFinTypeId();
                mReviewTypeId = model.getReviewTypeId();
            }
        }
    }

    /**
     * 初始化界面显示设置，仅待审核（"11"）时显示操作区
     */
    private void initShow() {
        // Any other value hides the bar, including the empty default when no model was passed.
        if ("11".equals(mReviewTypeId)) {
            mContainerOperation.setVisibility(View.VISIBLE);
        } else {
            mContainerOperation.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_rebate_agreement_detail_approve)
    public void onApproveClick() {
        StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|61");
        // Approval needs no remark, so an empty string is sent in its place.
        operationRebateAgreement("1", "");
    }

    @OnClick(R.id.tv_rebate_agreement_detail_reject)
    public void onRejectClick() {
        StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|62");
        RebateAgreementRejectDialogFragment fragment = RebateAgreementRejectDialogFragment.newInstance();
        // The reject request is sent only from this callback, which the dialog calls after a
        // non-empty reason is submitted.
        fragment.setOnRejectRebateAgreementListener(new RebateAgreementRejectDialogFragment.OnRejectRebateAgreementListener() {
            @Override
            public void onReject(String rejectInfo) {
                operationRebateAgreement("0", rejectInfo);
            }
        });
        fragment.show(getChildFragmentManager(), RebateAgreementRejectDialogFragment.class.getSimpleName());
    }

    /**
     * 操作返利确认函
     * 成功后隐藏操作区并通知列表刷新
     *
     * @param type   操作类型（"1" 批准，"0" 驳回）
     * @param remark 驳回信息
     */
    private void operationRebateAgreement(final String type, String remark) {
        // The same agreement number and type id used for the detail request identify the agreement
        // being approved or rejected.
        RebateAgreementApproveParams params = new RebateAgreementApproveParams(mFinNo, type, remark, mFinTypeId);
        DataLayer.getInstance().getRebateAgreementService()
                .approveRebateAgreement(params)
                .compose(RxJavaHelper.<String>getNetRequestTransformer(this))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String models) {
                        String operationType = "成功";
                        // type is final so this callback can read it. For example, "0" produces
                        // the reject-success toast, and any unexpected value falls back to the
                        // generic success text.
                        switch (type) {
                            case "1":
                                operationType = "批准成功";
                                break;
                            case "0":
                                operationType = "驳回成功";
                                break;
                            default:
                                break;
                        }
                        HintUtils.showShortToast(getContext(), operationType);
                        // Hiding the bar stops the same agreement from being acted on again from
                        // this screen. The posted event lets the list screen refresh its statuses.
                        mContainerOperation.setVisibility(View.GONE);
                        RxBus.getDefault().post(new RebateAgreementListUpdateEvent());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // On failure the bar stays visible, so the user can try again.
                        HintUtils.showErrorMessage(getContext(), throwable);
                    }
                });
    }

    /**
     * Sends the agreement number and type id taken from the arguments; bindDetailData handles the
     * response.
     */
    private void fetchDetailData() {
        RebateAgreementDetailParams params = new RebateAgreementDetailParams(mFinNo, mFinTypeId);
        DataLayer.getInstance().getRebateAgreementService()
                .fetchRebateAgreementDetail(params)
                .compose(RxJavaHelper.<RebateAgreementDetailModel>getNetRequestTransformer(this))
                .subscribe(new Action1<RebateAgreementDetailModel>() {
                    @Override
                    public void call(RebateAgreementDetailModel model) {
                        bindDetailData(model);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed detail request is only logged. The screen then stays without a
                        // PDF and shows no message.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 绑定详情数据
     *
     * @param model 详情数据
     */
    private void bindDetailData(RebateAgreementDetailModel model) {
        // A null model is ignored silently. An empty file URL shows a toast instead of starting a
        // download.
        if (model == null) {
            return;
        }
        String finFileUrl = model.getFinFileUrl();
        if (TextUtils.isEmpty(finFileUrl)) {
            HintUtils.showShortToast(getContext(), "pdf文件不存在");
            return;
        }
        // The helper is initialised with the agreement number and the URL. onStart shows the
        // progress view, onUpdateProgress updates it, and onCompleted closes it and renders the
        // file.
        PDFReaderHelper.getInstance().init(mFinNo, finFileUrl)
                .downloadPdfFile(getContext(), new PDFReaderHelper.OnPDFReaderListener() {
                    @Override
                    public void onStart() {
                        showProgressView();
                    }

                    @Override
                    public void onUpdateProgress(float percent) {
                        L.d(TAG, "current ratio  ---> " + percent);
                        // The value is scaled by 100, so 0.42 becomes a progress of 42.
                        setProgress((int) (percent * 100));
                    }

                    @Override
                    public void onCompleted(Uri uri) {
                        // The progress view is closed and the helper's registrations are released
                        // before rendering starts.
                        completeDownload();
                        loadPDFView(uri);
                    }
                });

    }

    /**
     * 加载pdf视图
     *
     * @param uri pdf的项目文件路径
     */
    private void loadPDFView(Uri uri) {
        // Rendering starts at the first page with annotations drawn and a scroll handle attached;
        // the load-complete listener does nothing.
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
                        // Each failing page raises its own toast showing the page index the viewer
                        // reports.
                        HintUtils.showShortToast(getContext(), "第" + page + "加载错误");
                    }
                }).load();

    }

    /**
     * 结束下载
     */
    private void completeDownload() {
        // Forces the bar to 100 before hiding it, because the last progress update may have
        // reported less.
        setProgress(100);
        dismissProgressView();
        // Releases the helper's registrations as soon as the file is ready, rather than waiting
        // for the view to be destroyed.
        PDFReaderHelper.getInstance().unregisterReceiverAndResolver(getContext());
    }

    @Override
    public void onDestroyView() {
        // Runs before super so the helper is released even if the screen closes mid-download.
        // After a completed download the helper receives this unregister call a second time.
        PDFReaderHelper.getInstance().unregisterReceiverAndResolver(getContext());
        PDFReaderHelper.getInstance().onDestroy();
        super.onDestroyView();
    }
}
