/*
 * Shows a paged, pull-to-refresh list of after-sale service orders and narrows it through a
 * three-tab filter bar: a date range, an order type and a review type. Every filter change, bus
 * refresh event or swipe resets the shared mOrderParams to page 1 and calls fetchHomeListData,
 * whose result bindHomeData uses to replace the list. Scrolling to the end calls
 * loadMoreDataHomeList, which advances the page before the request and steps it back if the
 * request fails or returns nothing. mOrderParams is built only in onLoading, so handlers that fire
 * earlier skip the refetch. The bus subscriptions are gathered in one CompositeSubscription and
 * dropped in onDestroyView.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.view.pickerview.TimePickerView;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.WaitToReceiveHomeRecycleAdapter;
import com.jd.jdmerchants.model.requestparams.aftersale.SaleServiceOrderParams;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.SaleServiceOrderListWrapper;
import com.jd.jdmerchants.model.response.aftersale.model.OrderTypeModel;
import com.jd.jdmerchants.model.response.aftersale.model.ReviewTypeModel;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.ui.common.CustomLoadMoreView;
import com.jd.jdmerchants.ui.core.aftersale.activity.WaitToReceiveHomeActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.WaitToReceivePart1Activity;
import com.jd.jdmerchants.ui.core.aftersale.event.OrderTypeItemSelectedEvent;
import com.jd.jdmerchants.ui.core.aftersale.event.ReviewTypeItemSelectedEvent;
import com.jd.jdmerchants.ui.core.aftersale.event.WaitToReceiveHomeRefreshEvent;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.OrderTypeFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ReviewTypeFilterFooter;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.FooterMode;
import com.jd.jdmerchants.utils.FormatUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class WaitToReceiveHomeFragment extends BaseAsyncFragment {

	private static final String TAG = "WaitToReceiveHome";
	/**
	 * Filter bar whose tabs 0, 1 and 2 are tied to the date, order-type and review-type footers in
	 * initFilterBar.
	 */
	@BindView(R.id.filter_bar_include_order_home)
	SpinnerLayout mBarFilter;
	@BindView(R.id.footer_include_order_type)
	OrderTypeFilterFooter mOrderTypeFilterFooter;
	@BindView(R.id.footer_include_review_type)
	ReviewTypeFilterFooter mReviewTypeFilterFooter;
	/**
	 * Date footer that holds the start and end pickers and the confirm button.
	 */
	@BindView(R.id.container_filter_footer_date)
	LinearLayout mFilterFooterDate;
	@BindView(R.id.container_include_filter_footer_start_time)
	RelativeLayout mContainerStartTime;
	@BindView(R.id.container_include_filter_footer_end_time)
	RelativeLayout mContainerEndTime;
	@BindView(R.id.tv_include_filter_footer_confirm_date)
	TextView mTvConfirmDate;
	@BindView(R.id.tv_include_filter_footer_start_time)
	TextView mTvStartTime;
	@BindView(R.id.tv_include_filter_footer_end_time)
	TextView mTvEndTime;
	/**
	 * Shows the server's total count, not the number of rows loaded so far.
	 */
	@BindView(R.id.tv_wait_to_receive_task_number)
	TextView mTvTaskNumber;
	@BindView(R.id.sr_wait_to_receive_list)
	SwipeRefreshLayout mRefreshLayout;
	@BindView(R.id.rv_wait_to_receive_list)
	RecyclerView mRecycleView;

	/**
	 * Empty-state stub: shown when a fresh fetch fails or returns no rows, and hidden again when
	 * rows arrive.
	 */
	@BindView(R.id.stub_wait_to_receive_home)
	ViewStub mViewStub;

	private WaitToReceiveHomeRecycleAdapter mAdapter;
	/**
	 * Millis of the picked day, or -1 when no day is picked; these only decide whether confirm is
	 * enabled, because the request sends the displayed text.
	 */
	private long mStartTime = -1;
	private long mEndTime = -1;
	/**
	 * Created in the constructor and recreated after unsubscribing, because the fragment instance
	 * can outlive its view.
	 */
	private CompositeSubscription mCompositeSubscription;
	/**
	 * One request object that filters and paging change in place, so filters accumulate across
	 * selections; it stays null until onLoading.
	 */
	private SaleServiceOrderParams mOrderParams;
	/**
	 * Set to true by each fresh fetch, and cleared once a page comes back shorter than the request
	 * limit.
	 */
	private boolean mEnableLoadMoreData = true;

	public WaitToReceiveHomeFragment() {
		mCompositeSubscription = new CompositeSubscription();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_wait_to_receive_home;
	}

	@Override
	protected void onLoading() {
		// Builds the params, including the host's service state, before the first fetch, and keeps
		// them for every later handler.
		mOrderParams = getOrderParams();
		fetchHomeListData(mOrderParams);
	}

	@Override
	protected void initInternal(View contentView, Bundle savedInstanceState) {
		initRxBusEvent();
		initFilterBar();
		initListView();
	}

	private void initRxBusEvent() {
		// Order-type pick: stores the id on the params, keeping the other filters, refetches page
		// 1 and shows the name on the bar.
		Subscription subscription1 = RxBus.getInstance().toSubscription(OrderTypeItemSelectedEvent.class,
				new Action1<OrderTypeItemSelectedEvent>() {
					@Override
					public void call(OrderTypeItemSelectedEvent orderTypeItemSelectedEvent) {
						OrderTypeModel orderTypeModel = orderTypeItemSelectedEvent.getOrderTypeModel();
						if (orderTypeModel != null) {
							String ordername = orderTypeModel.getOrdername();
							String orderid = orderTypeModel.getOrderid();
							if (mOrderParams != null) {
								mOrderParams.setOrderType(orderid);
								// 再次请求数据
								fetchHomeListData(mOrderParams);
							}
							// 改变控件的显示值
							if (mBarFilter != null) {
								// Index 1 is the order-type tab registered in initFilterBar.
								mBarFilter.back(1, ordername);
							}
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						throwable.printStackTrace();
					}
				});
		mCompositeSubscription.add(subscription1);

		// Review-type pick: the same flow as the order type, but for tab 2.
		Subscription subscription2 = RxBus.getInstance().toSubscription(ReviewTypeItemSelectedEvent.class,
				new Action1<ReviewTypeItemSelectedEvent>() {
					@Override
					public void call(ReviewTypeItemSelectedEvent reviewTypeItemSelectedEvent) {
						ReviewTypeModel reviewTypeModel = reviewTypeItemSelectedEvent.getReviewTypeModel();
						if (reviewTypeModel != null) {
							String reviewTypeName = reviewTypeModel.getReviewTypeName();
							String reviewtypeId = reviewTypeModel.getReviewtypeId();
							if (mOrderParams != null) {
								mOrderParams.setReviewType(reviewtypeId);
								// 再次请求数据
								fetchHomeListData(mOrderParams);
							}
							// 改变控件的显示值
							if (mBarFilter != null) {
								// Index 2 is the review-type tab registered in initFilterBar.
								mBarFilter.back(2, reviewTypeName);
							}
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						throwable.printStackTrace();
					}
				});
		mCompositeSubscription.add(subscription2);

		// Refetches page 1 with the current filters whenever a WaitToReceiveHomeRefreshEvent is
		// posted on the bus.
		Subscription subscription3 = RxBus.getInstance().toSubscription(WaitToReceiveHomeRefreshEvent.class,
				new Action1<WaitToReceiveHomeRefreshEvent>() {
					@Override
					public void call(WaitToReceiveHomeRefreshEvent event) {
						// Like the filter events this skips the refetch until mOrderParams is set.
						if (mOrderParams != null) {
							fetchHomeListData(mOrderParams);
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						throwable.printStackTrace();
					}
				});
		mCompositeSubscription.add(subscription3);
	}

	private void initFilterBar() {
		mBarFilter.setCanceledOnTouchOutside(true);
		// The footer indexes must match the tab positions used by back(index, name) in the bus
		// handlers.
		mBarFilter.addFooterView(0, mFilterFooterDate, FooterMode.MODE_TRANSLATE);
		mBarFilter.addFooterView(1, mOrderTypeFilterFooter, FooterMode.MODE_EXPAND);
		mBarFilter.addFooterView(2, mReviewTypeFilterFooter, FooterMode.MODE_TRANSLATE);

		// Each click creates a new day picker; the picked day is kept both as millis and as
		// short-date text.
		mContainerStartTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 两个文本显示：开始时间和结束时间
				TimePickerView milestoneTimePicker = new TimePickerView(getContext(),
						TimePickerView.Type.YEAR_MONTH_DAY);
				milestoneTimePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date) {
						// Confirm is enabled only once the other end is already set. For example,
						// picking the start first sees mEndTime -1 and leaves confirm disabled;
						// picking the end next sees mStartTime > 0 and enables it.
						if (mEndTime > 0) {
							mTvConfirmDate.setEnabled(true);
						} else {
							mTvConfirmDate.setEnabled(false);
						}
						mStartTime = date.getTime();
						String formatShortDate = FormatUtil.formatShortDate(date);
						mTvStartTime.setText(formatShortDate);
					}
				});
				milestoneTimePicker.show();
			}
		});

		// Mirror of the start picker, checking mStartTime instead.
		mContainerEndTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 两个文本显示：开始时间和结束时间
				TimePickerView milestoneTimePicker = new TimePickerView(getContext(),
						TimePickerView.Type.YEAR_MONTH_DAY);
				milestoneTimePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date) {
						if (mStartTime > 0) {
							mTvConfirmDate.setEnabled(true);
						} else {
							mTvConfirmDate.setEnabled(false);
						}
						mEndTime = date.getTime();
						String formatShortDate = FormatUtil.formatShortDate(date);
						mTvEndTime.setText(formatShortDate);
					}
				});
				milestoneTimePicker.show();
			}
		});

		mTvConfirmDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends the shown short-date text, not the stored millis, then refetches page 1
				// and closes the open footer; a tap before onLoading does nothing.
				if (mOrderParams != null) {
					String startTime = mTvStartTime.getText().toString();
					String endTime = mTvEndTime.getText().toString();
					mOrderParams.setStartTime(startTime);
					mOrderParams.setEndTime(endTime);
					fetchHomeListData(mOrderParams);

					mBarFilter.back();
				}
			}
		});
	}

	private void initListView() {
		// Tags the tapped model with the host's service state and hands it serialized to the first
		// order-processing screen.
		mAdapter = new WaitToReceiveHomeRecycleAdapter(R.layout.item_wait_to_receive_home);
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				SaleServiceOrderModel saleServiceOrderModel = (SaleServiceOrderModel) adapter.getData().get(position);
				// 给model设置额外值：待处理，审核等类型
				saleServiceOrderModel.setServiceState(getServiceState());
				Bundle bundle = new Bundle();
				bundle.putSerializable("intent_key_wait_to_receive_home_model", saleServiceOrderModel);
				// 第一步 点击条目 跳转到 售后客服：订单处理第一部分
				ActivityManager.getInstance().startActivity(getContext(), WaitToReceivePart1Activity.class, bundle);
			}
		});
		mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
		// Attaches the adapter to the list, so the list must already have its layout manager.
		mAdapter.bindToRecyclerView(mRecycleView);
		mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A swipe before onLoading has no params to send, so the spinner is stopped at
				// once instead of being left running.
				if (mOrderParams != null) {
					fetchHomeListData(mOrderParams);
				} else {
					mRefreshLayout.setRefreshing(false);
				}
			}
		});

		mAdapter.setEnableLoadMore(true);
		mAdapter.setLoadMoreView(new CustomLoadMoreView());
		// The adapter calls this when the list nears its end, passing the same shared params
		// object.
		mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				loadMoreDataHomeList(mOrderParams);
			}
		}, mRecycleView);
	}

	/**
	 * Needs non-null params, because setPage is called on them directly; every caller checks this.
	 * Resetting to page 1 and re-enabling paging makes any filter change start a new list.
	 */
	private void fetchHomeListData(final SaleServiceOrderParams saleServiceOrderParams) {
		mEnableLoadMoreData=true;
		saleServiceOrderParams.setPage(1);
		DataLayer.getInstance().getAfterSaleService()
				.fetchSaleServiceOrderList(saleServiceOrderParams)
				.compose(RxJavaHelper.<SaleServiceOrderListWrapper>getNetRequestTransformer(this))
				.subscribe(new Action1<SaleServiceOrderListWrapper>() {
					@Override
					public void call(SaleServiceOrderListWrapper saleServiceOrderListWrapper) {
						// set new data directly
						bindHomeData(saleServiceOrderListWrapper);
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						throwable.printStackTrace();
						mRefreshLayout.setRefreshing(false);
						// Clears the adapter's load-more footer state, which may have been left
						// loading by an earlier scroll.
						mAdapter.loadMoreFail();
						showErrorViewWithMask("获取数据失败，请稍后再试");
						// Empties the list so rows from the previous filter do not stay under the
						// error.
						mAdapter.setNewData(new ArrayList<SaleServiceOrderModel>());
						mViewStub.setVisibility(View.VISIBLE);
					}
				});
	}

	/**
	 * Advances the page before the request, so page 1 becomes a request for page 2. On failure, or
	 * an empty reply, it is decremented back to 1 so the next scroll asks for page 2 again.
	 */
	private void loadMoreDataHomeList(final SaleServiceOrderParams saleServiceOrderParams) {
		handleLoadMoreOrderParamsInTheBeginning(saleServiceOrderParams);
		DataLayer.getInstance().getAfterSaleService()
				.fetchSaleServiceOrderList(saleServiceOrderParams)
				.compose(RxJavaHelper.<SaleServiceOrderListWrapper>getNetRequestTransformer(this))
				.subscribe(new Action1<SaleServiceOrderListWrapper>() {
					@Override
					public void call(SaleServiceOrderListWrapper saleServiceOrderListWrapper) {
						// add data to the last item of the list
						bindMoreDataHomeData(saleServiceOrderListWrapper, saleServiceOrderParams);
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						throwable.printStackTrace();
						mRefreshLayout.setRefreshing(false);
						mAdapter.loadMoreFail();
						// Undoes the increment made at the start of this request.
						handleLoadMoreOrderParamsOnFailure(saleServiceOrderParams);
						showErrorViewWithMask("获取数据失败，请稍后再试");
					}
				});
	}

	/**
	 * Takes the service state only when the host is WaitToReceiveHomeActivity; any other host gets
	 * params with no state set.
	 */
	private SaleServiceOrderParams getOrderParams() {
		SaleServiceOrderParams paramsInstance = new SaleServiceOrderParams();
		// 获得服务单状态
		if (getActivity() instanceof WaitToReceiveHomeActivity) {
			paramsInstance.setServicesSate(((WaitToReceiveHomeActivity) getActivity()).getServiceState());
		}
		return paramsInstance;
	}

	/**
	 * Returns "" for any other host; the value is copied onto a tapped item before navigation.
	 */
	private String getServiceState() {
		if (getActivity() instanceof WaitToReceiveHomeActivity) {
			return ((WaitToReceiveHomeActivity) getActivity()).getServiceState();
		}
		return "";
	}

	/**
	 * A null wrapper and an empty list lead to the same result: list cleared, paging ended, empty
	 * stub shown.
	 */
	private void bindHomeData(SaleServiceOrderListWrapper dataList) {
		if (dataList == null) {
			mRefreshLayout.setRefreshing(false);
			mAdapter.loadMoreEnd();
			mAdapter.setNewData(new ArrayList<SaleServiceOrderModel>());
			mViewStub.setVisibility(View.VISIBLE);
			return;
		}
		int totalNum = dataList.getTotalNum();
		if (mTvTaskNumber != null) {
			// Guarded against null because a bus refetch can finish after the view is unbound.
			mTvTaskNumber.setText(String.valueOf(totalNum));
		}
		List<SaleServiceOrderModel> response = dataList.getDataList();
		if (response == null || response.size() == 0) {
			mRefreshLayout.setRefreshing(false);
			mAdapter.loadMoreEnd();
			mAdapter.setNewData(new ArrayList<SaleServiceOrderModel>());
			mViewStub.setVisibility(View.VISIBLE);
		} else {
			mViewStub.setVisibility(View.GONE);
			mRefreshLayout.setRefreshing(false);
			mAdapter.loadMoreComplete();
			// Limit 10 with 7 rows returned means there are no more pages, so the flag is cleared;
			// later load-more replies are then not appended by bindMoreDataHomeData.
			if (response.size() < mOrderParams.getLimit()) {
				mEnableLoadMoreData = false;
			}
			mAdapter.setNewData(response);
		}
	}

	/**
	 * Appends the next page. A null or empty reply ends paging, rolls the page back and shows the
	 * mask, while the rows already loaded stay.
	 */
	private void bindMoreDataHomeData(SaleServiceOrderListWrapper dataList, SaleServiceOrderParams orderParams) {
		if (dataList == null) {
			mRefreshLayout.setRefreshing(false);
			mAdapter.loadMoreEnd();
			handleLoadMoreOrderParamsOnFailure(orderParams);
			showErrorViewWithMask("暂无数据，请稍后再试");
			return;
		}
		int totalNum = dataList.getTotalNum();
		mTvTaskNumber.setText(String.valueOf(totalNum));
		List<SaleServiceOrderModel> response = dataList.getDataList();
		if (response == null || response.size() == 0) {
			mRefreshLayout.setRefreshing(false);
			mAdapter.loadMoreEnd();
			handleLoadMoreOrderParamsOnFailure(orderParams);
			showErrorViewWithMask("暂无数据，请稍后再试");
		} else {
			mRefreshLayout.setRefreshing(false);
			mAdapter.loadMoreComplete();
			// For the first short page, such as 4 rows against limit 10, it ends paging and
			// appends once. Clearing the flag here makes the block below skip, so the rows are not
			// added twice; a full page of 10 rows is appended only by the block below.
			if (response.size() < mOrderParams.getLimit() && mEnableLoadMoreData) {
				mEnableLoadMoreData = false;
				mAdapter.loadMoreEnd();
				mAdapter.addData(response);
				mAdapter.notifyDataSetChanged();
			}
			if (mEnableLoadMoreData) {
				mAdapter.addData(response);
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Paired with handleLoadMoreOrderParamsOnFailure, so the page moves by +1 and then -1 on a
	 * failed request.
	 */
	private void handleLoadMoreOrderParamsInTheBeginning(SaleServiceOrderParams saleServiceOrderParams) {
		int page = saleServiceOrderParams.getPage();
		page++;
		saleServiceOrderParams.setPage(page);
	}

	private void handleLoadMoreOrderParamsOnFailure(SaleServiceOrderParams saleServiceOrderParams) {
		int page = saleServiceOrderParams.getPage();
		page--;
		saleServiceOrderParams.setPage(page);
	}

	/**
	 * Returns true only when an open footer was closed, so a back-press handler can stop there.
	 */
	public boolean backFilterBar() {
		if (mBarFilter != null && mBarFilter.isShowing()) {
			mBarFilter.back();
			return true;
		}
		return false;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A CompositeSubscription that has been unsubscribed also unsubscribes anything added to
		// it later, so a fresh one is needed for initRxBusEvent when the view is built again.
		if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
			mCompositeSubscription.unsubscribe();
			mCompositeSubscription = new CompositeSubscription();
		}
	}
}
