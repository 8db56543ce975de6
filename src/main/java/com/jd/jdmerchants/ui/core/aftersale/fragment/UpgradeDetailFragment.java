/*
 * Shows the detail of an upgrade request on an after-sale service order. On loading it starts two
 * independent fetches: the upgrade detail, and the detail footer's own service order request. When
 * the upgrade detail arrives, the fragment fills the text views, builds two image strips and hands
 * ids to the detail footer, and only then starts the memo footer's fetch. Ids and tokens are read
 * from the hosting UpgradeDetailActivity, falling back to empty strings or empty params. A phone
 * tap in the detail footer stores the number and requests call permission under code 41. Tapping
 * the expand area animates a cover's top margin and the section's alpha.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.view.HorizontalListView.HorizontalListView;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.adapter.aftersale.UpgradeImageDescAdapter;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchServiceOrderDetailParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchUpgradeDetailParams;
import com.jd.jdmerchants.model.response.aftersale.model.UpgradeDetailModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.UpgradeDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderDetailFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderMemoFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.interfaces.OnIphoneClickListener;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.FooterMode;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class UpgradeDetailFragment extends BaseAsyncFragment {

    /** Stored as the clicked view's tag: the action the next click performs. */
    private enum ReviewRemarkShowType {
        EXPAND, COLLAPSE
    }

    @BindView(R.id.tv_upgrade_detail_service_id)
    TextView mTvServiceId;
    @BindView(R.id.tv_upgrade_detail_order_id)
    TextView mTvOrderId;
    @BindView(R.id.tv_upgrade_detail_skuname)
    TextView mTvSkuname;
    @BindView(R.id.tv_upgrade_detail_skuid)
    TextView mTvSkuid;
    @BindView(R.id.tv_upgrade_detail_source)
    TextView mTvSource;
    @BindView(R.id.tv_upgrade_detail_reason)
    TextView mTvReason;
    @BindView(R.id.tv_upgrade_detail_stage)
    TextView mTvStage;
    @BindView(R.id.tv_upgrade_detail_state)
    TextView mTvState;
    @BindView(R.id.tv_upgrade_detail_jdremark)
    TextView mTvJdremare;
    @BindView(R.id.tv_upgrade_detail_blame)
    TextView mTvBlame;
    @BindView(R.id.tv_upgrade_detail_name)
    TextView mTvName;
    @BindView(R.id.tv_upgrade_detail_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_upgrade_detail_account)
    TextView mTvAccount;
    @BindView(R.id.tv_upgrade_detail_vendordesc)
    TextView mTvVendorDesc;
    @BindView(R.id.tv_upgrade_detail_mess)
    TextView mTvMess;
    @BindView(R.id.tv_upgrade_detail_desc)
    TextView mTvDesc;
    @BindView(R.id.lv_image)
    HorizontalListView lvImage;
    @BindView(R.id.lv_customer_image)
    HorizontalListView lvCustomerImage;
    @BindView(R.id.linear_upgrade_detail_expand)
    LinearLayout mLinearExpand;
    @BindView(R.id.linear_upgrade_detail_cover)
    LinearLayout mLinearReviewCover;
    @BindView(R.id.tv_upgrade_detail_indicator)
    TextView mTvOperate;
    @BindView(com.jd.jdmerchants.online.R.id.include_filter_bar)
    SpinnerLayout mFilterBar;
    @BindView(R.id.container_upgrade_detail_indicator)
    FrameLayout mContainer;
    @BindView(com.jd.jdmerchants.online.R.id.include_filter_footer_service_order_memo)
    ServiceOrderMemoFilterFooter mServiceOrderMemoFilterFooter;
    @BindView(com.jd.jdmerchants.online.R.id.include_filter_footer_service_order_detail)
    ServiceOrderDetailFilterFooter mServiceOrderDetailFilterFooter;
    private MaterialDialog mLoadingDialog;
    /**
     * Length of the cover's margin animation in milliseconds, the unit ValueAnimator.setDuration
     * takes.
     */
    private static final int MOVE_DURATION = 260;
    /**
     * Created once in the constructor and unsubscribed in onDestroyView.
     */
    private CompositeSubscription mCompositeSubscription;
    private static final String TAG = "UpgradeDetail";
    private Dialog mDialog;
    /**
     * Feeds lvImage from picAddress/bigPicAddress; mCustomerAdapter below feeds lvCustomerImage
     * from the customer address pair.
     */
    UpgradeImageDescAdapter mAdapter;
    UpgradeImageDescAdapter mCustomerAdapter;
    /**
     * Last successful upgrade detail response; getApplicationId falls back to it when the activity
     * has no application id.
     */
    private UpgradeDetailModel mUpgradeDetailModel;

    public UpgradeDetailFragment() {
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_upgrade_detail;
    }

    /**
     * The memo fetch is not started here: it runs from the upgrade detail success callback, so by
     * then getApplicationId can fall back to the loaded model.
     */
    @Override
    protected void onLoading() {
        fetchPendingDetailInfo();
        fetchServiceOrderDetailData();
    }

    @Override
    protected void initInternal(View rootView, Bundle savedInstanceState) {
        mAdapter = new UpgradeImageDescAdapter();
        // Each adapter receives this fragment before being attached to its strip.
        mAdapter.setFragment(this);
        lvImage.setAdapter(mAdapter);
        mCustomerAdapter = new UpgradeImageDescAdapter();
        mCustomerAdapter.setFragment(this);
        lvCustomerImage.setAdapter(mCustomerAdapter);
        initFilterBarLayout();
        mServiceOrderDetailFilterFooter.setOnIphoneClickListener(new OnIphoneClickListener() {
            @Override
            public void onClick(@NotNull String telephoneNumber) {
                // The number is stored before permission is requested because
                // requestCallIphonePermissionOnSuccess reads mTelephoneNumber when the grant comes
                // back.
                mServiceOrderDetailFilterFooter.submitPhoneNumber(UpgradeDetailFragment.this, telephoneNumber);
                mTelephoneNumber = telephoneNumber;
                // Code 41 must match @PermissionGrant(41), @PermissionDenied(41) and the proxy's
                // switch, or the result reaches neither handler.
                MPermissions.requestPermissions(UpgradeDetailFragment.this, 41, "android.permission.CALL_PHONE");
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Ends whatever the composite holds when the view goes away.
        super.onDestroyView(); if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private void initFilterBarLayout() {
        // Detail footer at index 0 and memo footer at index 1, both using translate mode; a touch
        // outside closes the open footer.
        mFilterBar.addFooterView(0, mServiceOrderDetailFilterFooter, FooterMode.MODE_TRANSLATE);
        mFilterBar.addFooterView(1, mServiceOrderMemoFilterFooter, FooterMode.MODE_TRANSLATE);
        mFilterBar.setCanceledOnTouchOutside(true);
    }

    private void fetchPendingDetailInfo() {
        FetchUpgradeDetailParams fetchUpgradeDetailParams = getRequestedParams();
        // On success the response is stored, bound, and then triggers the memo fetch; on error
        // only the stack trace is printed, so the views keep their layout values and the memo
        // footer never loads.
        DataLayer.getInstance().getAfterSaleService().fetchUpgradeDetailInfo(fetchUpgradeDetailParams)
                .compose(RxJavaHelper.<UpgradeDetailModel>getNetRequestTransformer(this))
                .subscribe(new Action1<UpgradeDetailModel>() {
                    @Override
                    public void call(UpgradeDetailModel model) {
                        mUpgradeDetailModel = model;
                        bindData(model);
                        fetchServiceOrderMemoData();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

    }

    private FetchUpgradeDetailParams getRequestedParams() {
        // A null activity also fails instanceof, so a detached fragment gets the no-argument
        // params.
        if (getActivity() instanceof UpgradeDetailActivity) {
            UpgradeDetailActivity upgradeDetailActivity = (UpgradeDetailActivity) getActivity();
            String serviceId = upgradeDetailActivity.getServiceId();
            String token = upgradeDetailActivity.getToken();
            String upgradeId = upgradeDetailActivity.getUpgradeId();
            String upgradeToken = upgradeDetailActivity.getUpgradeToken();
            return new FetchUpgradeDetailParams(serviceId, token, upgradeId, upgradeToken);
        }
        return new FetchUpgradeDetailParams();
    }

    private void bindData(UpgradeDetailModel model) {
        // A null model leaves every view and footer untouched.
        if (model == null) {
            return;
        }
        String applicationId = model.getApplicationId();
        String serviceId = model.getServiceId();
        String skuId = model.getSkuId();
        String orderId = model.getOrderId();
        String skuName = model.getSkuName();
        String source = model.getSource();
        String reason = model.getReason();
        String stage = model.getStage();
        String state = model.getState();
        String jdremarke = model.getJdremarke();
        String blame = model.getBlame();
        String customerName = model.getCustomerName();
        String customerPhone = model.getCustomerPhone();
        String customerAccount = model.getCustomerAccount();
        String vendorDesc = model.getVendorDesc();
        String jdMess = model.getJdMess();
        String customerDesc = model.getCustomerDesc();
        String picAddress = model.getPicAddress();
        String customerPicAddress = model.getCustomerPicAddress();
        String bigPicAddress = model.getBigPicAddress();
        String customerBigPicAddress = model.getCustomerBigPicAddress();

        // A null field clears its TextView, since setText(null) shows empty text.
        mTvServiceId.setText(serviceId);
        mTvOrderId.setText(orderId);
        mTvSkuname.setText(skuName);
        mTvSkuid.setText(skuId);
        mTvSource.setText(source);
        mTvReason.setText(reason);
        mTvStage.setText(stage);
        mTvState.setText(state);
        mTvJdremare.setText(jdremarke);
        mTvBlame.setText(blame);
        mTvName.setText(customerName);
        mTvPhone.setText(customerPhone);
        mTvAccount.setText(customerAccount);
        mTvVendorDesc.setText(vendorDesc);
        mTvMess.setText(jdMess);
        mTvDesc.setText(customerDesc);

        // Null or empty address string hides the strip and keeps the adapter's previous data.
        if (picAddress != null && !picAddress.equals("")) {
            lvImage.setVisibility(View.VISIBLE);
            List<UpgradeDetailModel.UpgradeDetailImgModel> dataModels = new ArrayList<>();
            // Addresses are comma separated and paired by index with the big-image list, falling
            // back to the thumbnail itself. Example: "a,b,c" with "A,B" gives a→A, b→B, c→c.
            // Java's split drops trailing empty entries, so "a,b," yields two items, while "a,,b"
            // yields an empty middle one.
            String[] imgAddresses = picAddress.split(",");
            String[] bigImgAddresses = null;
            if(bigPicAddress != null && !bigPicAddress.equals("")) {
                bigImgAddresses = bigPicAddress.split(",");
            }
            for (int i = 0; i < imgAddresses.length; i++) {
                UpgradeDetailModel.UpgradeDetailImgModel imgModel = new UpgradeDetailModel.UpgradeDetailImgModel();
                imgModel.setImgAddress(imgAddresses[i]);
                // Without a big-image list every entry uses its own thumbnail address for the
                // large view.
                if(bigImgAddresses != null) {
                    if(i < bigImgAddresses.length) {
                        imgModel.setBigImgPicAddress(bigImgAddresses[i]);
                    }else {
                        imgModel.setBigImgPicAddress(imgAddresses[i]);
                    }
                }else {
                    imgModel.setBigImgPicAddress(imgAddresses[i]);
                }
                dataModels.add(imgModel);
            }
            mAdapter.setData(dataModels);
        } else {
            lvImage.setVisibility(View.GONE);
        }

        // Same pairing as above, for the customer's images.
        if (customerPicAddress != null && !customerPicAddress.equals("")) {
            lvCustomerImage.setVisibility(View.VISIBLE);
            List<UpgradeDetailModel.UpgradeDetailImgModel> dataModels = new ArrayList<>();
            String[] imgAddresses = customerPicAddress.split(",");
            String[] bigImgAddresses = null;
            if(customerBigPicAddress != null && !customerBigPicAddress.equals("")) {
                bigImgAddresses = customerBigPicAddress.split(",");
            }
            for (int i = 0; i < imgAddresses.length; i++) {
                UpgradeDetailModel.UpgradeDetailImgModel imgModel = new UpgradeDetailModel.UpgradeDetailImgModel();
                imgModel.setImgAddress(imgAddresses[i]);
                if(bigImgAddresses != null) {
                    if(i < bigImgAddresses.length) {
                        imgModel.setBigImgPicAddress(bigImgAddresses[i]);
                    }else {
                        imgModel.setBigImgPicAddress(imgAddresses[i]);
                    }
                }else {
                    imgModel.setBigImgPicAddress(imgAddresses[i]);
                }
                dataModels.add(imgModel);
            }
            mCustomerAdapter.setData(dataModels);
        } else {
            lvCustomerImage.setVisibility(View.GONE);
        }

        // Uses serviceId and applicationId from the response but service state, token and product
        // name from the hosting activity, which are empty strings outside UpgradeDetailActivity.
        mServiceOrderDetailFilterFooter.work(this, serviceId, applicationId, getServiceState(), getToken(), getProductName());
    }

    /**
     * Written by the footer phone click listener, read by the grant handler.
     */
    private String mTelephoneNumber;

    private void fetchServiceOrderDetailData() {
        FetchServiceOrderDetailParams fetchServiceOrderDetailParams = getFetchServiceOrderDetailParams();
        // Uses the params overload of work, separate from the id-based call in bindData; this one
        // runs immediately on loading.
        mServiceOrderDetailFilterFooter.work(this, fetchServiceOrderDetailParams, getProductName());
    }

    /**
     * Reached through the proxy's grant for code 41.
     */
    @PermissionGrant(41)
    public void requestCallIphonePermissionOnSuccess() {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call
        // itself.
        Intent intentDial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTelephoneNumber));
        if (this.getActivity() != null) {
            // resolveActivity returns null when no app handles the dial intent; the check avoids
            // ActivityNotFoundException and simply does nothing.
            if (intentDial.resolveActivity(this.getActivity().getPackageManager()) != null) {
                startActivity(intentDial);
            }
        }
    }

    /**
     * Reached through the proxy's denied branch for code 41; shows the call-phone permission
     * message.
     */
    @PermissionDenied(41)
    public void requestCameraPermissionOnFailure() {
        showPermissionDeniedDialog(getString(R.string.call_phone_permission_dialog_message));
    }

    private FetchServiceOrderDetailParams getFetchServiceOrderDetailParams() {
        FetchServiceOrderDetailParams fetchServiceOrderDetailParams = new FetchServiceOrderDetailParams();
        // Outside UpgradeDetailActivity the params keep their default field values.
        if (getActivity() instanceof UpgradeDetailActivity) {
            UpgradeDetailActivity upgradeDetailActivity = (UpgradeDetailActivity) getActivity();
            String serviceId = upgradeDetailActivity.getServiceId();
            String applyId = upgradeDetailActivity.getApplicationId();
            String serviceState = upgradeDetailActivity.getServiceState();
            String token = upgradeDetailActivity.getToken();
            fetchServiceOrderDetailParams.setServiceid(serviceId);
            fetchServiceOrderDetailParams.setApplicationid(applyId);
            fetchServiceOrderDetailParams.setServicestate(serviceState);
            fetchServiceOrderDetailParams.setToken(token);
        }
        return fetchServiceOrderDetailParams;
    }

    /**
     * Runs only after a successful upgrade detail fetch, so getApplicationId may use the loaded
     * model when the activity has no id.
     */
    private void fetchServiceOrderMemoData() {
        mServiceOrderMemoFilterFooter.work(getServiceId(), getApplicationId());
    }

    @OnClick(R.id.linear_upgrade_detail_expand)
    public void onOperateClick(final View v) {
        // Height is 0 before layout or while the section is gone, and then the tap does nothing.
        int viewHeight = mLinearExpand.getHeight();
        if (viewHeight <= 0) {
            return;
        }
        getReviewAnimator(v, viewHeight).start();
    }

    @NonNull
    private AnimatorSet getReviewAnimator(final View v, int viewHeight) {
        ValueAnimator heightAnim;
        ObjectAnimator alphaAnim;
        Object object = v.getTag();
        if (object instanceof ReviewRemarkShowType) {
            ReviewRemarkShowType showType = (ReviewRemarkShowType) object;
            switch (showType) {
                case EXPAND:
                    heightAnim = ValueAnimator.ofInt(0, viewHeight);
                    DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
                    heightAnim.setInterpolator(decelerateInterpolator);
                    // The label changes when the animator is built, before it runs, not when it
                    // ends.
                    mTvOperate.setText("点击收起");
                    alphaAnim = ObjectAnimator.ofFloat(mLinearExpand, "alpha", 0.0f, 1.0f);
                    alphaAnim.setInterpolator(decelerateInterpolator);
                    break;

                default:
                    heightAnim = ValueAnimator.ofInt(viewHeight, 0);
                    AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
                    heightAnim.setInterpolator(accelerateInterpolator);
                    mTvOperate.setText("点击查看更多");
                    alphaAnim = ObjectAnimator.ofFloat(mLinearExpand, "alpha", 1.0f, 0.0f);
                    alphaAnim.setInterpolator(accelerateInterpolator);
                    break;
            }
        } else {
            heightAnim = ValueAnimator.ofInt(0, viewHeight);
            DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
            heightAnim.setInterpolator(decelerateInterpolator);
            alphaAnim = ObjectAnimator.ofFloat(mLinearExpand, "alpha", 0.0f, 1.0f);
            mTvOperate.setText("点击收起");
            alphaAnim.setInterpolator(decelerateInterpolator);
        }
        // Only the height animator gets MOVE_DURATION; the alpha animator keeps ValueAnimator's
        // default duration because the set itself has none.
        heightAnim.setDuration(MOVE_DURATION);
        // The cast requires the cover's parent to hand out MarginLayoutParams; any other type
        // throws ClassCastException here.
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLinearReviewCover
                .getLayoutParams();

        // The tag flips only when the height animation ends, so a tap during a running animation
        // reads the old tag and replays the same direction.
        heightAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Object object = v.getTag();
                if (object instanceof ReviewRemarkShowType) {
                    ReviewRemarkShowType showType = (ReviewRemarkShowType) object;
                    switch (showType) {
                        case EXPAND:
                            v.setTag(ReviewRemarkShowType.COLLAPSE);
                            break;

                        case COLLAPSE:
                        default:
                            v.setTag(ReviewRemarkShowType.EXPAND);
                            break;
                    }
                } else {
                    // An untagged view was just expanded, so its next tap must collapse.
                    v.setTag(ReviewRemarkShowType.COLLAPSE);
                }
            }
        });
        heightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated value as the top margin and reassigns the params
                // so the layout is requested again.
                layoutParams.topMargin = (int) animation.getAnimatedValue();
                mLinearReviewCover.setLayoutParams(layoutParams);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        // play().with() starts both animators together.
        animatorSet.play(heightAnim).with(alphaAnim);
        return animatorSet;
    }

    /**
     * Previews a single image at index 0 with deletion disabled. It needs an attached activity,
     * since getActivity() is dereferenced, and the result with code 1004 goes to the activity, not
     * to this fragment.
     */
    public void onImageShowClicked(String imgAddress) {
        PhotoPreviewIntent intent = new PhotoPreviewIntent(getActivity());
        ArrayList<String> list = new ArrayList<>();
        list.add(imgAddress);
        intent.setCurrentItem(0);
        intent.setPhotoPaths(list);
        intent.setIsCanDelete(false);
        getActivity().startActivityForResult(intent, 1004);
    }

    /**
     * This and the three helpers below return "" when the fragment is detached or hosted by
     * another activity.
     */
    private String getProductName() {
        if (getActivity() instanceof UpgradeDetailActivity) {
            return ((UpgradeDetailActivity) getActivity()).getProductName();
        }
        return "";
    }

    private String getToken() {
        if (getActivity() instanceof UpgradeDetailActivity) {
            return ((UpgradeDetailActivity) getActivity()).getToken();
        }
        return "";
    }

    private String getServiceState() {
        if (getActivity() instanceof UpgradeDetailActivity) {
            return ((UpgradeDetailActivity) getActivity()).getServiceState();
        }
        return "";
    }

    private String getServiceId() {
        if (getActivity() instanceof UpgradeDetailActivity) {
            return ((UpgradeDetailActivity) getActivity()).getServiceId();
        }
        return "";
    }

    /**
     * Prefers the activity's non-empty id, then the loaded response's id, then "". Example:
     * activity id "" with a model holding "A1" returns "A1"; before any response arrives it
     * returns "".
     */
    private String getApplicationId() {
        if (getActivity() instanceof UpgradeDetailActivity) {
            String applicationId = ((UpgradeDetailActivity) getActivity()).getApplicationId();
            if (!TextUtils.isEmpty(applicationId)) {
                return applicationId;
            }
        }
        if (mUpgradeDetailModel != null) {
            return mUpgradeDetailModel.getApplicationId();
        }
        return "";
    }
}
