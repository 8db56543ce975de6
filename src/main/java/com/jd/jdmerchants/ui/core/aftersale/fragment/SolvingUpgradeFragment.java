/*
 * Builds and submits an upgrade request for one after-sale service. Identifiers read from the
 * hosting SolvingUpgradeActivity seed the shared mUpgradeParams. The user then picks a reason from
 * a wheel popup, uploads photos and types a description, each of which adds to the same object,
 * and submitUpgradeData sends it. The reason list must be fetched in onLoading before the picker
 * does anything. Separately, the filter bar shows order-detail and memo footers, and tapping a
 * phone number in the detail footer requests the CALL_PHONE permission (code 41) and opens the
 * dialer once it is granted.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.fragment.BaseFragment;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.ImageUtil;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.requestparams.aftersale.SolvingUpgradeParams;
import com.jd.jdmerchants.model.requestparams.aftersale.UploadImageForUpgradeToJDParams;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.SolvingUpgradeReasonListWrapper;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleImageUploadResultModel;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingProcessDetailModel;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingUpgradeReasonModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingProcessDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingUpgradeActivity;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderDetailFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderMemoFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.interfaces.OnIphoneClickListener;
import com.jd.jdmerchants.ui.widgets.photorecycle.SelectPhotoRecyclerView;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.FooterMode;
import com.jd.jdmerchants.utils.HintUtils;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Views are bound by ButterKnife from fragment_solving_upgrade. The three filter-bar views take
 * their ids from the com.jd.jdmerchants.online.R class instead of the app's R.
 */
public class SolvingUpgradeFragment extends BaseAsyncFragment {

    @BindView(R.id.btn_solving_upgrade_submit)
    Button mBtnSubmit;

    @BindView(R.id.container_solving_upgrade_reason)
    RelativeLayout mContainerUpgradeReason;

    @BindView(R.id.tv_solving_upgrade_reason_content)
    TextView mTvUpgradeReason;

    @BindView(R.id.tv_solving_upgrade_reason_content_describe)
    TextView mTvReasonDescribe;

    @BindView(R.id.ed_solving_upgrade_question_describe)
    EditText mEdDescribe;

    @BindView(R.id.recycler_solving_upgrade_image)
    SelectPhotoRecyclerView mRecyclerUpgrade;

    @BindView(com.jd.jdmerchants.online.R.id.include_filter_bar)
    SpinnerLayout mSpinnerLayout;

    @BindView(com.jd.jdmerchants.online.R.id.include_filter_footer_service_order_detail)
    ServiceOrderDetailFilterFooter mServiceOrderDetailFilterFooter;

    @BindView(com.jd.jdmerchants.online.R.id.include_filter_footer_service_order_memo)
    ServiceOrderMemoFilterFooter mServiceOrderMemoFilterFooter;

    /**
     * Reasons exactly as the server returned them. The field is null until fetchUpgradeReasonInfo
     * succeeds, and the confirm handler indexes into it using the wheel position.
     */
    private List<SolvingUpgradeReasonModel> mUpgradeReasonModelList;

    /**
     * Request body that lives as long as the fragment. Host ids, the picked reason id, uploaded
     * small-image URLs and the trimmed description are written into it at different times, and it
     * is read only when the user submits.
     */
    private SolvingUpgradeParams mUpgradeParams = new SolvingUpgradeParams();

    /**
     * Set before the permission request so the grant callback, which runs later, knows which
     * number to dial.
     */
    private String mTelephoneNumber;

    /**
     * Created lazily once by getOptionsPopupWindow and reused for every reason pick.
     */
    private PopupWindow mPopupWindow;

    /**
     * Inflated content of mPopupWindow, assigned only inside getOptionsPopupWindow, so that method
     * must run before any findViewById on it.
     */
    private View mContentView;

    /**
     * Starts two independent requests: the footers load their own data and the reason list is
     * fetched. Neither one waits for the other.
     */
    @Override
    protected void onLoading() {
        fetchFooterViewData();
        fetchUpgradeReasonInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_solving_upgrade;
    }

