/*
 * Shows the vendor's profile fields and avatar, and lets the user replace the avatar. The fields
 * are first bound from the model held by UserInfoActivity; onLoading then requests a fresh model,
 * fills a missing pin or account from the login helper, stores it with the home service and
 * rebinds if it differs. Tapping the avatar opens an album picker with cropping under request code
 * 123. onActivityResult compresses the cropped image, encodes it as Base64 and uploads it, then
 * displays the returned URL and sends it as an UpdateAvatarEvent.
 */
package com.jd.jdmerchants.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.ImageUtil;
import com.jd.framework.utils.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.UpdateAvatarEvent;
import com.jd.jdmerchants.model.requestparams.main.AvatarParams;
import com.jd.jdmerchants.model.response.main.listwrapper.AvatarListWrapper;
import com.jd.jdmerchants.model.response.main.model.VendorInfoModel;
import com.jd.jdmerchants.utils.HintUtils;
import com.jd.jdmerchants.utils.ImageLoader;
import com.lidong.photopicker.utils.PhotoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import rx.functions.Action1;

/**
 * 个人信息
 *
 */

public class UserInfoFragment extends BaseAsyncFragment {

    private static final String TAG = "UserInfoFragment";

    @BindView(R.id.circle_info_head_portrait)
    CircleImageView mCirclePortrait;

    @BindView(R.id.tv_vendor_no)
    TextView mTvVendorNo;

    @BindView(R.id.tv_vendor_info)
    TextView mTvVendorInfo;

    @BindView(R.id.tv_vendor_mail)
    TextView mTvVendorMail;

    @BindView(R.id.tv_vendor_type)
    TextView mTvVendorType;

    @BindView(R.id.tv_vendor_brand)
    TextView mTvVendorBrand;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected void onLoading() {
        fetchData();
    }

    @Override
    protected void initInternal(View contentView, Bundle savedInstanceState) {
        // Binds whatever model the host holds; bindData ignores null, so a launch without a model
        // leaves the views as inflated until fetchData returns.
        bindData(getVendorInfoModel());
    }

    private void fetchData() {
        DataLayer.getInstance().getHomeService()
                .fetchVendorInfo()
                .compose(RxJavaHelper.<VendorInfoModel>getNetRequestTransformer(this))
                .subscribe(new Action1<VendorInfoModel>() {
                    @Override
                    public void call(VendorInfoModel model) {
                        // A null model gets an error view, like a thrown error but with a
                        // different message.
                        if (model != null) {
                            // 保存数据--为了供应商编号和账户名
                            if (TextUtils.isEmpty(model.getUserPin())) {
                                // A blank pin or account from the server is replaced with the
                                // logged-in user's value before the model is stored.
                                model.setUserPin(GlobalConfig.getInstance().getLoginHelper().getPin());
                            }
                            if (TextUtils.isEmpty(model.getUserAccount())) {
                                model.setUserAccount(GlobalConfig.getInstance().getLoginHelper().getUserAccount());
                            }
                            DataLayer.getInstance().getHomeService().setCurrentVendorInfo(model);
                            // The comparison uses getVendorInfoModel(), which returns the intent's
                            // model (or a new empty one outside UserInfoActivity), not the model
                            // stored above, so each load compares against that same starting
                            // model.
                            VendorInfoModel old = getVendorInfoModel();
                            // The view is rebound when no previous model exists or it differs.
                            if (old == null || !old.equals(model)) {
                                bindData(model);
                            }
                        } else {
                            showErrorViewWithMask("获取供应商品牌信息失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        showErrorViewWithMask("获取供应商品牌信息异常，请检查网络");
                    }
                });
    }

    private void bindData(VendorInfoModel model) {
        if (model == null) {
            return;
        }
        String portrait = model.getAvatarUrl();
        String vendorNo = model.getVendorNo();
        String vendorInfo = model.getVendorInfo();
        String vendorMail = model.getVendorMail();
        String vendorType = model.getVendorType();
        String vendorBrand = model.getVendorBrand();
        ImageLoader.display(getContext(), portrait, mCirclePortrait);
        // Every text field is set from the model, so a new model replaces all the values shown
        // before.
        mTvVendorNo.setText(vendorNo);
        mTvVendorInfo.setText(vendorInfo);
        mTvVendorMail.setText(vendorMail);
        mTvVendorType.setText(vendorType);
        mTvVendorBrand.setText(vendorBrand);
    }

    @OnClick(R.id.circle_info_head_portrait)
    public void onPortraitClick(View view) {
        openAlbums();
    }

    /**
     * Request code 123 must match the check in onActivityResult.
     */
    public void openAlbums() {
        // 打开相册
        PhotoUtils.openAlbumsToClip(this, 123);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 123 is handled; the cropped image's Uri is
        // read from the "output" extra.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 123) {
                Uri clipUri = data.getParcelableExtra("output");
                // 上传剪切的图片
                uploadAvatarImage(clipUri);
            }
        }
    }

    private void uploadAvatarImage(Uri uri) {
        // A null Uri skips the upload entirely.
        if (uri != null) {
            Bitmap bm = PhotoUtils.getBitmapFromUri(getContext(), uri);
            submitAvatar(bm);
        }
    }

    private void submitAvatar(final Bitmap bitmap) {
        final AvatarParams params = new AvatarParams();
        // 1. 先压缩图片
        // 2. 上传图片 Base64
        try {
            // On IOException the file field stays unset and the request is still sent.
            byte[] compressedBytes = ImageUtil.compressImage(bitmap, 512);
            String compressedPass = Base64.encodeToString(compressedBytes, Base64.DEFAULT);
            params.setFile(compressedPass);
        } catch (IOException e) {
            e.printStackTrace();
        }
        DataLayer.getInstance().getHomeService()
                .submitUserAvatar(params)
                .compose(RxJavaHelper.<AvatarListWrapper>getNetRequestTransformer(this))
                .subscribe(new Action1<AvatarListWrapper>() {
                    @Override
                    public void call(AvatarListWrapper listWrapper) {
                        // The avatar is redrawn from the returned URL at 160 by 160, and the URL
                        // is sent on the framework RxBus as an UpdateAvatarEvent.
                        if (listWrapper != null) {
                            String url = listWrapper.getImgurl();
                            ImageLoader.display(getContext(), url, mCirclePortrait, 160, 160);
                            RxBus.getInstance().send(new UpdateAvatarEvent(url));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // A failed upload only shows a short toast, and the current avatar stays
                        // as it was.
                        HintUtils.showShortToast(getContext(), "更换失败");
                    }
                });
    }

    private VendorInfoModel getVendorInfoModel() {
        // Outside UserInfoActivity this returns a new empty model instead of null, so callers
        // always get an object.
        if (getActivity() instanceof UserInfoActivity) {
            return ((UserInfoActivity) getActivity()).getVendorInfoModel();
        }
        return new VendorInfoModel();
    }
}
