/*
 * Drives a screen for escalating an after-sale service order: it shows order-detail and memo
 * footers in a filter bar, loads a list of reasons into a selection sheet, collects and uploads
 * images, and submits the request. onLoading starts the footers and the reason fetch. Picking a
 * reason sets reasonId. The add tile opens a photo picker, whose result reaches onActivityResult,
 * then uploadImage, which appends the returned URLs to imgList. submit checks reasonId and the
 * remark, then sends them with every non-add-button entry of imgList. The order and operation
 * models are read from the hosting PlanToCheckUpgradeJDActivity on each call.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.view.alertview.AlertView;
import com.jd.framework.base.view.alertview.OnItemClickListener;
import com.jd.framework.utils.CollectionUtil;
import com.jd.framework.utils.ImageUtil;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.adapter.UpgradeJDImageRecycleAdapter;
import com.jd.jdmerchants.model.event.AfterSaleOrderSubmitEvent;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchServiceOrderDetailParams;
import com.jd.jdmerchants.model.requestparams.aftersale.SubmitUpgradeToJDParams;
import com.jd.jdmerchants.model.requestparams.aftersale.UploadImageForUpgradeToJDParams;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.UpgradeJDReasonListWrapper;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleImageUploadResultModel;
import com.jd.jdmerchants.model.response.aftersale.model.PlanToCheckOperationDetailModel;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.model.response.aftersale.model.UpgradeJDImageModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.PlanToCheckUpgradeJDActivity;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderDetailFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderMemoFilterFooter;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.FooterMode;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Filter-bar views are bound through the online R class, while the other views use the app's main
 * R class; both ids must exist in the inflated layout.
 */
public class PlanToCheckUpgradeJDFragment extends BaseAsyncFragment {

    @BindView(com.jd.jdmerchants.online.R.id.include_filter_bar)
    SpinnerLayout mFilterBar;
    @BindView(com.jd.jdmerchants.online.R.id.include_filter_footer_service_order_detail)
    ServiceOrderDetailFilterFooter mServiceOrderDetailFilterFooter;
    @BindView(com.jd.jdmerchants.online.R.id.include_filter_footer_service_order_memo)
    ServiceOrderMemoFilterFooter mServiceOrderMemoFilterFooter;

