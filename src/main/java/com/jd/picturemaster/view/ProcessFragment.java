/*
 * Shows the images stored in PictureUtil in a two-column grid and drives a multi-step processing
 * flow through SdkProcessPresenter. The integer pageType chooses which buttons appear and what
 * runs on entry. Clicks and presenter callbacks share nextPageType, which names the page the host
 * activity shows next and decides what a finished upload triggers. Beautify and logo actions first
 * require every image to have upload status 257. On the result page (pageType 6), selected images
 * are compressed, uploaded and collected, and their URLs are passed to PictureUtil once the whole
 * batch has uploaded; every image is also downloaded to external storage.
 */
package com.jd.picturemaster.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.picturemaster.R;
import com.jd.picturemaster.base.BaseMvpFragment;
import com.jd.picturemaster.base.MasterConstant;
import com.jd.picturemaster.entry.Image;
import com.jd.picturemaster.model.SdkProcessModel;
import com.jd.picturemaster.presenter.SdkProcessPresenter;
import com.jd.picturemaster.utils.ActivityStack;
import com.jd.picturemaster.utils.NoDoubleClickUtils;
import com.jd.picturemaster.utils.PictureUtil;
import com.jd.picturemaster.utils.ToastUtil;
import com.jd.picturemaster.view.activity.SdkPicturePreviewActivity;
import com.jd.picturemaster.view.activity.SdkProcessActivity;
import com.jd.picturemaster.view.activity.SdkProcessHomeActivity;
import com.jd.picturemaster.view.activity.SdkSelectPictureActivity;
import com.jd.picturemaster.view.adapter.PictureProcessAdapter;
import com.jd.picturemaster.widget.CustomDialog;
import com.jd.picturemaster.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 美化修图
 */

public class ProcessFragment extends BaseMvpFragment<SdkProcessHomeView, SdkProcessPresenter> implements SdkProcessHomeView {

    private ImageView title_back_img;
    private TextView title_text;
    private TextView title_upload;
    private TextView title_back_text;

    private LinearLayout process_bottom;
    private TextView process_white_beauty;
    private TextView process_scene_beauty;
    private TextView process_add_logo;
    private TextView process_next;
    /**
     * Starts equal to pageType in init, is set to 5 or 6 by button clicks and is reset to pageType
     * on any upload error. It is the type sent with each upload and the page opened after
     * processSuccess.
     */
    private int nextPageType;

    private PictureProcessAdapter adapter;

    /**
     * Set in onAttach only when the host is an SdkProcessActivity, otherwise filled in
     * onActivityCreated by casting getActivity(). Most methods below dereference it without a null
     * check.
     */
    private SdkProcessActivity context;

    private int pageType;

