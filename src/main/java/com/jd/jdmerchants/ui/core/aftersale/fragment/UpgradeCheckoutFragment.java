/*
 * Lets the user attach evidence images and a problem description to an after-sale service order
 * and submit them as an upgrade request. Images are picked through a photo picker, then validated,
 * compressed, Base64-encoded and uploaded in parallel. The large-image URLs that come back are
 * appended to imgList, which also holds a single add-button entry and backs the horizontal
 * RecyclerView. On submit, the remark is checked and the order data, upgrade id and token are read
 * from the hosting UpgradeCheckoutActivity. The paths of the non-button entries are sent as the
 * file list.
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
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.ImageUtil;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.adapter.UpgradeJDImageRecycleAdapter;
import com.jd.jdmerchants.model.event.UpgradeCheckoutSubmitSuccessEvent;
import com.jd.jdmerchants.model.requestparams.aftersale.SubmitUpgradeCheckoutParams;
import com.jd.jdmerchants.model.requestparams.aftersale.UploadImageForUpgradeToJDParams;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleImageUploadResultModel;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.model.response.aftersale.model.UpgradeJDImageModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.UpgradeCheckoutActivity;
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
 * Must be hosted by UpgradeCheckoutActivity, because getModel and submit cast getActivity() to it.
 */
public class UpgradeCheckoutFragment extends BaseAsyncFragment {
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;