    @BindView(R.id.rl_reason_select)
    RelativeLayout rlReasonSelect;
    /**
     * Stays null until the reason list first arrives, and is replaced on each successful fetch.
     */
    AlertView mReasonSelectDialog;

    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.tv_reason_selected)
    TextView tvReason;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_submit_order)
    Button btnSubmit;

    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    /**
     * imgList starts with a single add-button entry with an empty path; uploaded images are
     * appended as non-add entries whose path is the returned image URL.
     */
    UpgradeJDImageRecycleAdapter mAdapter;
    List<UpgradeJDImageModel> imgList;
    /**
     * An empty string means no reason is chosen yet; submit refuses to send while it is empty.
     */
    String reasonId = "";

    @Override
    protected void onLoading() {
        // Both footers get their ids from the host activity's model, so the activity must have its
        // model ready before loading starts.
        mServiceOrderDetailFilterFooter.work(this, new FetchServiceOrderDetailParams(getModel().getServiceId(), getModel().getApplicationId(), getModel().getServiceState(), getModel().getToken()), getModel().getSkuName());
        mServiceOrderMemoFilterFooter.work(getModel().getServiceId(), getModel().getApplicationId());
        //获取原因列表
        fetchReasonList();
    }

    /**
     * Builds the reason sheet from the server list; until this succeeds, tapping the reason row
     * does nothing.
     */
    private void fetchReasonList() {
        DataLayer.getInstance().getAfterSaleService()
                .fetchUpgradeJDReasonList()
                .compose(RxJavaHelper.<UpgradeJDReasonListWrapper>getNetRequestTransformer(this))
                .subscribe(new Action1<UpgradeJDReasonListWrapper>() {
                    @Override
                    public void call(final UpgradeJDReasonListWrapper upgradeJDReasonListWrapper) {
                        // An empty list shows an error mask, but execution continues and a sheet
                        // with no items is still built.
                        if (CollectionUtil.isEmpty(upgradeJDReasonListWrapper.getDataList())) {
                            showErrorViewWithMask("获取升级原因失败！");
                        }

                        // Closes any sheet already on screen before the field is replaced, so the
                        // old one is not left showing with no reference to it.
                        if (null != mReasonSelectDialog && mReasonSelectDialog.isShowing()) {
                            mReasonSelectDialog.dismissImmediately();
                        }

                        // 创建原因选择对话框
                        mReasonSelectDialog = new AlertView(
                                "请选择升级原因",
                                null,
                                null,
                                null,
                                upgradeJDReasonListWrapper.toStringArray(),

                                getActivity(),
                                AlertView.Style.ActionSheet,
                                new OnItemClickListener() {
                                    // position is used as an index into getDataList, so the
                                    // sheet's items are taken to be in the same order as that
                                    // list.
                                    @Override
                                    public void onItemClick(Object o, int position) {
                                        // 显示选择的原因
                                        tvReason.setText(upgradeJDReasonListWrapper.getDataList().get(position).getReasonName());
                                        tvDesc.setText(upgradeJDReasonListWrapper.getDataList().get(position).getReasonDesc());
                                        // This is the only place reasonId is set, so it always
                                        // holds an id from the most recently fetched list.
                                        reasonId = upgradeJDReasonListWrapper.getDataList().get(position).getReasonId();
                                    }
                                });
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        e.printStackTrace();
                        showErrorViewWithMask("获取升级原因异常！");
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_check_updrade_jd;
    }

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        // The detail footer goes in slot 0 and the memo footer in slot 1 of the filter bar.
        mFilterBar.addFooterView(0, mServiceOrderDetailFilterFooter, FooterMode.MODE_TRANSLATE);
        mFilterBar.addFooterView(1, mServiceOrderMemoFilterFooter, FooterMode.MODE_TRANSLATE);
        mFilterBar.setCanceledOnTouchOutside(true);

        rvImage.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new UpgradeJDImageRecycleAdapter(R.layout.item_upgrade_jd_image_list);
        imgList = new ArrayList<>();
        // The add tile is seeded here, before the adapter gets the list, so the strip is never
        // empty on first show.
        imgList.add(new UpgradeJDImageModel("", true));
        mAdapter.setNewData(imgList);
        mAdapter.bindToRecyclerView(rvImage);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the image either opens the picker (add tile) or a preview (real image);
                // a tap on the delete button only acts on real images.
                if (view.getId() == R.id.img_upgrade) {
                    if (imgList.get(position).isAddButton()) {
                        // The add tile works only while the list has at most 5 entries. Example: 4
                        // images plus the add tile is 5, so it still opens; 5 images plus the tile
                        // is 6, so it does not. This caps a batch at 5 images.
                        if (imgList.size() <= 5)
                            onAddButtonClicked();
                    } else {
                        onImageShowClicked(imgList.get(position));
                    }
                } else if (view.getId() == R.id.btn_del) {
                    if (!imgList.get(position).isAddButton()) onImgDelClicked(imgList.get(position));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only successful results are handled here: 1003 carries picker paths to upload, 1004
        // (preview) is ignored, and any other code is passed to the detail footer. Cancelled
        // results go to the superclass.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1003) {
                // "select_result" is the extra key under which the picker returns the chosen file
                // paths.
                List<String> photos = data.getStringArrayListExtra("select_result");
                uploadImage(photos);
            } else if (requestCode != 1004) {
                // 预览返回（1004）无需处理
                mServiceOrderDetailFilterFooter.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.rl_reason_select)
    public void onReasonClick() {
        if (null != mReasonSelectDialog) {
            mReasonSelectDialog.show();
        }
    }

    /**
     * 用于点击添加图片按钮
     */
    public void onAddButtonClicked() {
        PhotoPickerIntent intent = new PhotoPickerIntent(getActivity());
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCamera(true);
        // The picker limit counts the add tile. Example: with 2 images and the tile, size is 3, so
        // 6 - 3 = 3 more may be picked, which keeps the total at 5.
        intent.setMaxTotal(6 - imgList.size());
        startActivityForResult(intent, 1003);
    }

    /**
     * 用于点击图片显示图片
     */
    public void onImageShowClicked(UpgradeJDImageModel model) {
        // Shows one image with deletion turned off. It is started from the activity with code
        // 1004, which this fragment's onActivityResult skips.
        PhotoPreviewIntent intent = new PhotoPreviewIntent(getActivity());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(model.getPath());
        intent.setCurrentItem(0);
        intent.setPhotoPaths(paths);
        intent.setIsCanDelete(false);
        getActivity().startActivityForResult(intent, 1004);
    }

    /**
     * 控制图片是否删除
     */
    public void onImgDelClicked(final UpgradeJDImageModel model) {
        // Only the confirm action removes the image; the cancel action does nothing.
        showInfoDialog("提示", "确认要删除此图片吗？", "删除", "取消",
                new Action0() {
                    @Override
                    public void call() {
                        //确定删除
                        mAdapter.getData().remove(model);
                        mAdapter.notifyDataSetChanged();
                    }
                },
                new Action0() {
                    @Override
                    public void call() {

                    }
                });
    }

    /**
     * Every file is checked and encoded before any request is built, so one unreadable or
     * unparsable file stops the whole batch with nothing uploaded.
     */
    private void uploadImage(List<String> paths) {
        List<Observable<AfterSaleImageUploadResultModel>> requestList = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {

            File file = new File(paths.get(i));
            if (!(file.isFile() && file.exists() && file.canRead())) {
                // 显示信息对话框
                showInfoDialog("错误", "获取图片文件失败,请稍后再试");
                return;
            }

            UploadImageForUpgradeToJDParams params = new UploadImageForUpgradeToJDParams();
            // The image number is the index within this batch. Example: three picked photos are
            // sent as "0", "1" and "2".
            params.setImageNo("" + i);
            try {
                // Each image is compressed, then Base64-encoded into the request body instead of
                // being sent as a file stream.
                params.setFile(Base64.encodeToString(ImageUtil.compressImage(paths.get(i), 1024), Base64.DEFAULT));// 转码
            } catch (IOException e) {
                e.printStackTrace();
                showInfoDialog("错误", "图片解析失败,请稍后再试");
                return;
            }
            requestList.add(DataLayer.getInstance().getAfterSaleService().uploadImageForUpgradeToJD(params));
        }

        final List<AfterSaleImageUploadResultModel> uploadResultList = new ArrayList<>();

        // mergeDelayError runs every upload and holds back any error until the rest finish, so
        // results may arrive partly before the error handler runs.
        Observable.mergeDelayError(requestList)
                .compose(RxJavaHelper.<AfterSaleImageUploadResultModel>getNetRequestTransformer(this))
                .subscribe(new Action1<AfterSaleImageUploadResultModel>() {
                    @Override
                    public void call(AfterSaleImageUploadResultModel model) {
                        uploadResultList.add(model);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // If at least one upload succeeded, the partial list is kept and reported
                        // as a success with its count; only a total failure shows the error
                        // dialog.
                        if (uploadResultList.size() == 0) {
                            showInfoDialog("错误", "图片上传失败,请稍后再试");
                            return;
                        }
                        uploadImageOnSuccess(uploadResultList);
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        uploadImageOnSuccess(uploadResultList);
                    }
                });
    }

    /**
     * Sorts the results by their own ordering, appends each large-image URL as a non-add entry,
     * re-sorts the whole list (add tile included), refreshes the strip and reports how many were
     * added.
     */
    private void uploadImageOnSuccess(final List<AfterSaleImageUploadResultModel> results) {
        // 排序
        Collections.sort(results);
        for (int i = 0; i < results.size(); i++) {
            imgList.add(new UpgradeJDImageModel(results.get(i).getImgLargeUrl(), false));
        }
        Collections.sort(imgList);
        mAdapter.notifyDataSetChanged();
        showInfoDialog("成功", "成功上传图片" + results.size() + "张");
    }

    @OnClick(R.id.btn_submit_order)
    public void submit() {
        // 检查升级原因是否选择
        if (TextUtils.isEmpty(reasonId)) {
            showInfoViewWithMask("请先选择升级原因！");
            return;
        }
        // 检查问题描述是否填写
        if (TextUtils.isEmpty(etRemark.getText())) {
            showInfoViewWithMask("请先填写问题描述！");
            return;
        }
        // The length limit applies to the trimmed text. Example: 500 characters pass, and 501 are
        // rejected.
        if (etRemark.getText().toString().trim().length() > 500) {
            showInfoViewWithMask("问题描述不能超过500字符");
            return;
        }

        SubmitUpgradeToJDParams params = new SubmitUpgradeToJDParams();
        params.setServiceid(getModel().getServiceId());
        params.setOrderid(getModel().getOrderId());
        params.setUpreasonid(reasonId);
        params.setUpremark(etRemark.getText().toString().trim());
        // isNeedVersion is compared with the string "1". Example: "1" sends getSysVersion(), while
        // "0" or anything else sends an empty string.
        if (getOperationModel().isNeedVersion().equals("1")) {
            params.setSysversion(getOperationModel().getSysVersion());
        } else {
            params.setSysversion("");
        }
        params.setVcsearchtype(getOperationModel().getVcSearchType());
        params.setWareid(getOperationModel().getProductId());

        // The list skips the add tile, so only the uploaded image URLs are sent, and an empty list
        // is sent when no image was added.
        List<String> filePaths = new ArrayList<>();
        for (UpgradeJDImageModel model : imgList) {
            if (!model.isAddButton()) {
                filePaths.add(model.getPath());
            }
        }
        params.setFilelist(filePaths);

        DataLayer.getInstance().getAfterSaleService().submitUpgradeToJD(params)
                .compose(RxJavaHelper.getNetRequestTransformer(this))
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // 提交成功
                        // 发送事件
                        RxBus.getDefault().post(new AfterSaleOrderSubmitEvent());

                        showInfoDialogAndCloseActivity("成功", "提交成功！");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // 提交失败
                        showInfoDialog("失败", "提交审核异常！请检查网络后再试！");
                    }
                });
    }

    public SaleServiceOrderModel getModel() {
        // Casts the host activity, so a ClassCastException is thrown if the fragment is hosted by
        // another activity.
        return ((PlanToCheckUpgradeJDActivity) getActivity()).getModel();
    }

    public PlanToCheckOperationDetailModel getOperationModel() {
        return ((PlanToCheckUpgradeJDActivity) getActivity()).getOperationModel();
    }
}