    /**
     * initSolvingUpgradeParams runs first so the ids are in place before any photo or reason
     * callback can touch mUpgradeParams.
     */
    @Override
    protected void initInternal(View rootView, Bundle savedInstanceState) {
        initSolvingUpgradeParams();
        initFilterBarLayout();
        initRecyclerPhoto();
        mServiceOrderDetailFilterFooter.setOnIphoneClickListener(new OnIphoneClickListener() {
            @Override
            public void onClick(@NotNull String telephoneNumber) {
                mServiceOrderDetailFilterFooter.submitPhoneNumber(SolvingUpgradeFragment.this,
                        telephoneNumber);
                mTelephoneNumber = telephoneNumber;
                // The code 41 must match @PermissionGrant(41), @PermissionDenied(41) and the
                // switch cases in the generated proxy. If any one differs, the callback is never
                // routed.
                MPermissions.requestPermissions(SolvingUpgradeFragment.this,
                        41, Manifest.permission.CALL_PHONE);
            }
        });
    }

    private void initRecyclerPhoto() {
        mRecyclerUpgrade.setCurrentFragment(this);
        mRecyclerUpgrade.setOnPhotoOperatorListener(new SelectPhotoRecyclerView.OnPhotoOperatorListener() {
            @Override
            public void uploadPhoto(List<String> data) {
                uploadImageForUpgrade(SolvingUpgradeFragment.this, data);
            }

            @Override
            public void deletePhoto(SelectPhotoRecyclerView.PhotoEntity photoEntity) {
                deleteUpgradePhoto(photoEntity);
            }
        });
    }

    private void initFilterBarLayout() {
        // The detail footer is registered at position 0 and the memo footer at position 1, both
        // sliding in translate mode. Touching outside closes the open footer.
        mSpinnerLayout.addFooterView(0,
                mServiceOrderDetailFilterFooter, FooterMode.MODE_TRANSLATE);
        mSpinnerLayout.addFooterView(1,
                mServiceOrderMemoFilterFooter, FooterMode.MODE_TRANSLATE);
        mSpinnerLayout.setCanceledOnTouchOutside(true);
    }

    /**
     * Outside SolvingUpgradeActivity the helpers return an empty SolvingProcessDetailModel and ""
     * for the service id. The params are then filled with those empty values instead of the
     * fragment crashing.
     */
    private void initSolvingUpgradeParams() {
        SolvingProcessDetailModel model = getSolvingProcessDetailModel();
        String vcSearchType = model.getVcSearchType();
        mUpgradeParams.setVcSearchType(vcSearchType);
        mUpgradeParams.setServiceId(getServiceId());
        mUpgradeParams.setWareId(model.getSkuId());
        mUpgradeParams.setOrderId(model.getOrderId());
    }

    @OnClick(R.id.container_solving_upgrade_reason)
    public void onUpgradeReasonClick() {
        // Reasons are not loaded yet or loading failed
        if (mUpgradeReasonModelList == null) {
            return;
        }
        // The wheel labels come from the reason names, and a reason whose name is empty or null
        // gets no label.
        List<String> optionsList = new ArrayList<>();
        for (SolvingUpgradeReasonModel model : mUpgradeReasonModelList) {
            String reason = model.getReasonName();
            if (!TextUtils.isEmpty(reason)) {
                optionsList.add(reason);
            }
        }
        showOptionsPopupWindow(optionsList);
    }

    /**
     * Order matters here: validate first, then copy the description into the params, then send.
     */
    @OnClick(R.id.btn_solving_upgrade_submit)
    public void onSubmitClick() {
        if (!checkParamsValidate()) {
            return;
        }
        setupSolvingUpgradeParams();
        submitUpgradeData();
    }

    /**
     * Returns false without any message if the EditText is not bound. Because the text is trimmed,
     * whitespace-only input such as "   " becomes "" and is rejected with a toast.
     */
    private boolean checkParamsValidate() {
        if (mEdDescribe == null) {
            return false;
        }

        String describe = mEdDescribe.getText().toString().trim();
        if (TextUtils.isEmpty(describe)) {
            HintUtils.showShortToast(getContext(), "请输入问题描述");
            return false;
        }

        return true;
    }

    /**
     * Reads the text a second time instead of reusing the validated value. This relies on
     * checkParamsValidate having just confirmed that the view is non-null.
     */
    private void setupSolvingUpgradeParams() {
        String describe = mEdDescribe.getText().toString().trim();
        mUpgradeParams.setUpRemark(describe);
    }

