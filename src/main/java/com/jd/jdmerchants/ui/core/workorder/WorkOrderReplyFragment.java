/*
 * Lets the user reply to a work order with text, up to five uploaded images, and optionally a
 * first-level and second-level business type. The work order comes from the hosting
 * WorkOrderReplyActivity through getModel(). The first-level dialog is built in onLoading from the
 * model's list. Picking an entry fetches the second-level list from the network and builds the
 * second dialog. Picked images are Base64-encoded, uploaded together, and their returned URLs are
 * appended to imgList, which backs the image strip. submitReply confirms, then sends the text,
 * image URLs and type IDs, posts a status event and closes the screen on success.
 */
package com.jd.jdmerchants.ui.core.workorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.jd.jdmerchants.model.event.WorkOrderStatusUpdatedEvent;
import com.jd.jdmerchants.model.requestparams.aftersale.UploadImageForUpgradeToJDParams;
import com.jd.jdmerchants.model.requestparams.workorder.FetchWorkSubOrderBusTypeParams;
import com.jd.jdmerchants.model.requestparams.workorder.WorkOrderReplyParams;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleImageUploadResultModel;
import com.jd.jdmerchants.model.response.aftersale.model.UpgradeJDImageModel;
import com.jd.jdmerchants.model.response.workorder.listwrapper.WorkOrderBusTypeWrapper;
import com.jd.jdmerchants.model.response.workorder.model.WorkOrderBusTypeModel;
import com.jd.jdmerchants.model.response.workorder.model.WorkOrderDetailModel;
import com.jd.jdmerchants.model.response.workorder.model.WorkOrderHistoryModel;
import com.jd.jdmerchants.model.response.workorder.model.WorkOrderReplyResultModel;
import com.jd.jdmerchants.utils.StatisticsManager;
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
import rx.functions.Func1;

/**
 * Description: 工单回复Fragment
 */
public class WorkOrderReplyFragment extends BaseAsyncFragment {

