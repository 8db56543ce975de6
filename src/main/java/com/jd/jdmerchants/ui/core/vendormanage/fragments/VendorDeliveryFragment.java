/*
 * Shows a list of vendor orders in a RecyclerView and lets the user ship each row: pick an express
 * company, set a package count from 1 to 99, scan or type a waybill number, then confirm.
 * fetchListData builds mParams, calls the vendor service and hands the result to bindData, which
 * fills the adapter or shows the empty state; load-more reuses the same mParams. Row clicks are
 * routed by child view id. Every shipping callback finds the row's views again through the saved
 * click position. A successful shipment removes the row and notifies the optional tab listener. A
 * VendorDeliveryUpdateEvent triggers a network refetch.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.vendormanage.VendorDeliveryUpdateEvent;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorListParams;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorShipDeliveryParams;
import com.jd.jdmerchants.model.response.vendormanage.listwrapper.VendorListWrapper;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorExpressModel;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorModel;
import com.jd.jdmerchants.ui.common.CustomLoadMoreView;
import com.jd.jdmerchants.ui.common.base.fragment.BaseVendorAsyncFragment;
import com.jd.jdmerchants.ui.core.vendormanage.activities.VendorOrderManageDetailActivity;
import com.jd.jdmerchants.ui.core.vendormanage.adapters.VendorDeliveryAdapter;
import com.jd.jdmerchants.ui.core.vendormanage.dialog.DeliveryCompanyDialogFragment;
import com.jd.jdmerchants.ui.core.vendormanage.dialog.VendorHintDialogFragment;
import com.jd.jdmerchants.ui.core.vendormanage.interfaces.OnUpdateCommonTabListener;
import com.jd.jdmerchants.ui.core.vendormanage.interfaces.Refreshable;
import com.jd.jdmerchants.utils.ClipboardUtils;
import com.jd.jdmerchants.utils.HintUtils;
import com.jd.jdmerchants.utils.StatisticsManager;
import com.kaola.qrcodescanner.qrcode.QrCodeActivity;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class VendorDeliveryFragment extends BaseVendorAsyncFragment implements Refreshable {

	/**
	 * Optional and may stay null; every use checks for null first. It is set only through
	 * setOnUpdateCommonTabListener.
	 */
	private OnUpdateCommonTabListener mOnUpdateCommonTabListener;
	private static final String TAG = "VendorDeliveryFragment";

	@BindView(R.id.recycler_vendor_delivery)
	RecyclerView mRecyclerView;

	/**
	 * Upper bound for the package counter; the plus button stops raising the count once it reaches
	 * this value.
	 */
	private static final int MAX_PACKAGE_COUNT = 99;
	private VendorDeliveryAdapter mDeliveryAdapter;
	/**
	 * Replaced on every fetchListData call and passed to loadMoreData, so paging always continues
	 * from the most recent fresh query.
	 */
	private VendorListParams mParams;

	public static VendorDeliveryFragment newInstance() {
		Bundle args = new Bundle();
		VendorDeliveryFragment fragment = new VendorDeliveryFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_vendor_delivery;
	}

	@Override
	protected void initInternal(View view, Bundle savedInstanceState) {
		initRecyclerView();
		// The first load uses the short transformer; later refreshes pass true and use the net
		// request transformer.
		fetchListData(false);

		// 订阅发货更新事件
		registerEventSubscriber(VendorDeliveryUpdateEvent.class, new Action1<VendorDeliveryUpdateEvent>() {
			@Override
			public void call(VendorDeliveryUpdateEvent mVendorDeliveryUpdateEvent) {
				// The tab update runs 100 ms later, while the list refetch below starts at once.
				mRecyclerView.postDelayed(new Runnable() {
					@Override
					public void run() {
						if(mOnUpdateCommonTabListener != null) mOnUpdateCommonTabListener.updateCommonTab();
					}
				}, 100);
				fetchListData(true);
			}
		});
	}

	private void initRecyclerView() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		mDeliveryAdapter = new VendorDeliveryAdapter(R.layout.item_vendor_delivery);
		mDeliveryAdapter.bindToRecyclerView(mRecyclerView);
		mDeliveryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
				// The model comes from the adapter data at the clicked position. The same final
				// position is reused inside the dialog, scanner and network callbacks to find that
				// row's views.
				final VendorModel model = (VendorModel) adapter.getData().get(position);
				switch (view.getId()) {
					case R.id.container_item_vendor_delivery_company:
						final DeliveryCompanyDialogFragment companyDialogFragment = DeliveryCompanyDialogFragment.newInstance(model);
						companyDialogFragment.setOnSelectedClickListener(new DeliveryCompanyDialogFragment.OnSelectedClickListener() {
							@Override
							public void onSelected(DeliveryCompanyDialogFragment dialogFragment, VendorExpressModel bean) {

								TextView tvName = (TextView) adapter.getViewByPosition(position, R.id.tv_item_vendor_delivery_name);
								RelativeLayout containerPackageCount = (RelativeLayout) adapter.getViewByPosition(position, R.id.container_vendor_delivery_package_count);
								TextView tvPackageCount = (TextView) adapter.getViewByPosition(position, R.id.tv_vendor_delivery_package_count);
								ImageView ivPackageMinus = (ImageView) adapter.getViewByPosition(position, R.id.iv_vendor_delivery_package_minus);
								LinearLayout containerCode = (LinearLayout) adapter.getViewByPosition(position, R.id.container_item_vendor_delivery_code);
								EditText edCode = (EditText) adapter.getViewByPosition(position, R.id.ed_item_vendor_delivery_code);
								ViewStub stubMobile = (ViewStub) adapter.getViewByPosition(position, R.id.stub_item_vendor_delivery_mobile);

								// getViewByPosition can return null when the row has no bound
								// view. If any view is missing, the choice is dropped and the
								// dialog stays open.
								if (tvName == null
										|| containerPackageCount == null
										|| tvPackageCount == null
										|| ivPackageMinus == null
										|| containerCode == null
										|| edCode == null
										|| stubMobile == null) return;

								dialogFragment.dismiss();
								tvName.setText(bean.getExpressName());
								// The chosen VendorExpressModel is kept on the name view so
								// generateVendorShipDeliveryParams can read it back when the order
								// is sent.
								tvName.setTag(bean);

								// 获取当前选择的包裹个数
								String packageCountStr = model.getSelectedPackNum();
								// 根据选择的快递公司,做出对应的反应
								mDeliveryAdapter.reactionToSelectedExpressCompany(bean,
										packageCountStr,
										containerCode,
										containerPackageCount,
										stubMobile,
										tvPackageCount,
										ivPackageMinus,
										edCode);
							}
						});
						companyDialogFragment.show(getChildFragmentManager(), DeliveryCompanyDialogFragment.class.getSimpleName());
						break;

					case R.id.container_item_vendor_delivery_order_id:
						Bundle bundle = new Bundle();
						bundle.putSerializable("key_intent_vendor_detail_direction_from", VendorOrderManageDetailActivity.VendorHomeDirectionFrom.VENDOR_DELIVERY);
						bundle.putSerializable("key_intent_vendor_model", model);
						ActivityManager.getInstance().startActivity(getContext(), VendorOrderManageDetailActivity.class, bundle);
						break;

					case R.id.iv_item_vendor_delivery_copy:
						addToClipboard(model.getOrderNo());
						break;

					case R.id.iv_item_vendor_delivery_scanner:
						// 条形码扫描获取运单号
						StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|68");
						// The scanned result is written into the row's waybill field only if that
						// field can still be found.
						ActivityManager.getInstance().startActivityForResult(getContext(), QrCodeActivity.class, new Action1<String>() {
							@Override
							public void call(String code) {
								EditText edCode = (EditText) adapter.getViewByPosition(position, R.id.ed_item_vendor_delivery_code);
								if (edCode != null) edCode.setText(code);
							}
						});

						break;

					case R.id.iv_vendor_delivery_package_plus:
						TextView tvPackageCountPlus = (TextView) adapter.getViewByPosition(position, R.id.tv_vendor_delivery_package_count);
						ImageView ivMinus = (ImageView) adapter.getViewByPosition(position, R.id.iv_vendor_delivery_package_minus);
						ImageView ivPlus = (ImageView) adapter.getViewByPosition(position, R.id.iv_vendor_delivery_package_plus);
						if (tvPackageCountPlus == null || ivMinus == null || ivPlus == null) return;
						// A count text that is not an integer counts as 0.
						int currentPackageCountTmp = VendorDeliveryDetailFragment.parsePackageCount(tvPackageCountPlus);
						// The count rises only from 98 or below. Examples: 98 becomes 99 and the
						// plus icon switches to ic_vendor_plus_00; 1 becomes 2 and the minus icon
						// switches to ic_vendor_minus_01; 0 becomes 1 and the minus icon stays
						// ic_vendor_minus_00. At 99 nothing changes.
						if (currentPackageCountTmp <= MAX_PACKAGE_COUNT - 1) {
							currentPackageCountTmp++;
							if (currentPackageCountTmp == MAX_PACKAGE_COUNT) {
								ivPlus.setImageResource(R.drawable.ic_vendor_plus_00);
							} else if (currentPackageCountTmp >= 2) {
								ivMinus.setImageResource(R.drawable.ic_vendor_minus_01);
							} else {
								ivMinus.setImageResource(R.drawable.ic_vendor_minus_00);
							}
							tvPackageCountPlus.setText(String.valueOf(currentPackageCountTmp));
						}
						break;

					case R.id.iv_vendor_delivery_package_minus:
						TextView tvPackageCountMinus = (TextView) adapter.getViewByPosition(position, R.id.tv_vendor_delivery_package_count);
						ImageView ivMinusMinus = (ImageView) adapter.getViewByPosition(position, R.id.iv_vendor_delivery_package_minus);
						ImageView ivPlusMinus = (ImageView) adapter.getViewByPosition(position, R.id.iv_vendor_delivery_package_plus);
						if (tvPackageCountMinus == null || ivMinusMinus == null || ivPlusMinus == null) return;
						int currentPackageCount = VendorDeliveryDetailFragment.parsePackageCount(tvPackageCountMinus);
						// The count falls only from 2 or more, so this path never takes it below
						// 1. Examples: 2 becomes 1 and the minus icon switches to
						// ic_vendor_minus_00; 99 becomes 98 and both icons switch back to their
						// _01 forms, which re-enables plus.
						if (currentPackageCount >= 2) {
							currentPackageCount--;
							if (currentPackageCount <= 1) {
								ivMinusMinus.setImageResource(R.drawable.ic_vendor_minus_00);
							} else if (currentPackageCount <= MAX_PACKAGE_COUNT - 1) {
								ivMinusMinus.setImageResource(R.drawable.ic_vendor_minus_01);
								ivPlusMinus.setImageResource(R.drawable.ic_vendor_plus_01);
							}
							tvPackageCountMinus.setText(String.valueOf(currentPackageCount));
						}
						break;

					case R.id.tv_item_vendor_delivery_send:
						// 发货
						StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|65");

						// The dialog is built before validation. If checkDeliveryParams fails, it
						// is never shown.
						final VendorHintDialogFragment hintDialogFragment = VendorHintDialogFragment.newInstance("确认此订单发货？");

						TextView tvPackage = (TextView) adapter.getViewByPosition(position, R.id.tv_vendor_delivery_package_count);
						// The parameters are taken from the row's views as they are now, before
						// the user confirms.
						final VendorShipDeliveryParams deliveryParams = generateVendorShipDeliveryParams(model, adapter, position, tvPackage);
						boolean hasAlreadyJdDelivery = model.hasAlreadyJdDelivery();
						if (!checkDeliveryParams(deliveryParams, hasAlreadyJdDelivery)) return;
						hintDialogFragment.setOnConfirmClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								DataLayer.getInstance().getVendorManageService()
										.delivery(deliveryParams)
										.doOnRequest(new Action1<Long>() {
											@Override
											public void call(Long aLong) {
												hintDialogFragment.dismiss();
											}
										})
										.compose(RxJavaHelper.<String>getNetRequestTransformer(VendorDeliveryFragment.this))
										.subscribe(new Action1<String>() {
											@Override
											public void call(String result) {
												HintUtils.showShortToast(getContext(), "发货成功");
												if(mOnUpdateCommonTabListener != null){
													mOnUpdateCommonTabListener.updateCommonTab();
												}
												// The adapter data may have changed while the
												// request was running. An index that is now out of
												// range leaves the list untouched.
												int dataSize = adapter.getData().size();
												if (dataSize <= position || position < 0) {
													return;
												}
												mDeliveryAdapter.remove(position);

												// This triggers only when the removed row was the
												// last one, for example dataSize 1 and position 0,
												// which leaves the list empty.
												if (dataSize <= 1 && position == 0) {
													showNoData(mDeliveryAdapter);
												}
											}
										}, new Action1<Throwable>() {
											@Override
											public void call(Throwable e) {
												e.printStackTrace();
												HintUtils.showErrorMessage(getContext(), e);
											}
										});
							}
						});
						hintDialogFragment.show(getChildFragmentManager(), VendorHintDialogFragment.class.getSimpleName());
						break;
				}

			}
		});
		mDeliveryAdapter.setLoadMoreView(new CustomLoadMoreView());
		mDeliveryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				loadMoreData(mParams, mDeliveryAdapter);
			}
		}, mRecyclerView);

	}

	@Nullable
	private VendorShipDeliveryParams generateVendorShipDeliveryParams(VendorModel model, BaseQuickAdapter
			adapter, int position, TextView tvPackage) {
		String expressId;
		String expressName;
		String expressNo;

		if (model.hasAlreadyJdDelivery()) {
			// 1. 京东配送的
			expressId = model.getSelectedExpressId();
			expressName = model.getSelectedExpressName();
			expressNo = model.getSelectedExpressCode();
		} else {
			// 2. 其他
			// 2.1 查看快递公司
			TextView tvName = (TextView) adapter.getViewByPosition(position, R.id.tv_item_vendor_delivery_name);
			if (tvName != null) {
				Object tag = tvName.getTag();
				if (tag != null && tag instanceof VendorExpressModel) {
					VendorExpressModel bean = (VendorExpressModel) tag;
					expressId = bean.getExpressId();
					expressName = bean.getExpressName();
				} else {
					expressId = "";
					expressName = "";
				}
			} else {
				expressId = "";
				expressName = "";
			}

			// 2.2 获取运单号
			EditText edCode = (EditText) adapter.getViewByPosition(position, R.id.ed_item_vendor_delivery_code);
			expressNo = edCode != null ? edCode.getText().toString() : "";
		}
		// The package count is sent as the text shown on screen, or "" when the view is missing.
		String packageNum = tvPackage != null ? tvPackage.getText().toString() : "";

		String custImcontactphone = "";
		// A contact phone is read only when the express id is "-103". It is trimmed and taken from
		// the view with id stub_vendor_delivery_mobile; it stays "" if that view is not found.
		if ("-103".equals(expressId)) {
			EditText mobile = (EditText) adapter.getViewByPosition(position, R.id.stub_vendor_delivery_mobile);
			if (mobile != null) {
				custImcontactphone = mobile.getText().toString().trim();
			}
		}

		return new VendorShipDeliveryParams(model.getOrderNo(), expressId, expressName, packageNum, expressNo, custImcontactphone);
	}

	/**
	 * When hasJdDelivery is true, every check is skipped. Otherwise the checks run in order and
	 * the first failure shows its toast and returns false: null params, empty express name, empty
	 * waybill number unless the id is "-103", then the phone pattern for "-103".
	 */
	private boolean checkDeliveryParams(VendorShipDeliveryParams deliveryParams, boolean hasJdDelivery) {
		if (hasJdDelivery) {
			return true;
		} else {
			if (deliveryParams == null) {
				HintUtils.showShortToast(getContext(), "请求参数错误");
				return false;
			}
			if (TextUtils.isEmpty(deliveryParams.getExpressName())) {
				HintUtils.showShortToast(getContext(), "请选择承运公司");
				return false;
			}

			String shipNo = deliveryParams.getShipNo();
			boolean isJd = "-103".equals(deliveryParams.getExpressId());
			if (TextUtils.isEmpty(shipNo) && !isJd) {
				HintUtils.showShortToast(getContext(), "请输入运单号");
				return false;
			}

			// Joining with "" turns a null phone into the text "null", which fails the pattern
			// below.
			String phone = "" + deliveryParams.getExpressPhone();
			// Pattern: "1", a digit from 3 to 9, one more digit, then 4 to 8 digits, giving 7
			// to 11 digits in all. For example, 13812345678 matches.
			if (isJd && !phone.matches("1[3-9][0-9]\\d{4,8}")) {
				HintUtils.showShortToast(getContext(), "请输入正确的电话号码");
				return false;
			}
		}

		return true;
	}

	private void addToClipboard(String id) {
		ClipboardUtils.add(getContext(), id);
	}

	/**
	 * This resets the refresh state and then always builds new params with the same two values.
	 * isFromNet only picks the Rx transformer. Errors are printed but not otherwise handled.
	 */
	private void fetchListData(boolean isFromNet) {
		initializeRefreshDataStatus();
		mParams = new VendorListParams("2", "0");
		Observable<VendorListWrapper> observable;
		if (isFromNet) {
			observable = DataLayer.getInstance().getVendorManageService()
					.fetchVendorList(mParams)
					.compose(RxJavaHelper.<VendorListWrapper>getNetRequestTransformer(this));
		} else {
			observable = DataLayer.getInstance().getVendorManageService()
					.fetchVendorList(mParams)
					.compose(RxJavaHelper.<VendorListWrapper>getNetShortTransformer(this));
		}

		observable.subscribe(new Action1<VendorListWrapper>() {
			@Override
			public void call(VendorListWrapper vendorListWrapper) {
				bindData(vendorListWrapper);
			}
		}, new Action1<Throwable>() {
			@Override
			public void call(Throwable throwable) {
				throwable.printStackTrace();
			}
		});
	}

	/**
	 * A null wrapper or a null or empty list shows the empty state. Otherwise the empty state is
	 * cleared and the adapter's data is replaced, not appended.
	 */
	private void bindData(VendorListWrapper wrapper) {
		if (wrapper == null) {
			showNoData(mDeliveryAdapter);
			return;
		}
		List<VendorModel> list = wrapper.getDataList();
		if (list != null && list.size() != 0) {
			cancelNoData();
			mDeliveryAdapter.setNewData(list);
		} else {
			showNoData(mDeliveryAdapter);
		}
	}

	public void setOnUpdateCommonTabListener(OnUpdateCommonTabListener listener){
		mOnUpdateCommonTabListener = listener;
	}

	@Override
	protected void onLoading() {

	}

	/**
	 * fetchData and refresh both reload through the network transformer.
	 */
	@Override
	public void fetchData() {
		fetchListData(true);
	}

	@Override
	public void refresh() {
		fetchListData(true);
	}

	/**
	 * Drops the event subscription registered in initInternal when the hosting activity is
	 * destroyed.
	 */
	@Override
	public void onActivityDestroy() {
		super.onActivityDestroy();
		resetEventSubscriber();
	}

}