    /**
     * The detail footer gets this fragment plus five values from the host. The memo footer needs
     * only the service and application ids.
     */
    private void fetchFooterViewData() {
        mServiceOrderDetailFilterFooter.work(this, getServiceId(), getApplicationId(),
                getServiceState(), getToken(), getProductName());

        mServiceOrderMemoFilterFooter.work(getServiceId(), getApplicationId());
    }

    /**
     * Called through the proxy when request 41 is granted. ACTION_DIAL opens the dialer with the
     * number filled in but does not place the call. The resolveActivity check skips startActivity
     * when no app handles tel: URIs, and the getActivity check skips it when the fragment is
     * detached.
     */
    @PermissionGrant(41)
    public void requestCallIphonePermissionOnSuccess() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTelephoneNumber));
        if (getActivity() != null
                && intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Called through the proxy when request 41 is denied. It shows the call-phone permission
     * message.
     */
    @PermissionDenied(41)
    public void requestCameraPermissionOnFailure() {
        showPermissionDeniedDialog(getString(R.string.call_phone_permission_dialog_message));
    }

    /**
     * A failure is only logged. mUpgradeReasonModelList then stays null, and onUpgradeReasonClick
     * keeps returning early.
     */
    private void fetchUpgradeReasonInfo() {
        DataLayer.getInstance().getAfterSaleService().fetchSolvingUpgradeReasonList()
                .compose(RxJavaHelper.<SolvingUpgradeReasonListWrapper>getNetRequestTransformer(this))
                .subscribe(new Action1<SolvingUpgradeReasonListWrapper>() {
                    @Override
                    public void call(SolvingUpgradeReasonListWrapper model) {
                        bindUpgradeReasonData(model);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * On success the fragment shows a toast and asks ActivityManager to finish both the upgrade
     * screen and the process-detail screen behind it. On failure it shows the error and the form
     * stays open for another try.
     */
    private void submitUpgradeData() {
        DataLayer.getInstance().getAfterSaleService().uploadSolvingUpgrade(mUpgradeParams)
                .compose(RxJavaHelper.<String>getNetRequestTransformer(this))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String model) {
                        HintUtils.showShortToast(getContext(), "保存成功");
                        ActivityManager.getInstance().finishActivity(SolvingUpgradeActivity.class);
                        ActivityManager.getInstance().finishActivity(SolvingProcessDetailActivity.class);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        HintUtils.showErrorMessage(getContext(), throwable);
                    }
                });
    }

    /**
     * A null wrapper leaves any earlier list in place. Otherwise the list is replaced by whatever
     * getDataList returns, which may itself be null.
     */
    private void bindUpgradeReasonData(SolvingUpgradeReasonListWrapper wrapper) {
        if (wrapper == null) {
            return;
        }
        mUpgradeReasonModelList = wrapper.getDataList();
    }

    /**
     * The confirm listener is set again on every call, so it always captures the wheel that holds
     * the current data.
     */
    private void showOptionsPopupWindow(List<String> stringList) {
        PopupWindow popupWindow = getOptionsPopupWindow();
        final WheelPicker wheelPicker = (WheelPicker) mContentView.findViewById(R.id.wheel_popup_options_picker);
        wheelPicker.setData(stringList);
        TextView textViewConfirm = (TextView) mContentView.findViewById(R.id.tv_popup_options_picker_confirm);
        textViewConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounds check guards the list lookup. For example, with 3 reasons, positions
                // 0 to 2 are applied and any other position is ignored, though the popup still
                // closes.
                int currentIndex = wheelPicker.getCurrentItemPosition();
                if (currentIndex >= 0
                        && mUpgradeReasonModelList.size() > currentIndex) {
                    SolvingUpgradeReasonModel model = mUpgradeReasonModelList.get(currentIndex);
                    if (model != null) {
                        String reason = model.getReasonName();
                        String describe = model.getReasonDescribe();
                        String reasonId = model.getReasonId();
                        mTvUpgradeReason.setText(reason);
                        mTvReasonDescribe.setText(describe);
                        // Only the reason id goes into the request. The name and description are
                        // for display only.
                        mUpgradeParams.setUpReasonId(reasonId);
                    }
                }

                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });

        // Dismissing a popup that is already showing fires onDismiss, which resets alpha to 1.
        // Dimming after the dismiss keeps that reset from undoing the 0.5.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(mContainerUpgradeReason, Gravity.BOTTOM, 0, 0);
    }

    private PopupWindow getOptionsPopupWindow() {
        if (mPopupWindow == null) {
            // The popup is full width and as tall as its content, and it is shown at the bottom
            // anchored on the reason container.
            mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setOutsideTouchable(false);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Focusable lets the popup take key events such as back, which closes it.
            mPopupWindow.setFocusable(true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
            // Whichever way the popup closes (confirm, cancel or back), the window alpha returns
            // to 1.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.f);
                }
            });

            // Inflated with no parent because PopupWindow supplies its own container. This runs
            // only once, on the first call.
            mContentView = LayoutInflater.from(getContext()).inflate(R.layout.item_popup_options_picker, null);
            FrameLayout containerCancel = (FrameLayout) mContentView.findViewById(R.id.container_popup_options_picker_cancel);
            containerCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
            });

            mPopupWindow.setContentView(mContentView);
        }

        return mPopupWindow;
    }

    /**
     * Changing alpha in the window's layout params dims the whole activity window, to 0.5 while
     * the picker is shown and back to 1 afterwards. Nothing happens when the fragment has no
     * activity.
     */
    private void setBackgroundAlpha(float alpha) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            activity.getWindow().setAttributes(lp);
        }
    }

    /**
     * Any path that is not a readable file, or any compression error, aborts the whole batch with
     * a dialog before anything is uploaded. The request observables are only built in the loop and
     * nothing is sent until the merge is subscribed.
     */
    private void uploadImageForUpgrade(final BaseFragment baseFragment, List<String> data) {
        if (baseFragment == null) {
            return;
        }
        List<Observable<AfterSaleImageUploadResultModel>> imageList = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            File file = new File(data.get(i));
            if (!file.isFile() || !file.exists() || !file.canRead()) {
                baseFragment.showInfoDialog("错误", "获取图片文件失败,请稍后再试");
                return;
            }

            UploadImageForUpgradeToJDParams params = new UploadImageForUpgradeToJDParams();
            // Each image is numbered by its position in the selection as a string, for example
            // "0", "1", "2".
            params.setImageNo("" + i);

            try {
                // Base64.DEFAULT inserts line breaks into the encoded output.
                String entity = Base64.encodeToString(ImageUtil.compressImage(data.get(i), 1024), Base64.DEFAULT);
                params.setFile(entity);
            } catch (IOException e) {
                e.printStackTrace();
                baseFragment.showInfoDialog("错误", "图片解析失败,请稍后再试");
                return;
            }

            Observable<AfterSaleImageUploadResultModel> observable =
                    DataLayer.getInstance().getAfterSaleService().uploadImageForUpgradeToJD(params);
            imageList.add(observable);
        }

        // Results are collected in the order the uploads finish, which can differ from the
        // selection order.
        final List<AfterSaleImageUploadResultModel> list = new ArrayList<>();
        // mergeDelayError lets every upload finish before it reports an error, so the error
        // handler still sees the successes. For example, with 3 uploads and 1 failure, onError
        // runs with 2 models, the 2 photos are added and the dialog reports 2. If every upload
        // fails, the list is empty and the failure dialog is shown instead.
        Observable.mergeDelayError(imageList)
                .compose(RxJavaHelper.<AfterSaleImageUploadResultModel>getNetRequestTransformer(baseFragment))
                .subscribe(new Action1<AfterSaleImageUploadResultModel>() {
                    @Override
                    public void call(AfterSaleImageUploadResultModel model) {
                        list.add(model);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (list.size() == 0) {
                            baseFragment.showInfoDialog("错误", "图片上传失败,请稍后再试");
                            return;
                        }

                        uploadImageOnSuccess(list);
                        baseFragment.showInfoDialog("成功", "成功上传图片" + list.size() + "张");
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        uploadImageOnSuccess(list);
                        baseFragment.showInfoDialog("成功", "成功上传图片" + list.size() + "张");
                    }
                });
    }

    private void uploadImageOnSuccess(List<AfterSaleImageUploadResultModel> list) {
        // Sorts with the result model's own compareTo, because the merged uploads can complete in
        // any order.
        Collections.sort(list);

        for (int i = 0; i < list.size(); i++) {
            String smallResUrl = list.get(i).getImgSmallUrl();
            String largeResUrl = list.get(i).getImgLargeUrl();
            // The recycler may be unbound by the time a late upload finishes. In that case the
            // URLs are still recorded in the params.
            if (mRecyclerUpgrade != null) {
                mRecyclerUpgrade.addNewPhotoData(new SelectPhotoRecyclerView.PhotoEntity(smallResUrl, largeResUrl));
            }
        }

        List<String> imageUrlList = new ArrayList<>();
        if (mUpgradeParams.getFilePathList() != null) {
            imageUrlList.addAll(mUpgradeParams.getFilePathList());
        }
        // Only the small URLs go into the request. The large URLs are used only to display the
        // photos in the recycler.
        for (AfterSaleImageUploadResultModel model : list) {
            imageUrlList.add(model.getImgSmallUrl());
        }
        // Keeps the URLs from earlier batches and appends this batch's small URLs.
        mUpgradeParams.setFilePathList(imageUrlList);
    }

    /**
     * The photo leaves the recycler only after its small URL has been removed from the request
     * list. If the URL is not in the list, the photo stays on screen. List.remove(Object) drops
     * only the first match, so a duplicated URL removes one copy.
     */
    public void deleteUpgradePhoto(SelectPhotoRecyclerView.PhotoEntity photoEntity) {
        if (photoEntity == null) {
            return;
        }

        String smallUrl = photoEntity.getSmallResUrl();
        List<String> smallResUrlList = mUpgradeParams.getFilePathList();
        if (smallResUrlList == null
                || !smallResUrlList.contains(smallUrl)) {
            return;
        }

        boolean removeState = smallResUrlList.remove(smallUrl);
        if (removeState) {
            mRecyclerUpgrade.removePhotoData(photoEntity);
        }
    }

    /**
     * Forwards every result to the photo recycler, whatever the request code, since the recycler
     * was handed this fragment in initRecyclerPhoto.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mRecyclerUpgrade.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This and the next four getters return "" when the host is not SolvingUpgradeActivity. That
     * includes a detached fragment, because instanceof on null is false.
     */
    private String getApplicationId() {
        if (getActivity() instanceof SolvingUpgradeActivity) {
            SolvingUpgradeActivity createActivity = (SolvingUpgradeActivity) getActivity();
            return createActivity.getApplicationId();
        }

        return "";
    }

    private String getServiceId() {
        if (getActivity() instanceof SolvingUpgradeActivity) {
            SolvingUpgradeActivity createActivity = (SolvingUpgradeActivity) getActivity();
            return createActivity.getServiceId();
        }

        return "";
    }

    private String getServiceState() {
        if (getActivity() instanceof SolvingUpgradeActivity) {
            SolvingUpgradeActivity createActivity = (SolvingUpgradeActivity) getActivity();
            return createActivity.getServiceState();
        }

        return "";
    }

    private String getToken() {
        if (getActivity() instanceof SolvingUpgradeActivity) {
            SolvingUpgradeActivity createActivity = (SolvingUpgradeActivity) getActivity();
            return createActivity.getToken();
        }

        return "";
    }

    private String getProductName() {
        if (getActivity() instanceof SolvingUpgradeActivity) {
            SolvingUpgradeActivity createActivity = (SolvingUpgradeActivity) getActivity();
            return createActivity.getProductName();
        }

        return "";
    }

    /**
     * Returns a new empty model instead of null, so the getters called on it in
     * initSolvingUpgradeParams do not throw a NullPointerException.
     */
    private SolvingProcessDetailModel getSolvingProcessDetailModel() {
        if (getActivity() instanceof SolvingUpgradeActivity) {
            SolvingUpgradeActivity createActivity = (SolvingUpgradeActivity) getActivity();
            return createActivity.getSolvingProcessDetailModel();
        }

        return new SolvingProcessDetailModel();
    }
}
