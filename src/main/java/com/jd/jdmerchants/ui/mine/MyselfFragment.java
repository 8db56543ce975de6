/*
 * Runs the personal page. On load it fetches the vendor profile from the home service, fills a
 * missing pin and account from the login helper, and stores the model both here and back in the
 * home service. It then shows the avatar, vendor number and vendor info. The portrait, email and
 * feedback handlers act only after that model arrives; help and privacy open fixed web pages, and
 * settings opens MineSettingActivity. An RxBus subscription made in initInternal refreshes the
 * avatar on UpdateAvatarEvent and is released in onDestroyView.
 */
package com.jd.jdmerchants.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.UpdateAvatarEvent;
import com.jd.jdmerchants.model.response.main.model.VendorInfoModel;
import com.jd.jdmerchants.ui.common.Navigator;
import com.jd.jdmerchants.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 我的
 */


public class MyselfFragment extends BaseAsyncFragment {
	private static final String TAG = "MyselfFragment";


	@BindView(R.id.circle_mine_header_portrait)
	CircleImageView mCirclePortrait;


	@BindView(R.id.container_mine_email)
	RelativeLayout mContainerEmail;

	@BindView(R.id.container_mine_feedback)
	RelativeLayout mContainerFeedback;

	@BindView(R.id.container_mine_privacy)
	RelativeLayout mContainerPrivacy;

	@BindView(R.id.container_mine_setting)
	RelativeLayout mContainerSetting;

	@BindView(R.id.tv_vendor_info)
	TextView tvVendorInfo;
	@BindView(R.id.container_vendor_no)
	FrameLayout mContainerVendorNo;
	@BindView(R.id.tv_vendor_no)
	TextView tvVendorNo;

	private Subscription mSubscription;
	/**
	 * Last fetched profile. It stays null until fetchData receives a model, and until then the
	 * portrait, email and feedback taps do nothing.
	 */
	private VendorInfoModel mVendorInfoModel;

	@Override
	protected void onLoading() {
		fetchData();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_myself;
	}

	@Override
	protected void initInternal(View rootView, Bundle savedInstanceState) {
		mSubscription = RxBus.getInstance().toSubscription(UpdateAvatarEvent.class, new Action1<UpdateAvatarEvent>() {
			@Override
			public void call(UpdateAvatarEvent updateAvatarEvent) {
				if (updateAvatarEvent != null) {
					String avatarUrl = updateAvatarEvent.getAvatarUrl();
					// Reloads the portrait at 180 by 180, the same size fetchData uses.
					ImageLoader.display(getContext(), avatarUrl, mCirclePortrait, 180, 180);
				}
			}
		});
	}

	@OnClick(R.id.circle_mine_header_portrait)
	public void onPortraitClick(View view) {
		if (mVendorInfoModel != null) {
			Bundle bundle = new Bundle();
			// The profile is passed to UserInfoActivity as a Serializable under this key.
			bundle.putSerializable("key_intent_vendor_info_model", mVendorInfoModel);
			ActivityManager.getInstance().startActivity(getContext(), UserInfoActivity.class, bundle);
		}
	}

	@OnClick(R.id.container_mine_email)
	public void onEmailClick(View view) {
		if (mVendorInfoModel != null) {
			shareToMail(mVendorInfoModel.getSuggestionToMail());
		}
	}

	@OnClick(R.id.container_mine_feedback)
	public void onFeedback(View view) {
		if (mVendorInfoModel != null) {

			String feedbackLaunchUrl = mVendorInfoModel.getFeedbackLaunchUrl();
			// A non-empty feedback URL from the profile takes priority; otherwise the native
			// SuggestionFeedbackActivity opens.
			if (!TextUtils.isEmpty(feedbackLaunchUrl)) {
				Navigator.toWebActivity(getBaseActivity(), feedbackLaunchUrl, "意见反馈");
			} else {
				ActivityManager.getInstance()
						.startActivity(getBaseActivity(), SuggestionFeedbackActivity.class);
			}
		}
	}

	@OnClick(R.id.container_mine_help)
	public void onHelpCenter() {
		//jump h5
		Navigator.toWebActivity(getBaseActivity(), "https://help.merchant.example/html/help/page.html", "帮助中心");
	}

	@OnClick(R.id.container_mine_privacy)
	public void onPrivacyClick() {
		Navigator.toWebActivity(getBaseActivity(), "https://policy.merchant.example/help/app/private_policy.html", "商家隐私政策");
	}

	@OnClick(R.id.container_mine_setting)
	public void onSettingClick(View view) {
		ActivityManager.getInstance().startActivity(getBaseActivity(), MineSettingActivity.class);
	}

	public void fetchData() {
		final Observable<VendorInfoModel> vendorInfoModelObservable = DataLayer.getInstance()
				.getHomeService().fetchVendorInfo();
		vendorInfoModelObservable
				.compose(RxJavaHelper.getNetRequestTransformer(this))
				.subscribe(new Action1<VendorInfoModel>() {
					@Override
					public void call(VendorInfoModel model) {
						if (model != null) {
							mVendorInfoModel = model;

							// An empty pin or account is filled from the login helper before
							// setCurrentVendorInfo shares the model, so the stored copy includes
							// them.
							if (TextUtils.isEmpty(model.getUserPin())) {
								model.setUserPin(GlobalConfig.getInstance().getLoginHelper().getPin());
							}

							if(TextUtils.isEmpty(model.getUserAccount())){
								model.setUserAccount(GlobalConfig.getInstance().getLoginHelper().getUserAccount());
							}

							DataLayer.getInstance()
									.getHomeService()
									.setCurrentVendorInfo(model);

							ImageLoader.display(getContext(), model.getAvatarUrl(), mCirclePortrait, 180, 180);

							String vendorNo = model.getVendorNo();

							// The vendor number row is hidden when the value is null or empty.
							if(TextUtils.isEmpty(vendorNo)){
								mContainerVendorNo.setVisibility(View.GONE);
							}else {
								mContainerVendorNo.setVisibility(View.VISIBLE);
								tvVendorNo.setText(vendorNo);
							}

							tvVendorInfo.setText(model.getVendorInfo());
						} else {
							// A null model shows an error, while a failed request only prints the
							// stack trace.
							showErrorViewWithMask("获取供应商品牌信息失败");
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						throwable.printStackTrace();
					}
				});
	}

	/**
	 * Opens a mail chooser addressed to a single recipient, using ACTION_SENDTO with a bare
	 * mailto: URI. The chooser starts only if some app resolves the intent, and any exception is
	 * printed instead of thrown.
	 */
	private void shareToMail(String address) {

		String[] addresses = {address};
		Uri uri = Uri.parse("mailto:");
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		intent.putExtra(Intent.EXTRA_EMAIL, addresses);

		try {
			if (intent.resolveActivity(getBaseActivity().getPackageManager()) != null) {
				startActivity(Intent.createChooser(intent, "选择邮箱"));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the subscription made in initInternal, so avatar events stop reaching this
		// view.
		mSubscription.unsubscribe();
	}
}