    /**
     * The same list instance is given to the adapter, so dataList.indexOf locates the grid cell to
     * refresh for a given image.
     */
    private List<Image> dataList;
    /**
     * Created lazily by upload(), filled by uploadImageSuccess, and drained by
     * showUploadSuccessDialog.
     */
    private List<Image> uploadImageList;//保存当前选择的图

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every click is dropped when NoDoubleClickUtils reports a repeat, so a fast second
            // tap cannot start a second upload or processing request.
            if (NoDoubleClickUtils.isDoubleClick()) {//防重
                return;
            }
            int i = v.getId();
            if (i == R.id.sdk_title_back) {
                //返回
                if (context != null) {
                    context.finish();
                }

            } else if (i == R.id.sdk_title_back_text) {
                finishThis();

            } else if (i == R.id.sdk_title_upload) {
                //结果页按钮  上传
                upload();

            } else if (i == R.id.sdk_picture_process_white_beauty) {
                //白底美化按钮
                nextPageType = 5;
                // nextPageType is set before the request so that processSuccess later opens page
                // 5.
                whiteBeauty(5);

            } else if (i == R.id.sdk_picture_process_scene_beauty) {
                //场景美化按钮
                nextPageType = 5;
                realBeauty(5);

            } else if (i == R.id.sdk_picture_process_add_logo) {
                //增加logo按钮
                //跳转选择图页面
                nextPageType = 6;
                // The logo is picked in SdkSelectPictureActivity and comes back through
                // onActivityResult. Its upload then runs with nextPageType 6, which makes
                // uploadImageSuccess call addLogo.
                if (adapter.getSelectProcessList().size() > 0) {
                    SdkSelectPictureActivity.openActivity(context, 2, true, 1);
                } else {
                    ToastUtil.showToastDefault(context, "请选择添加logo的图片");
                }

            } else if (i == R.id.sdk_picture_process_next) {
                //下一步按钮
                //跳转图片处理下一个页面
                if (pageType == 5) {
                    // Page 5 moves on to page 6 and any other page moves to page 5. For example,
                    // from page 4 the next button opens 5, and from 5 it opens 6.
                    nextPageType = 6;
                } else {
                    nextPageType = 5;
                }
                startNew(nextPageType);
            }
        }
    };

    public static ProcessFragment getInstance(int pageType) {
        ProcessFragment processFragment = new ProcessFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments Bundle so init can read it back when the view is built.
        bundle.putInt("pageType", pageType);
        processFragment.setArguments(bundle);
        return processFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host type is ignored here and left to the fallback in onActivityCreated.
        if (context instanceof SdkProcessActivity) {
            this.context = (SdkProcessActivity) context;
        }
    }

    @Override
    protected View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_picture_process_sdk, container, false);
        init(view);
        return view;
    }

    @Override
    protected SdkProcessPresenter createPresenter() {
        return new SdkProcessPresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (context == null) {
            // This cast throws ClassCastException if the host is not an SdkProcessActivity.
            context = (SdkProcessActivity) getActivity();
        }
    }

    private void init(View view) {

        // Without arguments pageType stays 0, which matches no branch in initView, so only the
        // next button is set up.
        if (getArguments() != null) {
            pageType = getArguments().getInt("pageType");
        }
        nextPageType = pageType;

        dataList = PictureUtil.getInstance().getProcessImages();

        title_text = view.findViewById(R.id.sdk_title_text);
        title_text.setText("图片处理");
        title_upload = view.findViewById(R.id.sdk_title_upload);
        title_back_img = view.findViewById(R.id.sdk_title_back);
        title_back_img.setOnClickListener(onClickListener);
        title_back_text = view.findViewById(R.id.sdk_title_back_text);
        title_back_text.setOnClickListener(onClickListener);

        process_bottom = view.findViewById(R.id.picture_process_bottom);

        // The crop button is hidden on every page type.
        view.findViewById(R.id.sdk_picture_process_crop).setVisibility(View.GONE);
        process_white_beauty = view.findViewById(R.id.sdk_picture_process_white_beauty);
        process_white_beauty.setOnClickListener(onClickListener);
        process_scene_beauty = view.findViewById(R.id.sdk_picture_process_scene_beauty);
        process_scene_beauty.setOnClickListener(onClickListener);
        process_add_logo = view.findViewById(R.id.sdk_picture_process_add_logo);
        process_add_logo.setOnClickListener(onClickListener);
        process_next = view.findViewById(R.id.sdk_picture_process_next);
        process_next.setOnClickListener(onClickListener);

        RecyclerView process_list = view.findViewById(R.id.sdk_picture_process_list);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        process_list.setLayoutManager(layoutManager);
        // Two columns, matching the GridLayoutManager span, with spacing 4.
        process_list.addItemDecoration(new GridSpacingItemDecoration(2, 4, false));
        adapter = new PictureProcessAdapter(context, pageType);
        process_list.setAdapter(adapter);
        adapter.setData(dataList);

        adapter.setItemListener(new PictureProcessAdapter.ItemListener() {
            @Override
            public void onItemCLick(Image image, int position) {
                //查看大图
                SdkPicturePreviewActivity.openActivity(context, 2, image);
            }

            @Override
            public void onItemSelect(boolean hasSelect, boolean isAddLogo) {

            }

            @Override
            public void onItemReLoad(Image image) {
                // Retries a single image with the current nextPageType, so the outcome is routed
                // the same way as the first attempt.
                uploadImg(image);
            }
        });

        initView();
    }

    private void initView() {
        process_next.setVisibility(View.VISIBLE);
        // On page 4 every image is uploaded at once. Because init set nextPageType to 4, each
        // success only refreshes the grid.
        if (pageType == 4) {
            process_add_logo.setVisibility(View.GONE);

            //进入图片列表，开始上传所有选中图
            for (Image image : dataList) {
                uploadImg(image);
            }

        } else if (pageType == 5) {
            process_white_beauty.setVisibility(View.GONE);
            process_scene_beauty.setVisibility(View.GONE);

        } else if (pageType == 6) {
            // Page 6 is the result page: the bottom toolbar is hidden, an upload button replaces
            // the back arrow, and saveImages downloads the results.
            process_bottom.setVisibility(View.GONE);

            title_upload.setVisibility(View.VISIBLE);
            title_upload.setOnClickListener(onClickListener);
            title_back_img.setVisibility(View.GONE);
            title_back_text.setVisibility(View.VISIBLE);
            title_text.setText("处理结果");

            adapter.selectJPG();

            if (MasterConstant.pageMai != null) {
                MasterConstant.pageMai.pageMai(514);
            }

            saveImages();
        }
    }

    //上传选中的图片
    private void uploadImg(Image image) {
        // The type passed here comes back unchanged as the type argument of uploadImageSuccess or
        // uploadImageError.
        getPresenter().uploadImage(context, nextPageType, image);
    }

    //处理完成的图片上传
    private void upload() {

        List<Image> selectList = adapter.getSelectProcessList();
        if (selectList.size() > 0) {
            if (uploadImageList == null) {
                uploadImageList = new ArrayList<>();
            }
            // The checks are tested in order. A failed size check shows a toast whatever the
            // callback is; a missing callback raises a RuntimeException only when the size check
            // passes.
            boolean isUpload = adapter.checkImageSpec();
            if (isUpload && MasterConstant.callBack != null) {
                context.showLoading();
                // Cleared so that allUploaded judges only the images sent by this call.
                tempImages.clear();
                for (Image image : selectList) {
                    // Images already uploaded are skipped. If every selected image was already
                    // uploaded, nothing is compressed and the success dialog opens at once.
                    if (!image.isHasUpload()) {
                        image.setProcessStatus(277);
                        tempImages.add(image);
                    }
                }
                if (tempImages.size() > 0) {
                    // Compressed files go to the activity's temp path, and onCompressSuccess then
                    // uploads them.
                    getPresenter().compressImages(tempImages, context.getTempPath());
                } else {
                    showUploadSuccessDialog();
                }
            } else if (!isUpload) {
                ToastUtil.showToastDefault(context, "红框图片不符合主图尺寸要求，请勾掉再上传");
            } else if (MasterConstant.callBack == null) {
                throw new RuntimeException("图片回调不能为空");
            }
        } else {
            ToastUtil.showToastDefault(context, getString(R.string.toast_no_select));
        }
        // Fires whether or not an upload actually started.
        if (MasterConstant.clickMai != null) {
            MasterConstant.clickMai.clickMai(514, 776);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked; any result that carries a non-empty
        // "selectImage" list is treated as the logo choice.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        List<Image> selectedImages = data.getParcelableArrayListExtra("selectImage");
        if (selectedImages == null || selectedImages.isEmpty()) {
            return;
        }
        // Only the first returned image is used, as the logo.
        Image selectedImage = selectedImages.get(0);
        // This loading indicator is hidden by the addLogo failure paths, by processSuccess or
        // processError, or by uploadImageError.
        context.showLoading();
        uploadImg(selectedImage);
    }

    private void startNew(int key) {
        if (context != null) {
            context.showFragment(key);
        }
    }

    private void whiteBeauty(int type) {
        // imagesUpload shows its own toast when it fails, so nothing more is needed here.
        if (imagesUpload()) {
            context.showLoading();
            getPresenter().whiteBeauty(type, dataList);
        }
    }

    private void realBeauty(int type) {
        if (imagesUpload()) {
            context.showLoading();
            getPresenter().realBeauty(type, dataList);
        }
    }

    @Override
    public void uploadImageSuccess(int type, Image image) {
        // Process status 277 is set only by upload() on page 6, so this branch handles result
        // uploads, and the else branch handles page 4 uploads and the logo upload.
        if (image.getProcessStatus() == 277) {
            //处理结果上传完毕
            image.setHasUpload(true);
            adapter.notifyItemChanged(dataList.indexOf(image));
            uploadImageList.add(image);
            // The dialog appears once every image of the current batch is uploaded.
            if (allUploaded(tempImages)) {
                showUploadSuccessDialog();
            }
        } else {
            if (nextPageType == 6) {
                // With nextPageType 6 the uploaded image is the logo, and it is applied to the
                // currently selected grid images.
                addLogo(type, image);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void uploadImageError(int type, String msg, Image image) {
        context.hideLoading();
        // Resetting here stops a failed step from leaving a stale target page for the next upload
        // or processSuccess.
        nextPageType = pageType;
        if (type == 6) {
            ToastUtil.showToastDefault(context, "logo图片上传失败");
        } else {
            // A failed result upload is marked with upload status 258 on its own cell instead of
            // showing a toast; the batch dialog then never opens, because allUploaded stays false.
            if (image.getProcessStatus() == 277) {
                image.setUploadStatus(258);
                adapter.notifyItemChanged(dataList.indexOf(image));
            } else {
                ToastUtil.showToastDefault(context, msg);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void processSuccess(final int type, final List<Image> result) {
        if (context != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    context.hideLoading();
                    // Both branches save a list to PictureUtil before startNew, so the next page's
                    // init reads it through getProcessImages.
                    if (type == 6) {
                        //添加logo成功之后图片处理结束，原始图片不需要更新
                        PictureUtil.getInstance().saveProcessImages(dataList);
                    } else {
                        //白底美化和场景美化之后更新原始图片数据
                        PictureUtil.getInstance().saveProcessImages(result);
                    }
                    startNew(nextPageType);
                }
            });
        }
    }

    @Override
    public void processError(int type, final String msg) {
        if (context != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    context.hideLoading();
                    ToastUtil.showToastDefault(context, msg);
                }
            });
        }
    }

    /**
     * The batch sent by the latest upload() call; allUploaded checks it to decide when the success
     * dialog opens.
     */
    private List<Image> tempImages = new ArrayList<>();

    @Override
    public void onCompressSuccess(List<Image> result) {
        for (Image image : result) {
            // Each compressed image gets upload status 256 and is uploaded with type 277;
            // uploadImageSuccess routes it by its process status, not by this type.
            image.setUploadStatus(256);
            getPresenter().uploadImage(context, 277, image);
        }
    }

    private void addLogo(final int type, final Image image) {
        // Each failure path hides the loading indicator itself, because no processSuccess or
        // processError will follow.
        if (imagesUpload()) {
            List<Image> selectImages = adapter.getSelectProcessList();
            if (selectImages.size() > 0) {
                getPresenter().addLogo(type, image, selectImages);
            } else {
                ToastUtil.showToastDefault(context, "请选择添加logo的图片");
                context.hideLoading();
            }
        } else {
            context.hideLoading();
        }
    }

    /**
     * Returns true for an empty list.
     */
    private boolean allUploaded(List<Image> images) {
        for (Image image : images) {
            if (!image.isHasUpload()) {
                return false;
            }
        }
        return true;
    }

    //检查图片是否上传完毕
    private boolean imagesUpload() {
        // Every image in dataList must have upload status 257. For example, with 3 images of which
        // 2 are at 257, count is 2, not 3, so a toast shows and false is returned. An empty
        // dataList gives 0 == 0 and returns true.
        boolean uploadSuccess;
        int count = 0;
        for (Image image : dataList) {
            if (image.getUploadStatus() == 257) {
                count++;
            }
        }
        if (count != dataList.size()) {
            ToastUtil.showToastDefault(context, "错误");
            uploadSuccess = false;
        } else {
            uploadSuccess = true;
        }
        return uploadSuccess;
    }

    //增加logo处理完成保存图片 下载
    //批量处理完成之后保存图片
    private void saveImages() {
        // On page 6 each image is downloaded, and the first entry of readSelectedImages with the
        // same name is passed to deleteProcessImages. Names are the match key, so only one entry
        // per image is removed.
        List<Image> temp = PictureUtil.getInstance().readSelectedImages();
        if (pageType == 6) {
            for (Image image : dataList) {
                getPresenter().downLoadImage(context, context.getExternalPath(), image, callBack);
                for (Image image1 : temp) {
                    if (TextUtils.equals(image.getName(), image1.getName())) {
                        PictureUtil.getInstance().deleteProcessImages(image1);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Counts successful downloads only. For example, with 4 images and one failure it stops at 3,
     * and the saved toast never shows.
     */
    private int downLoadCount = 0;
    private SdkProcessModel.ImageDownLoadCallBack callBack = new SdkProcessModel.ImageDownLoadCallBack() {
        @Override
        public void onDownLoadSuccess(final boolean isSuccess, final Image image) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isSuccess) {
                        downLoadCount++;
                    }
                    int index = dataList.indexOf(image);
                    // Refreshes the cell even when the download failed.
                    adapter.notifyItemChanged(index);
                    if (downLoadCount == dataList.size()) {
                        ToastUtil.showToastDefault(context, "图片已保存至本地");
                    }
                }
            });
        }

        @Override
        public void onDownLoadError() {
            ToastUtil.showToastDefault(context, "图片保存失败");
        }
    };

    @Override
    public boolean onBackPressed() {
        finishThis();
        return true;
    }

    private void showUploadSuccessDialog() {
        context.hideLoading();
        List<Image> unProcessList = PictureUtil.getInstance().readSelectedImages();
        if (context != null) {
            CustomDialog dialog = new CustomDialog(context, "图片上传成功");
            // The continue option is offered only while readSelectedImages still has entries; it
            // reopens the home activity and closes this host.
            if (unProcessList.size() > 0) {
                dialog.setCancel("继续处理", new CustomDialog.CancelListener() {
                    @Override
                    public void onCancel(View v) {
                        SdkProcessHomeActivity.openActivity(context);
                        context.finish();
                    }
                });
            }
            dialog.setSure("确定", new CustomDialog.SureListener() {
                @Override
                public void onSure(View v) {

                }
            });
            dialog.show();
            // The URL of each image collected since the last dialog is passed on here.
            for (Image image : uploadImageList) {
                PictureUtil.getInstance().setUploadImageUrls(image.getUrl());
            }
            // Delivered once; a later batch collects afresh.
            uploadImageList.clear();
        }
    }

    private void finishThis() {
        // Only the result page asks before leaving, and only while selected images remain; every
        // other page just finishes the host activity.
        if (pageType == 6) {
            final List<Image> unProcessList = PictureUtil.getInstance().readSelectedImages();
            if (unProcessList.size() > 0 && context != null) {
                CustomDialog dialog = new CustomDialog(context, "还有图片未处理，是否继续处理");
                dialog.setCancel("否", new CustomDialog.CancelListener() {
                    @Override
                    public void onCancel(View v) {
                        // Choosing no closes every activity tracked by ActivityStack, not just
                        // this one.
                        ActivityStack.getActivityStack().finishAllActivity();
                    }
                });

                dialog.setSure("是", new CustomDialog.SureListener() {
                    @Override
                    public void onSure(View v) {
                        // Choosing yes removes the entries that match this page's images by name,
                        // then returns to the home activity.
                        for (Image image : dataList) {
                            for (Image image1 : unProcessList) {
                                if (TextUtils.equals(image.getName(), image1.getName())) {
                                    PictureUtil.getInstance().deleteProcessImages(image1);
                                    break;
                                }
                            }
                        }
                        SdkProcessHomeActivity.openActivity(context);
                        context.finish();
                    }
                });
                dialog.show();
            } else {
                ActivityStack.getActivityStack().finishAllActivity();
            }
        } else {
            if (context != null) {
                context.finish();
            }
        }
    }

}