    UpgradeJDImageRecycleAdapter mAdapter;
    /**
     * Starts with one add-button entry; uploaded images are appended and the list is re-sorted,
     * and the adapter displays this list.
     */
    List<UpgradeJDImageModel> imgList;

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        rvImage.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new UpgradeJDImageRecycleAdapter(R.layout.item_upgrade_jd_image_list);
        imgList = new ArrayList<>();
        // An empty path with the true flag marks the add button, which opens the picker instead of
        // a preview and cannot be deleted.
        imgList.add(new UpgradeJDImageModel("", true));
        mAdapter.setNewData(imgList);
        mAdapter.bindToRecyclerView(rvImage);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_upgrade) {
                    if (imgList.get(position).isAddButton()) {
                        // imgList always counts the add button, so a size of at most 5 means at
                        // most 4 images; with 5 images a tap does nothing.
                        if (imgList.size() <= 5) {
                            onAddButtonClicked();
                        }
                    } else {
                        onImageShowClicked(imgList.get(position));
                    }
                } else if (view.getId() == R.id.btn_del) {
                    if (!imgList.get(position).isAddButton()) {
                        onImgDelClicked(imgList.get(position));
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_upgrade_checkout;
    }

    @Override
    protected void onLoading() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // 1003 is the picker request from onAddButtonClicked, which returns the chosen paths
            // under select_result; an OK result with any other code is dropped without reaching
            // super.
            if (requestCode == 1003) {
                uploadImage(data.getStringArrayListExtra("select_result"));

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // 凭证添加图片点击回调
    public void onAddButtonClicked() {
        PhotoPickerIntent intent = new PhotoPickerIntent(getActivity());
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCamera(true);
        // Keeps the total at 5 images: with 2 images imgList.size() is 3, so up to 3 more can be
        // chosen.
        intent.setMaxTotal(6 -  imgList.size());
        startActivityForResult(intent,1003);
    }

    // 凭证图片删除点击回调
    public void onImgDelClicked(UpgradeJDImageModel model) {
        showInfoDialog("提示", "确认要删除此图片吗？","删除", "取消",
                new Action0() {
                    @Override
                    public void call() {
                        // Runs only on confirm; the cancel callback below does nothing.
                        mAdapter.getData().remove(model);
                        mAdapter.notifyDataSetChanged();
                    }
                },new Action0() {
                    @Override
                    public void call() {

                    }
                });
    }

    /**
     * Any unreadable file or compression failure shows an error and returns before the merged
     * requests are subscribed, so nothing from that batch is added.
     */
    private void uploadImage(List<String> list) {

        List<Observable<AfterSaleImageUploadResultModel>> observableList=new ArrayList<>();
        for (int i = 0; i <list.size() ; i++) {
            File file=new File(list.get(i));
            if (!file.isFile()||!file.exists()||!file.canRead())
            {
                showInfoDialog("错误", "获取图片文件失败,请稍后再试");
                return;
            }
            UploadImageForUpgradeToJDParams uploadImageParams=new UploadImageForUpgradeToJDParams();
            // Each request is tagged with its index in this batch as a string, e.g. the third path
            // gets "2".
            uploadImageParams.setImageNo("" + i);
            byte[] file64 =new byte[0];
            try {
                // The compressed bytes, not the original file, are Base64-encoded and sent as a
                // text field of the params.
                file64 = ImageUtil.compressImage(list.get(i), 1024);
                String st = Base64.encodeToString(file64, Base64.DEFAULT);
                uploadImageParams.setFile(st);
            } catch (IOException e) {
                e.printStackTrace();
                showInfoDialog("错误", "图片解析失败,请稍后再试");
                return;
            }

            observableList.add(DataLayer.getInstance().getAfterSaleService().uploadImageForUpgradeToJD(uploadImageParams));
        }
        final List<AfterSaleImageUploadResultModel> uploadResultList=new ArrayList<>();
        // mergeDelayError lets successful uploads emit even when others fail and raises one error
        // only after every source has finished; results arrive in completion order.
        Observable.mergeDelayError(observableList)
                .compose(RxJavaHelper.<AfterSaleImageUploadResultModel>getNetRequestTransformer(this))
                .subscribe(new Action1<AfterSaleImageUploadResultModel>() {
                               @Override
                               public void call(AfterSaleImageUploadResultModel afterSaleImageUploadResultModel) {
                                   uploadResultList.add(afterSaleImageUploadResultModel);
                               }

                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Partial success counts as success: if 2 of 3 uploads returned,
                                // those 2 are shown and reported; only a batch with no result
                                // shows the error.
                                if (uploadResultList.size()==0) {
                                    showInfoDialog("错误", "图片上传失败,请稍后再试");
                                    return;
                                }
                                uploadImageOnSuccess(uploadResultList);
                            }
                        },
                        new Action0() {
                            @Override
                            public void call() {

                                // Normal completion means every upload emitted, so the full list
                                // is applied.
                                uploadImageOnSuccess(uploadResultList);
                            }
                        });

    }


    //图片上传完成
    private void uploadImageOnSuccess(List<AfterSaleImageUploadResultModel> list){
        // Results are sorted by their natural ordering because merge emits them as they complete.
        // imgList is then re-sorted so the new entries and the add button follow
        // UpgradeJDImageModel's ordering.
        Collections.sort(list);
        for (int i = 0; i <list.size() ; i++) {
            imgList.add(new UpgradeJDImageModel(list.get(i).getImgLargeUrl(),false));

        }
        Collections.sort(imgList);
        mAdapter.notifyDataSetChanged();
        // The count covers only images returned in this batch, not the total shown.
        showInfoDialog("成功", "成功上传图片" + list.size() + "张");
    }


    @OnClick(R.id.btn_submit_order)
    public void submit() {
        // Checks run in this order: empty remark first, then more than 250 characters; either one
        // stops before any request is sent.
        if (TextUtils.isEmpty(etRemark.getText())) {
            showInfoViewWithMask("请先填写问题描述！");
            return;
        } else if (etRemark.getText().length() > 250) {
            showInfoViewWithMask("问题描述不能超过250字！");
            return;
        }
        SubmitUpgradeCheckoutParams params=new SubmitUpgradeCheckoutParams();
        params.setServiceid(getModel().getServiceId());
        params.setOrderid(getModel().getOrderId());
        params.setUpremark(etRemark.getText().toString());
        params.setWareid(getModel().getSkuId());
        params.setToken(getModel().getToken());
        // The upgrade id and token come from the host activity, not the order model; any other
        // host activity throws ClassCastException here.
        params.setUpgradeid(((UpgradeCheckoutActivity)getActivity()).getUpgradeId());
        params.setUpgradetoken(((UpgradeCheckoutActivity)getActivity()).getUpgradeToken());
        List<String> list=new ArrayList<>();
        // Skipping the add button leaves only uploaded entries, whose path is the large-image URL
        // returned by the upload.
        for (UpgradeJDImageModel model:imgList) {
            if (!model.isAddButton()) {
                list.add(model.getPath());
            }
        }
        params.setFilelist(list);
        DataLayer.getInstance().getAfterSaleService()
                .submitUpgradeCheckout(params)
                .compose(RxJavaHelper.<Object>getNetRequestTransformer(this))
                .subscribe(new Action1<Object>() {
                               @Override
                               public void call(Object aVoid) {
                                   UpgradeCheckoutSubmitSuccessEvent event=new UpgradeCheckoutSubmitSuccessEvent();
                                   RxBus.getDefault().post(event);
                                   showInfoDialogAndCloseActivity("成功", "提交举证成功！");
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Every failure gets the same message, and the form stays filled
                                // so the user can retry.
                                UpgradeCheckoutFragment.this.showInfoDialog("失败", "提交举证异常！请检查网络后再试！");

                            }
                        });


    }

    /**
     * Supplies the service, order, sku id and token used in submit.
     */
    public SaleServiceOrderModel getModel(){
        return ((UpgradeCheckoutActivity)getActivity()).getModel();
    }

    public void onImageShowClicked(UpgradeJDImageModel model) {
        PhotoPreviewIntent previewIntent = new PhotoPreviewIntent(getActivity());
        ArrayList<String> list=new ArrayList<>();
        list.add(model.getPath());
        previewIntent.setCurrentItem(0);
        previewIntent.setPhotoPaths(list);
        previewIntent.setIsCanDelete(false);
        // This is started on the activity, so the result for 1004 goes to the activity and never
        // reaches this fragment's onActivityResult. Deleting is turned off in the preview; images
        // are removed only through onImgDelClicked.
        getActivity().startActivityForResult(previewIntent,1004);
    }
}
