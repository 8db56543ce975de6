/*
 * Shows a paged list of after-sale service orders for the service state supplied by the hosting
 * SolvingProcessHomeActivity, with a filter bar for a date range, an order type and a review type,
 * and a dialog for claiming pending tasks. onLoading builds the shared SaleServiceOrderParams,
 * fetches page one and fetches the pending-task count. Filter changes, pull-to-refresh and a
 * successful claim all change that same params object and refetch from page 1, while load-more
 * moves its page forward and moves it back on failure. Order-type and review-type choices arrive
 * as RxBus events, held in a CompositeSubscription that onDestroyView releases. The claim dialog
 * reads the pending count back from its text view, so that view must already show the count bound
 * by fetchTaskDetail.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.view.pickerview.TimePickerView;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.CollectionUtil;
import com.jd.framework.utils.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.JDNetworkProtocolModel;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.SolvingProcessHomeRecycleAdapter;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchAfterSaleTaskParams;
import com.jd.jdmerchants.model.requestparams.aftersale.InvokeAfterSaleTaskParams;
import com.jd.jdmerchants.model.requestparams.aftersale.SaleServiceOrderParams;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.SaleServiceOrderListWrapper;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleTaskModel;
import com.jd.jdmerchants.model.response.aftersale.model.OrderTypeModel;
import com.jd.jdmerchants.model.response.aftersale.model.ReviewTypeModel;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.ui.common.CustomLoadMoreView;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingProcessDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingProcessHomeActivity;
import com.jd.jdmerchants.ui.core.aftersale.event.OrderTypeItemSelectedEvent;
import com.jd.jdmerchants.ui.core.aftersale.event.ReviewTypeItemSelectedEvent;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.OrderTypeFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ReviewTypeFilterFooter;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.FooterMode;
import com.jd.jdmerchants.utils.FormatUtil;
import com.jd.jdmerchants.utils.HintUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class SolvingProcessHomeFragment extends BaseAsyncFragment {

    private static final String TAG = "ProcessHomeFragment";

    @BindView(R.id.sr_solving_process_home_list)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_solving_process_home_list)
    RecyclerView mRecycleView;
    @BindView(R.id.stub_solving_process_home)
    ViewStub mViewStub;
    /**
     * Holds the pending-task count as text; onReceiveTask, the dialog header and
     * confirmReceiveTaskCount parse it back, so this view also serves as the upper limit for a
     * claim.
     */
    @BindView(R.id.tv_solving_process_home_need_task_number)
    TextView mTvWaitToTaskNumber;
    @BindView(R.id.tv_solving_process_home_finish_task_number)
    TextView mTvFinishTaskNumber;
    /**
     * Hidden by default here; initInternal shows it while the after-sale service flag asks for it,
     * and onReceiveTask clears that flag and hides it again.
     */
    @BindView(R.id.btn_show_order_desc)
    Button btnShowGetOrderDesc;

    /**
     * Its footers are registered in initFilterBar under indices 0 (date), 1 (order type) and 2
     * (review type); the back(index, text) calls in the RxBus handlers rely on the same indices.
     */
    @BindView(R.id.filter_bar_include_order_home)
    SpinnerLayout mBarFilter;
    @BindView(R.id.footer_include_order_type)
    OrderTypeFilterFooter mOrderTypeFilterFooter;
    @BindView(R.id.footer_include_review_type)
    ReviewTypeFilterFooter mReviewTypeFilterFooter;
    @BindView(R.id.container_filter_footer_date)
    LinearLayout mFilterFooterDate;
    @BindView(R.id.container_include_filter_footer_start_time)
    RelativeLayout mContainerStartTime;
    @BindView(R.id.tv_include_filter_footer_start_time)
    TextView mTvStartTime;
    @BindView(R.id.container_include_filter_footer_end_time)
    RelativeLayout mContainerEndTime;
    @BindView(R.id.tv_include_filter_footer_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_include_filter_footer_confirm_date)
    TextView mTvConfirmDate;

    /**
     * Owns the list data; bindHomeData replaces it and bindLoadMoreData appends to it in place.
     */
    private SolvingProcessHomeRecycleAdapter mAdapter;

    /**
     * Root view of the most recently inflated claim dialog; claim errors use it as the Snackbar
     * anchor, so they appear over the dialog rather than the list.
     */
    private View mContentView;
    private Dialog mTaskDialog;
    private EditText mEdTaskCount;

    /**
     * Epoch milliseconds of the picked start and end dates; -1 means not picked yet, and each
     * picker enables the confirm button only when the other field is already above 0.
     */
    private long mStartTime = -1;
    private long mEndTime = -1;

    /**
     * The single request object shared by every list fetch; it stays null until onLoading runs,
     * which is why the event, refresh and confirm handlers check it before use.
     */
    private SaleServiceOrderParams mOrderParams;

    /**
     * Set by bindHomeData and bindLoadMoreData from the size of the last page; once false, any
     * further load-more result is dropped instead of appended.
     */
    private boolean mEnableLoadMoreData = false;

    /**
     * Collects the RxBus subscriptions; onDestroyView replaces it with a new instance, because in
     * RxJava 1 anything added to an already unsubscribed CompositeSubscription is unsubscribed at
     * once.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_solving_process_home;
    }

    @Override
    protected void onLoading() {
        // The params must exist before any fetch, since fetchHomeListData resets the page on
        // mOrderParams itself; the service state is copied in from the host activity here.
        mOrderParams = getOrderParams();
        fetchHomeListData(mOrderParams);

        // 更新任务数量数据
        fetchTaskDetail();
    }

    /**
     * Dismisses only when a dialog exists and is showing, so the close icon, a successful claim
     * and onDestroyView can each call it whatever state the dialog is in.
     */
    private void closeTaskDialog() {
        if (mTaskDialog != null && mTaskDialog.isShowing()) {
            mTaskDialog.dismiss();
        }
    }

    @Override
    protected void initInternal(View contentView, Bundle savedInstanceState) {
        initRxBusEvent();
        initListView();
        initFilterBar();
        // The flag lives in the after-sale service, so once onReceiveTask clears it the button
        // stays hidden the next time this view is built.
        if (DataLayer.getInstance().getAfterSaleService().isNeedShowGetOrderDesc()) {
            btnShowGetOrderDesc.setVisibility(View.VISIBLE);
        }
    }

    private void initRxBusEvent() {
        // An order-type choice stores the order id in the shared params and refetches from page 1,
        // then puts the chosen name on bar tab 1; if onLoading has not run yet, only the tab label
        // changes.
        mCompositeSubscription.add(RxBus.getInstance().toSubscription(OrderTypeItemSelectedEvent.class,
                new Action1<OrderTypeItemSelectedEvent>() {
                    @Override
                    public void call(OrderTypeItemSelectedEvent event) {
                        OrderTypeModel orderTypeModel = event.getOrderTypeModel();
                        if (orderTypeModel != null) {
                            String ordername = orderTypeModel.getOrdername();
                            String orderid = orderTypeModel.getOrderid();

                            if (mOrderParams != null) {
                                mOrderParams.setOrderType(orderid);
                                fetchHomeListData(mOrderParams);
                            }

                            if (mBarFilter != null) {
                                mBarFilter.back(1, ordername);
                            }
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));

        // Works like the order-type handler but writes the review type id and labels bar tab 2.
        mCompositeSubscription.add(RxBus.getInstance().toSubscription(ReviewTypeItemSelectedEvent.class,
                new Action1<ReviewTypeItemSelectedEvent>() {
                    @Override
                    public void call(ReviewTypeItemSelectedEvent event) {
                        ReviewTypeModel reviewTypeModel = event.getReviewTypeModel();
                        if (reviewTypeModel != null) {
                            String reviewName = reviewTypeModel.getReviewTypeName();
                            String reviewId = reviewTypeModel.getReviewtypeId();

                            if (mOrderParams != null) {
                                mOrderParams.setReviewType(reviewId);
                                fetchHomeListData(mOrderParams);
                            }

                            if (mBarFilter != null) {
                                mBarFilter.back(2, reviewName);
                            }
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Entry point for claiming tasks: it clears the description flag first, then reads the pending
     * count from the text view. Text that is not a number counts as 0, so "3" opens the dialog
     * while an empty label shows a hint and opens nothing.
     */
    public void onReceiveTask() {
        DataLayer.getInstance().getAfterSaleService().setShowGetOrderDescFalse();
        btnShowGetOrderDesc.setVisibility(View.GONE);
        int waitToWatTaskNumber = 0;
        try {
            waitToWatTaskNumber = Integer.parseInt(mTvWaitToTaskNumber.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (waitToWatTaskNumber <= 0) {
            showInfoViewNoMask("没有可领取新任务！");
            return;
        }

        // 显示弹框
        mTaskDialog = new Dialog(getContext());
        // Touching outside does not close the dialog; only the close icon, a successful claim or
        // onDestroyView dismisses it.
        mTaskDialog.setCanceledOnTouchOutside(false);
        mTaskDialog.setContentView(getDialogContentView());
        mTaskDialog.show();
    }

    private View getDialogContentView() {
        // A new view is inflated for each dialog, and mContentView and mEdTaskCount are
        // overwritten so that confirmReceiveTaskCount and the error Snackbar always use the dialog
        // now showing.
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_solving_process_home, null);
        TextView tvDialogTitle = (TextView) mContentView.findViewById(R.id.tv_dialog_solving_process_home_title);
        TextView tvTotalTaskCount = (TextView) mContentView.findViewById(R.id.tv_dialog_solving_process_home_total_task_count);
        ImageView imgClose = (ImageView) mContentView.findViewById(R.id.img_dialog_solving_process_home_close);
        mEdTaskCount = (EditText) mContentView.findViewById(R.id.ed_dialog_solving_process_home_task_count);
        TextView tvConfirm = (TextView) mContentView.findViewById(R.id.tv_dialog_solving_process_home_confirm);

        // The total shown in the dialog is copied from the pending-count text, so it matches the
        // upper limit that confirmReceiveTaskCount checks.
        tvTotalTaskCount.setText(" (共计 " + mTvWaitToTaskNumber.getText().toString() + ")");
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeTaskDialog();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmReceiveTaskCount();
            }
        });
        return mContentView;
    }

    /**
     * Accepts a claim only when 1 <= input <= pending count. For example, with 5 pending, an input
     * of 7 or 0 shows a toast, and 3 sends the request. The raw input text is sent, not the parsed
     * int, so "03" passes the check and is sent as "03".
     */
    private void confirmReceiveTaskCount() {
        if (mEdTaskCount == null || mTvWaitToTaskNumber == null) {
            return;
        }

        String taskCountReceiving = mEdTaskCount.getText().toString();
        String taskCountWaiting = mTvWaitToTaskNumber.getText().toString();
        // If either text is not a number, the exception is printed, a hint is shown and no
        // request is sent.
        try {
            int countReceiving = Integer.parseInt(taskCountReceiving);
            int countWaiting = Integer.parseInt(taskCountWaiting);
            if (countReceiving <= 0) {
                HintUtils.showShortToast(getContext(), "输入的任务数量不能小于0");
                return;
            }
            if (countReceiving > countWaiting) {
                HintUtils.showShortToast(getContext(), "输入的任务数量不能大于待领数量");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            HintUtils.showShortToast(getContext(), "请输入正确的任务数量");
            return;
        }

        // The request carries the same service state as the list, taken from the host activity, or
        // "" when the host is another activity.
        InvokeAfterSaleTaskParams afterSaleTaskParams = new InvokeAfterSaleTaskParams(taskCountReceiving, getServiceState());
        DataLayer.getInstance().getAfterSaleService().invokeAfterSaleTask(afterSaleTaskParams)
                .compose(RxJavaHelper.<AfterSaleTaskModel>getNetShortTransformer(SolvingProcessHomeFragment.this))
                .subscribe(new Action1<AfterSaleTaskModel>() {
                    @Override
                    public void call(AfterSaleTaskModel afterSaleTaskModel) {
                        // A null result counts as neither success nor failure: the dialog stays
                        // open and nothing is refetched.
                        if (afterSaleTaskModel == null) {
                            return;
                        }
                        // On success both the list and the pending count are fetched again from
                        // the server, so the new claim shows up without any local arithmetic.
                        fetchHomeListData(mOrderParams);
                        fetchTaskDetail();
                        closeTaskDialog();
                        Toast.makeText(getContext(), "领取成功", Toast.LENGTH_SHORT).show();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // Only protocol errors show their server message, and only when it is
                        // non-empty; any other failure is just printed, with the dialog left open.
                        if (throwable instanceof JDNetworkProtocolModel) {
                            String errorMessage = ((JDNetworkProtocolModel) throwable).rtnmsg;
                            if (!TextUtils.isEmpty(errorMessage) && mContentView != null) {
                                Snackbar.make(mContentView, errorMessage, Snackbar.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Subtracts the entered count from the displayed pending count on the device only, for example
     * 5 pending minus 3 entered shows 2. It needs a dialog to have been inflated, since
     * mEdTaskCount is used without a null check; if either text fails to parse, the label is left
     * as it was.
     */
    private void updateLeftTaskCountForNative() {
        String taskCountReceiving = mEdTaskCount.getText().toString();
        String taskCountWaiting = mTvWaitToTaskNumber.getText().toString();
        try {
            int countReceiving = Integer.parseInt(taskCountReceiving);
            int countWaiting = Integer.parseInt(taskCountWaiting);
            mTvWaitToTaskNumber.setText(String.valueOf(countWaiting - countReceiving));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initFilterBar() {
        mBarFilter.setCanceledOnTouchOutside(true);
        // MODE_TRANSLATE for the date panel and MODE_EXPAND for the two type lists set how each
        // footer opens; the indices must match those used in back(index, text).
        mBarFilter.addFooterView(0, mFilterFooterDate, FooterMode.MODE_TRANSLATE);
        mBarFilter.addFooterView(1, mOrderTypeFilterFooter, FooterMode.MODE_EXPAND);
        mBarFilter.addFooterView(2, mReviewTypeFilterFooter, FooterMode.MODE_EXPAND);

        mContainerStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView timePickerView = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The confirm button is enabled only when an end date was picked earlier.
                        // The two dates are never compared, so an end date before the start date
                        // is still accepted.
                        if (mEndTime > 0) {
                            mTvConfirmDate.setEnabled(true);
                        } else {
                            mTvConfirmDate.setEnabled(false);
                        }
                        // The millisecond value only drives the enabled state; the request itself
                        // uses the formatted text written to the label just below.
                        mStartTime = date.getTime();
                        String shortDateString = FormatUtil.formatShortDate(date);
                        mTvStartTime.setText(shortDateString);
                    }
                });
                timePickerView.show();
            }
        });

        mContainerEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView timePickerView = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Mirrors the start-date picker: confirm is enabled only if a start date
                        // already exists.
                        if (mStartTime > 0) {
                            mTvConfirmDate.setEnabled(true);
                        } else {
                            mTvConfirmDate.setEnabled(false);
                        }
                        mEndTime = date.getTime();
                        String shortDateString = FormatUtil.formatShortDate(date);
                        mTvEndTime.setText(shortDateString);
                    }
                });
                timePickerView.show();
            }
        });

        mTvConfirmDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the formatted date strings from the labels, not mStartTime or mEndTime,
                // then refetches page 1 and closes the bar with back().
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
        mAdapter = new SolvingProcessHomeRecycleAdapter(R.layout.item_solving_process_home);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SaleServiceOrderModel orderModel = (SaleServiceOrderModel) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The detail screen receives the service state through the serialized model, so it
                // is set on the clicked item just before the item is put in the bundle.
                orderModel.setServiceState(getServiceState());
                bundle.putSerializable("intent_key_solving_process_home_model", orderModel);
                ActivityManager.getInstance().startActivity(getContext(), SolvingProcessDetailActivity.class, bundle);
            }
        });

        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.bindToRecyclerView(mRecycleView);
        // Without params there is nothing to fetch, so the spinner is stopped at once instead of
        // waiting for a response that never comes.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mOrderParams != null) {
                    fetchHomeListData(mOrderParams);
                } else {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });

        // When the user scrolls to the end of mRecycleView, the adapter calls loadMoreData;
        // bindHomeData and bindLoadMoreData later decide whether that trigger stays active.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        }, mRecycleView);
    }

    /**
     * Asks the server for the task summary of the current service state and keeps only the
     * remaining count; on error the exception is printed and the label keeps its old value.
     */
    private void fetchTaskDetail() {
        String serviceState = getServiceState();
        FetchAfterSaleTaskParams params = new FetchAfterSaleTaskParams(serviceState);
        DataLayer.getInstance().getAfterSaleService().fetchAfterSaleTaskInfo(params)
                .compose(RxJavaHelper.<AfterSaleTaskModel>getNetShortTransformer(SolvingProcessHomeFragment.this))
                .subscribe(new Action1<AfterSaleTaskModel>() {
                    @Override
                    public void call(AfterSaleTaskModel model) {
                        bindProcessTaskDetail(model);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * A null model leaves the pending count as it was, so the claim check keeps using the previous
     * value.
     */
    private void bindProcessTaskDetail(AfterSaleTaskModel model) {
        if (model == null) {
            return;
        }

        int leftTaskNum = model.getLeftTaskNum();
        mTvWaitToTaskNumber.setText(String.valueOf(leftTaskNum));
    }

    /**
     * 拉取首页数据
     */
    private void fetchHomeListData(SaleServiceOrderParams orderParams) {
        // Every caller passes mOrderParams, so resetting the page here resets the page of the
        // request that follows; any page reached by load-more is dropped.
        mOrderParams.setPage(1); // 页码重置
        DataLayer.getInstance().getAfterSaleService().fetchSaleServiceOrderList(orderParams)
                .compose(RxJavaHelper.<SaleServiceOrderListWrapper>getNetRequestTransformer(SolvingProcessHomeFragment.this))
                .subscribe(new Action1<SaleServiceOrderListWrapper>() {
                    @Override
                    public void call(SaleServiceOrderListWrapper orderListWrapper) {
                        bindHomeData(orderListWrapper);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the spinner stops, load-more is turned off, an error view is
                        // shown, and the list is cleared with the empty stub made visible, so
                        // stale rows never stay behind under new filters.
                        throwable.printStackTrace();
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        if (mAdapter != null) {
                            mAdapter.loadMoreEnd();
                        }
                        showErrorViewWithMask("获取数据失败，请稍后再试");
                        mAdapter.setNewData(new ArrayList<SaleServiceOrderModel>());
                        mViewStub.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Treats a null wrapper with loadMoreFail, which leaves a retry option, and an empty list with
     * loadMoreEnd, which stops paging; both clear the list and show the empty stub.
     */
    private void bindHomeData(SaleServiceOrderListWrapper orderListWrapper) {
        if (orderListWrapper == null) {
            mRefreshLayout.setRefreshing(false);
            mAdapter.loadMoreFail();
            mAdapter.setNewData(new ArrayList<SaleServiceOrderModel>());
            mViewStub.setVisibility(View.VISIBLE);
            return;
        }

        // The finished-task count comes with each first-page response, so every refresh or filter
        // change updates it.
        mTvFinishTaskNumber.setText(orderListWrapper.getTaskNum());
        List<SaleServiceOrderModel> dateList = orderListWrapper.getDataList();

        // 无数据
        if (dateList == null || dateList.size() == 0) {
            mRefreshLayout.setRefreshing(false);
            mAdapter.loadMoreEnd(); // close the loadMore click
            mAdapter.setNewData(new ArrayList<SaleServiceOrderModel>());
            mViewStub.setVisibility(View.VISIBLE);
            return;
        }

        mViewStub.setVisibility(View.GONE);
        mRefreshLayout.setRefreshing(false);

        // The first page uses a fixed threshold of 10, unlike bindLoadMoreData, which uses the
        // params limit. For example, 8 rows end paging and 10 rows keep it open.
        int thresholdSize = 10;

        // 小于10条数据，不显示加载更多
        if (dateList.size() < thresholdSize) {
            mEnableLoadMoreData = false;
            mAdapter.loadMoreEnd();
        } else {
            mEnableLoadMoreData = true;
            mAdapter.loadMoreComplete();
        }
        mAdapter.setNewData(dateList);
    }

    /**
     * Moves the page forward before the request, so one page of 2 follows page 1; the error path
     * and bindLoadMoreData's null checks move it back, so the next attempt asks for the same page.
     */
    private void loadMoreData() {
        handleLoadMoreOrderParamsInTheBeginning(mOrderParams);
        DataLayer.getInstance().getAfterSaleService().fetchSaleServiceOrderList(mOrderParams)
                .compose(RxJavaHelper.<SaleServiceOrderListWrapper>getNetRequestTransformer(SolvingProcessHomeFragment.this))
                .subscribe(new Action1<SaleServiceOrderListWrapper>() {
                    @Override
                    public void call(SaleServiceOrderListWrapper orderListWrapper) {
                        bindLoadMoreData(orderListWrapper);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // Unlike fetchHomeListData, this error path keeps the rows already shown
                        // and only stops paging and restores the page number.
                        mRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreEnd();
                        handleLoadMoreOrderParamsOnFailure(mOrderParams);
                        showErrorViewWithMask("获取数据失败，请稍后再试");
                    }
                });
    }

    /**
     * A null wrapper or null list moves the page back. When paging was already closed, the rows
     * are dropped and the page stays moved forward. Otherwise a short page, for example 4 rows
     * with a limit of 10, ends paging before the rows are appended.
     */
    private void bindLoadMoreData(SaleServiceOrderListWrapper orderListWrapper) {
        if (orderListWrapper == null) {
            handleLoadMoreOrderParamsOnFailure(mOrderParams);
            showErrorViewWithMask("暂无数据，请稍后再试");
            return;
        }
        List<SaleServiceOrderModel> dateList = orderListWrapper.getDataList();
        if (dateList == null) {
            handleLoadMoreOrderParamsOnFailure(mOrderParams);
            showErrorViewWithMask("暂无数据，请稍后再试");
            return;
        }

        // 不再允许加载更多
        if (!mEnableLoadMoreData) {
            mRefreshLayout.setRefreshing(false);
            mAdapter.loadMoreEnd();
            showErrorViewWithMask("最后一页了");
            return;
        }

        // 低于分页数量
        int limitPerPage = mOrderParams.getLimit();
        if (dateList.size() < limitPerPage) {
            mEnableLoadMoreData = false;
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }

        mRefreshLayout.setRefreshing(false);
        // Appends straight into the adapter's backing list, so notifyDataSetChanged is needed to
        // redraw the rows.
        CollectionUtil.appendList(mAdapter.getData(), dateList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shared with loadMoreData; must run before the request so the server gets the next page
     * number.
     */
    private void handleLoadMoreOrderParamsInTheBeginning(SaleServiceOrderParams orderParams) {
        orderParams.setPage(orderParams.getPage() + 1);
    }

    /**
     * Undoes handleLoadMoreOrderParamsInTheBeginning; calling it once per failed load keeps the
     * page equal to the last page actually shown.
     */
    private void handleLoadMoreOrderParamsOnFailure(SaleServiceOrderParams orderParams) {
        orderParams.setPage(orderParams.getPage() - 1);
    }

    /**
     * Only the service state is filled in, and only when the host is SolvingProcessHomeActivity;
     * any other host gets default params.
     */
    private SaleServiceOrderParams getOrderParams() {
        SaleServiceOrderParams orderParams = new SaleServiceOrderParams();
        if (getActivity() instanceof SolvingProcessHomeActivity) {
            orderParams.setServicesSate(((SolvingProcessHomeActivity) getActivity()).getServiceState());
        }
        return orderParams;
    }

    /**
     * Returns "" for any other host, and the task requests and detail model then carry that empty
     * state.
     */
    private String getServiceState() {
        if (getActivity() instanceof SolvingProcessHomeActivity) {
            return ((SolvingProcessHomeActivity) getActivity()).getServiceState();
        }
        return "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The RxBus listeners are released together with the views they update, and the dialog is
        // closed so it does not outlive the view.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = new CompositeSubscription();
        }
        closeTaskDialog();
    }

}