    @BindView(R.id.rv_img_grid)
    RecyclerView rvImage;
    @BindView(R.id.ll_bus_type_select)
    LinearLayout llBusSelect;
    @BindView(R.id.tv_bus_type_one)
    TextView tvBusFirst;
    @BindView(R.id.tv_bus_type_two)
    TextView tvBusSecond;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_length)
    TextView tvContentLength;
    @BindView(R.id.tv_img_num)
    TextView tvImgCount;

    /**
     * imgList is handed to mAdapter in initInternal. Code below reads imgList and
     * mAdapter.getData() interchangeably, so both must stay the same list.
     */
    UpgradeJDImageRecycleAdapter mAdapter;
    List<UpgradeJDImageModel> imgList;
    //一级业务类型选择弹窗
    private AlertView firstBusTypeSelectDialog;
    //二级业务类型选择弹窗
    private AlertView secondBusTypeSelectDialog;
    //工单回复弹窗
    private AlertView replyWorkOrderDialog;

    //二级业务类型列表
    List<WorkOrderBusTypeModel> secondBusTypeList;
    //被选中的一级业务类型
    WorkOrderBusTypeModel selectedFirstBusType;
    //被选中的二级业务类型
    WorkOrderBusTypeModel selectedSecondBusType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_order_reply;
    }

    /**
     * The business-type block is hidden when the model has no types or the first entry's typeId is
     * empty. In that case firstBusTypeSelectDialog stays null, selectedFirstBusType stays null,
     * and submitReply sends empty type fields.
     */
    @Override
    protected void onLoading() {
        //获取一级业务类型
        if (CollectionUtil.isEmpty(getModel().getWoBusiList())
                || TextUtils.isEmpty(getModel().getWoBusiList().get(0).getTypeId())) {
            llBusSelect.setVisibility(View.GONE);
        } else {
            llBusSelect.setVisibility(View.VISIBLE);

            // Shows a prompt until the user picks from the dialog; selectedFirstBusType stays null
            // until then, so nothing is shown as chosen that would not be submitted.
            tvBusFirst.setText("请选择");
            //初始化一级业务类型选择弹窗
            firstBusTypeSelectDialog = new AlertView("一级业务类型选择", null, "取消",
                    null, CollectionUtil.getAttributeArrayFromList(
                    getModel().getWoBusiList(), new Func1<WorkOrderBusTypeModel, String>() {
                @Override
                public String call(WorkOrderBusTypeModel achievedModels) {
                    return achievedModels.getTypeName();
                }
            }), getContext(), AlertView.Style.ActionSheet, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Cancel keeps any earlier selection. The dialog is dismissed on both paths.
                    if (position != AlertView.CANCEL_POSITION) {
                        //被选中的一级业务类型
                        selectedFirstBusType = getModel().getWoBusiList().get(position);
                        tvBusFirst.setText(selectedFirstBusType.getTypeName());

                        //先获取二级业务类型列表
                        fetchSecondBusTypeList();

                        //将二级业务类型文字设置为请选择
                        tvBusSecond.setText("请选择");
                        selectedSecondBusType = null;
                    }
                    firstBusTypeSelectDialog.dismissImmediately();
                }
            });

        }
    }

    /**
     * 获取二级业务类型列表
     */
    private void fetchSecondBusTypeList() {
        // Asks for the sub-types of selectedFirstBusType within the model's department. It must
        // only run after a first type is selected. Each success replaces secondBusTypeList and
        // rebuilds its dialog. A null or empty result, or an error, shows a dialog through
        // showInfoDialogAndCloseActivity.
        DataLayer.getInstance().getWorkOrderService()
                .fetchBusTypeList(new FetchWorkSubOrderBusTypeParams(selectedFirstBusType.getTypeId(), getModel().getDeptId()))
                .compose(RxJavaHelper.<WorkOrderBusTypeWrapper>getNetRequestTransformer(this))
                .subscribe(new Action1<WorkOrderBusTypeWrapper>() {
                    @Override
                    public void call(WorkOrderBusTypeWrapper modelListWrapper) {
                        if (modelListWrapper == null || CollectionUtil.isEmpty(modelListWrapper.getDataList())) {
                            showInfoDialogAndCloseActivity("失败", "获取二级业务类型列表失败，请稍后再试！");
                        } else {
                            secondBusTypeList = modelListWrapper.getDataList();
                            //初始化二级业务类型选择弹窗
                            secondBusTypeSelectDialog = new AlertView("二级业务类型选择", null, null,
                                    null, CollectionUtil.getAttributeArrayFromList(
                                    secondBusTypeList, new Func1<WorkOrderBusTypeModel, String>() {
                                @Override
                                public String call(WorkOrderBusTypeModel achievedModels) {
                                    return achievedModels.getTypeName();
                                }
                            }), getContext(), AlertView.Style.ActionSheet, new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    selectedSecondBusType = secondBusTypeList.get(position);
                                    tvBusSecond.setText(selectedSecondBusType.getTypeName());
                                }
                            });

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        showInfoDialogAndCloseActivity("异常", "获取二级业务类型列表异常，请稍后再试！");
                    }
                });
    }


    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        // The strip starts with one placeholder entry, with an empty path and the add-button flag
        // set. Uploaded images are added after it, and the placeholder is skipped when building
        // the request.
        rvImage.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new UpgradeJDImageRecycleAdapter(R.layout.item_upgrade_jd_image_list);
        imgList = new ArrayList<>();
        imgList.add(new UpgradeJDImageModel("", true));
        mAdapter.setNewData(imgList);
        mAdapter.bindToRecyclerView(rvImage);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_upgrade) {
                    if (imgList.get(position).isAddButton()) {
                        // The size includes the placeholder, so the picker opens only while there
                        // are at most four real images. Example: five images give size 6, and the
                        // click is ignored.
                        if (imgList.size() <= 5) {
                            onAddButtonClicked();
                        }
                    } else {
                        onImageShowClicked(imgList.get(position));
                    }
                } else if (view.getId() == R.id.btn_del) {
                    // The placeholder has no delete action, so only real images can be removed.
                    if (!imgList.get(position).isAddButton())
                        onImgDelClicked(imgList.get(position));
                }
            }
        });

        //监听文本长度
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the raw, untrimmed length against 200.
                int lenght = s.toString().length();
                tvContentLength.setText(lenght + "/200");
            }
        });
    }

    @OnClick(R.id.btn_submit_reply)
    public void submitReply() {
        // A second type is required only when a first type was chosen. With no first type, the
        // reply goes ahead without business types.
        if (selectedFirstBusType != null && selectedSecondBusType == null) {
            showErrorViewWithMask("请先选择二级业务类型！");
            return;
        }

        // Validation uses the trimmed text. Blank text returns silently, and more than 250
        // characters shows an error. The request below reads the editor again without trimming.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        } else if (content.length() > 250) {
            showErrorViewWithMask("提示：回复内容长度不能超过250字符，请修改后重新再试！");
            return;
        }

        replyWorkOrderDialog = new AlertView("回复", "是否确认回复工单?", "取消", new String[]{"确认"}
                , null, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // The dialog is dismissed first so it closes whether the user confirms or cancels.
                replyWorkOrderDialog.dismissImmediately();
                if (position == AlertView.CANCEL_POSITION) {
                    return;
                }

                // A click statistic is sent only on confirm, before the request is built.
                StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|13");

                WorkOrderReplyParams requestParams = new WorkOrderReplyParams();
                requestParams.setContent(etContent.getText().toString());

                // Each non-placeholder entry becomes a file entry with its uploaded URL and the
                // constant 1.
                List<WorkOrderHistoryModel.File> file1 = new ArrayList<>();
                for (UpgradeJDImageModel imageModel : imgList) {
                    if (!imageModel.isAddButton()) {
                        file1.add(new WorkOrderHistoryModel.File(imageModel.getPath(), 1));
                    }
                }
                requestParams.setFilelist(file1);
                requestParams.setIsreply(getModel().getIsReply());
                requestParams.setOrderId(getModel().getOrderId());
                requestParams.setOrderNo(getModel().getOrderNo());
                //设置状态类型
                requestParams.setWotypeid(getModel().getStatusId());
                //设置一级、二级业务类型参数
                if (selectedFirstBusType != null && selectedSecondBusType != null) {
                    requestParams.setWofirbusiid(selectedFirstBusType.getTypeId());
                    requestParams.setWofirbusiname(selectedFirstBusType.getTypeName());
                    requestParams.setWosecbusiid(selectedSecondBusType.getTypeId());
                    requestParams.setWosecbusiname(selectedSecondBusType.getTypeName());
                } else {
                    requestParams.setWofirbusiid("");
                    requestParams.setWofirbusiname("");
                    requestParams.setWosecbusiid("");
                    requestParams.setWosecbusiname("");
                }

                DataLayer.getInstance().getWorkOrderService()
                        .replyWorkOrder(requestParams)
                        .compose(RxJavaHelper.<WorkOrderReplyResultModel>getNetRequestTransformer(WorkOrderReplyFragment.this))
                        .subscribe(new Action1<WorkOrderReplyResultModel>() {
                            @Override
                            public void call(WorkOrderReplyResultModel resultModel) {
                                // Broadcasts the new reply state on RxBus for any subscriber, then
                                // closes the screen.
                                RxBus.getDefault().post(new WorkOrderStatusUpdatedEvent(resultModel.getIsreply()));
                                showInfoDialogAndCloseActivity("成功", "回复成功！");
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                // On failure the screen stays open with its text and images, so
                                // the user can submit again. The dialog's callback does nothing.
                                showInfoDialog("失败", "工单回复失败，请稍后再试！", new Action0() {
                                    @Override
                                    public void call() {

                                    }
                                });
                            }
                        });
            }
        });
        replyWorkOrderDialog.show();
    }

    @OnClick(R.id.rl_bus_type_select_1)
    public void selectFirstBusType() {
        // The same "no types" message is shown when the dialog exists but is already showing.
        if (firstBusTypeSelectDialog == null || firstBusTypeSelectDialog.isShowing()) {
            showInfoViewWithMask("没有可选择的一级业务类型！");
        } else {
            firstBusTypeSelectDialog.show();
        }
    }

    @OnClick(R.id.rl_bus_type_select_2)
    public void selectSecondBusType() {
        // Checks run in order: first type, then the fetched list, then the dialog itself. A second
        // pick is impossible until the fetch for the current first type has succeeded.
        if (selectedFirstBusType == null) {
            showInfoViewWithMask("请先选择一级业务类型！");
        } else if (CollectionUtil.isEmpty(secondBusTypeList)) {
            showInfoViewWithMask("二级业务类型未获取！");
        } else {
            if (secondBusTypeSelectDialog != null && !secondBusTypeSelectDialog.isShowing())
                secondBusTypeSelectDialog.show();
        }
    }

    /**
     * 接收拍照数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1003, the photo picker, is handled. An OK result with any other code is
        // dropped without reaching super, while non-OK results are passed to super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1003) {
                uploadImage(data.getStringArrayListExtra("select_result"));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 添加图片按钮点击后，跳转到系统相册中
     */
    public void onAddButtonClicked() {
        PhotoPickerIntent intent = new PhotoPickerIntent(getActivity());
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCamera(true);
        // Caps the pick so real images never exceed five. Example: placeholder plus two images
        // gives size 3, so 6 - 3 = 3 more can be picked.
        intent.setMaxTotal(6 - imgList.size());
        startActivityForResult(intent, 1003);
    }


    /**
     * 图片点击删除
     */
    public void onImgDelClicked(final UpgradeJDImageModel imgUrl) {
        showInfoDialog("提示", "确认要删除此图片吗？", "删除", "取消", new Action0() {
            @Override
            public void call() {
                // Removes the entry from the adapter's data, the same list as imgList, and redraws
                // the strip.
                mAdapter.getData().remove(imgUrl);
                mAdapter.notifyDataSetChanged();
            }
        }, new Action0() {
            @Override
            public void call() {

            }
        });
    }

    /**
     * Checks and encodes every picked file before any upload is subscribed. One unreadable file or
     * one encode failure shows an error and drops the whole batch.
     */
    private void uploadImage(List<String> imgPathList) {
        List<Observable<AfterSaleImageUploadResultModel>> observables = new ArrayList<>();
        for (int i = 0; i < imgPathList.size(); i++) {
            File file = new File(imgPathList.get(i));
            if (!file.isFile() || !file.exists() || !file.canRead()) {
                showInfoDialog("错误", "获取图片文件失败,请稍后再试");
                return;
            }

            UploadImageForUpgradeToJDParams requestParams = new UploadImageForUpgradeToJDParams();

            // Each request carries its position in the picked list as imageNo.
            requestParams.setImageNo(i + "");
            try {
                // The file is compressed through ImageUtil with the argument 1024, and the result
                // is Base64-encoded with default flags for the request body.
                requestParams.setFile(Base64.encodeToString(ImageUtil.compressImage(imgPathList.get(i), 1024), Base64.DEFAULT));
            } catch (IOException e) {
                e.printStackTrace();
                showInfoDialog("错误", "图片解析失败,请稍后再试");
                return;
            }
            observables.add(DataLayer.getInstance().getAfterSaleService().uploadImageForUpgradeToJD(requestParams));
        }

        final List<AfterSaleImageUploadResultModel> uploadResultList = new ArrayList<>();
        // mergeDelayError runs all uploads and holds back any error until the rest finish. Results
        // keep arriving in uploadResultList in completion order.
        Observable.mergeDelayError(observables)
                .compose(RxJavaHelper.<AfterSaleImageUploadResultModel>getNetRequestTransformer(this))
                .subscribe(new Action1<AfterSaleImageUploadResultModel>() {
                    @Override
                    public void call(AfterSaleImageUploadResultModel afterSaleImageUploadResultModel) {
                        uploadResultList.add(afterSaleImageUploadResultModel);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A partial failure still keeps what uploaded. Example: three picks with
                        // one failing end here with two results and add two images. Only a total
                        // failure shows the error.
                        if (uploadResultList.size() == 0) {
                            showInfoDialog("错误", "图片上传失败,请稍后再试");
                        } else {
                            uploadImageOnSuccess(uploadResultList);
                        }
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        uploadImageOnSuccess(uploadResultList);
                    }
                });
    }

    /**
     * 上传图片最终成功后更新UI
     */
    private void uploadImageOnSuccess(List<AfterSaleImageUploadResultModel> uploadResultList) {
        // Results are sorted by their own ordering, since they may arrive in any order. imgList is
        // then re-sorted, which also decides where the placeholder ends up.
        Collections.sort(uploadResultList);
        for (int i = 0; i < uploadResultList.size(); i++) {
            imgList.add(new UpgradeJDImageModel(uploadResultList.get(i).getImgLargeUrl(), false));
        }
        Collections.sort(imgList);
        mAdapter.notifyDataSetChanged();
        // The count leaves out the placeholder. Example: placeholder plus three images gives size
        // 4, shown as "3/5". The floor at 0 covers a list holding only the placeholder.
        int size = imgList.size() - 1;
        tvImgCount.setText((size > 0 ? size : 0) + "/5");
        showInfoDialog("成功", "成功上传图片" + uploadResultList.size() + "张");
    }

    /**
     * 点击图片观察
     */
    public void onImageShowClicked(UpgradeJDImageModel file) {
        // Opens a one-image preview with delete disabled. It is started from the activity, so any
        // result goes to the activity rather than this fragment's onActivityResult.
        PhotoPreviewIntent intent = new PhotoPreviewIntent(getActivity());
        ArrayList<String> list = new ArrayList();
        list.add(file.getPath());
        intent.setCurrentItem(0);
        intent.setPhotoPaths(list);
        intent.setIsCanDelete(false);
        getActivity().startActivityForResult(intent, 1004);
    }

    /**
     * Looks up the parent activity on every call, so this fragment must be hosted by
     * WorkOrderReplyActivity.
     */
    public WorkOrderDetailModel getModel() {
        return getParentActivity(WorkOrderReplyActivity.class).getModel();
    }
}
