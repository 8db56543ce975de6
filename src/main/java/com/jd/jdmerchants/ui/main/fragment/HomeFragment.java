/*
 * Runs the merchant home screen: a grid of function shortcuts, a grid of backlog tiles, two image
 * carousels, a monthly sales line chart, a rotating notice headline and an unread-notice badge in
 * the title bar. initInternal sets up the adapters, grids and headline switcher and opens the bus
 * subscription; onLoading then fires one home-service request per section, and each success
 * callback fills its views directly. Fetched state is kept in fields for later use: the full
 * function and backlog catalogues and icon list go to the editor activities, and chartDataModel
 * feeds the chart builders and the detail screen. Editor results come back as bus events
 * registered just before each editor is launched. Banner taps and QR-scan results are routed to a
 * browser, a web page, a token-wrapped web page or the login confirmation screen.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.CollectionUtil;
import com.jd.framework.utils.DisplayUtil;
import com.jd.framework.utils.RxBus;
import com.jd.framework.utils.log.L;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.BacklogHomeRecycleAdapter;
import com.jd.jdmerchants.list.recyleadapter.FunctionHomeRecycleAdapter;
import com.jd.jdmerchants.model.event.BacklogEditSuccessEvent;
import com.jd.jdmerchants.model.event.FunctionEditSuccessEvent;
import com.jd.jdmerchants.model.event.NoticeCountUpdatedEvent;
import com.jd.jdmerchants.model.requestparams.main.FetchNoticeListParams;
import com.jd.jdmerchants.model.requestparams.main.UpdateReadingStatusParams;
import com.jd.jdmerchants.model.response.main.listwrapper.BacklogListWrapper;
import com.jd.jdmerchants.model.response.main.listwrapper.BannerListWrapper;
import com.jd.jdmerchants.model.response.main.listwrapper.FunctionListWrapper;
import com.jd.jdmerchants.model.response.main.listwrapper.InformationTipsListWrapper;
import com.jd.jdmerchants.model.response.main.listwrapper.NoticeListWrapper;
import com.jd.jdmerchants.model.response.main.listwrapper.SaleChartDataListWrapper;
import com.jd.jdmerchants.model.response.main.model.BacklogEntityModel;
import com.jd.jdmerchants.model.response.main.model.BacklogModel;
import com.jd.jdmerchants.model.response.main.model.BannerModel;
import com.jd.jdmerchants.model.response.main.model.FunctionModel;
import com.jd.jdmerchants.model.response.main.model.NoticeModel;
import com.jd.jdmerchants.model.response.main.model.SaleChartDataModel;
import com.jd.jdmerchants.model.response.main.model.UnreadNoticeCountModel;
import com.jd.jdmerchants.model.response.main.model.VendorInfoModel;
import com.jd.jdmerchants.ui.common.ModuleActivity;
import com.jd.jdmerchants.ui.common.WebActivity;
import com.jd.jdmerchants.ui.common.push.AppPushHelper;
import com.jd.jdmerchants.ui.main.activity.MainActivity;
import com.jd.jdmerchants.ui.main.activity.MoreBacklogActivity;
import com.jd.jdmerchants.ui.main.activity.MoreFuncActivity;
import com.jd.jdmerchants.ui.main.activity.NoticeActivity;
import com.jd.jdmerchants.ui.main.activity.PCLoginConfirmActivity;
import com.jd.jdmerchants.ui.main.activity.SaleDataChartActivity;
import com.jd.jdmerchants.ui.main.event.UpdateFunctionListEvent;
import com.jd.jdmerchants.utils.StatisticsManager;
import com.trello.rxlifecycle.FragmentEvent;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jd.wjlogin_sdk.common.listener.OnConfirmQRCodeScannedCallback;
import jd.wjlogin_sdk.common.listener.OnReqJumpTokenCallback;
import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.QrCodeScannedResult;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页
 *
 */
public class HomeFragment extends BaseAsyncFragment implements BaseSliderView.OnSliderClickListener {

    /**
     * Bundle key under which fetchBannerList stores each slider's BannerModel and from which
     * onSliderClick reads it back. Both sides must use the same key, or every click finds a null
     * model and is ignored.
     */
    public static final String KEY_SLIDER_BANNER = "banner";
    /**
     * ButterKnife-bound views from the home layout. Every fetch callback below writes to them
     * without a null check, so a callback assumes the view is still bound when it arrives.
     */
    @BindView(R.id.sl_banner)
    SliderLayout slBanner;
    @BindView(R.id.tv_all_data)
    TextView tvAllChartData;
    @BindView(R.id.ts_message_home)
    TextSwitcher tsMessage;
    @BindView(R.id.rv_func_list)
    RecyclerView rvFuncList;
    @BindView(R.id.ll_backlog_grid_home)
    LinearLayout llBacklogGridHome;
    @BindView(R.id.sl_advertising)
    SliderLayout slAdvertising;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    /**
     * Chart used when the response's ischart is 2. It is also a click target that opens the sales
     * detail screen through showSaleDataDetail.
     */
    @BindView(R.id.lc_other_data_chart)
    LineChart lcOtherChart;
    @BindView(R.id.ll_chart_other)
    LinearLayout llChartOther;
    /**
     * Wrapper around both charts. It is hidden when the chart response is null, when ischart is 0,
     * or when the request fails.
     */
    @BindView(R.id.ll_chart_content)
    LinearLayout llChartContent;
    /**
     * Chart used when ischart is 1 or 3. Unlike lcOtherChart, it has no click binding.
     */
    @BindView(R.id.lc_book_data_chart)
    LineChart lcBookChart;
    @BindView(R.id.ll_chart_book)
    LinearLayout llChartBook;
    @BindView(R.id.rv_backlog_list)
    RecyclerView rvBacklogList;

    /**
     * Both fields are static, so they outlive this fragment instance. fetchNotice clears the list
     * before adding each loaded page, so only the latest notices are shown.
     */
    private static int mCurrentShowMessage;
    /**
     * With five notices and the counter at 0, successive ticks show indices 0,1,2,3,4,0,1 because
     * the counter is taken modulo the list size.
     */
    private static List<NoticeModel> noticeList = new ArrayList<>();

    /**
     * Adapters created in initInternal. Their data lists are replaced wholesale with setNewData;
     * they are never appended to.
     */
    private FunctionHomeRecycleAdapter mFuncAdapter;
    private BacklogHomeRecycleAdapter mBacklogAdapter;
    /**
     * Set by fetchChartData before any chart is built, and read by both prepare methods and by
     * showSaleDataDetail. It stays null until a chart response arrives, so an earlier tap passes
     * null to the detail screen.
     */
    private SaleChartDataModel chartDataModel;
    /**
     * Bus subscription opened in onRxBus and released in onDestroyView.
     */
    private Subscription mSubscription;
    /**
     * The running three-second headline timer. startNoticeBannerSwitch cancels it before starting
     * a new one, so at most one timer drives the switcher.
     */
    private Subscription mNoticeSwitchSubscription;

    /**
     * Full function catalogue from the last successful fetch. It is handed to MoreFuncActivity as
     * the choices the user can pick from, and it stays null if the catalogue came back empty.
     */
    private List<FunctionModel> allFuncList;
    /**
     * Set together with backlogIconList on a successful backlog fetch. editBacklogList refuses to
     * open the editor while either is empty.
     */
    private List<BacklogEntityModel> allBacklogList;
    private List<String> backlogIconList;  // 待办图标列表

    @Override
    public void initInternal(View view, Bundle savedInstanceState) {
        AppPushHelper.getInstance().update(getBaseActivity());
        initMessageView();

        // 初始化功能列表
        mFuncAdapter = new FunctionHomeRecycleAdapter(R.layout.item_function_grid);
        // The synthetic "more" tile opens the function editor; any other tile opens ModuleActivity
        // for that function, tagged with the source "func" and the home page name.
        mFuncAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FunctionModel functionModel = mFuncAdapter.getItem(position);
                if (functionModel != null) {
                    if (functionModel.getFuncId() == FunctionModel.FUNC_ID_MORE) {

                        // Registered before the editor starts, so the event it posts on save is
                        // received. The saved list gets the "more" tile appended again, and the
                        // grid height is recomputed for the new count.
                        registerEventSubscriber(FunctionEditSuccessEvent.class, new Action1<FunctionEditSuccessEvent>() {
                            @Override
                            public void call(FunctionEditSuccessEvent event) {
                                mFuncAdapter.setNewData(addMoreFuncButton(event.getFuncList()));
                                mFuncAdapter.notifyDataSetChanged();
                                resizeFuncListHeight();
                            }
                        });

                        // 需要显示 更多编辑页面
                        Bundle args = new Bundle();
                        // removeMoreFuncButton strips the synthetic tile, so the editor sees only
                        // real selections. putSerializable needs a Serializable, hence the cast;
                        // the catalogue list held by the wrapper must be an ArrayList for it to
                        // succeed.
                        args.putSerializable("INTENT_SELECTED_FUNCTION_LIST", removeMoreFuncButton(adapter.getData()));
                        args.putSerializable("INTENT_ALL_FUNCTION_LIST", (ArrayList<FunctionModel>) allFuncList);
                        ActivityManager.getInstance().startActivity(getContext(), MoreFuncActivity.class, args);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("INTENT_EXTRA_MODULE_SOURCE", "func");
                        bundle.putString("INTENT_EXTRA_MODULE_PAGE_SOURCE", "JDMHomeViewController");
                        bundle.putSerializable("extra_function_model", functionModel);
                        ActivityManager.getInstance().startActivity(getActivity(), ModuleActivity.class, bundle);
                    }
                }
            }
        });
        // Four columns per row. resizeFuncListHeight depends on this count when it picks a height.
        rvFuncList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mFuncAdapter.bindToRecyclerView(rvFuncList);

        //初始化待办列表
        mBacklogAdapter = new BacklogHomeRecycleAdapter(R.layout.item_backlog_grid_home, this);
        mBacklogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the module for the tapped backlog item, tagged with the source "backlog"
                // so ModuleActivity can tell it from a function launch.
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_EXTRA_MODULE_SOURCE", "backlog");
                bundle.putString("INTENT_EXTRA_MODULE_PAGE_SOURCE", "JDMHomeViewController");
                bundle.putSerializable("INTENT_EXTRA_BACKLOG_MODEL", mBacklogAdapter.getItem(position));
                ActivityManager.getInstance().startActivity(getActivity(), ModuleActivity.class, bundle);
            }
        });
        // Two columns per row. resizeBacklogListHeight assumes this when it picks one or two rows.
        rvBacklogList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBacklogAdapter.bindToRecyclerView(rvBacklogList);
        // 在加载数据之前放开订阅
        onRxBus();
    }

    @Override
    protected void onLoading() {
        fetchFunctionList();    // 拉取功能列表
        fetchBacklogList(false);   // 拉取待办列表
        // 加载各项数据
        fetchBannerList();
        fetchChartData();
        fetchNotice();
        // 最后加载是否有未读消息
        fetchNoticeCount();
    }

    /**
     * The function grid always ends with the "more" tile, so the last adapter position is redrawn
     * on each UpdateFunctionListEvent. With 12 items, position 11 is refreshed.
     */
    private void onRxBus() {
        mSubscription = RxBus.getInstance()
                .toSubscription(UpdateFunctionListEvent.class, new Action1<UpdateFunctionListEvent>() {
                    @Override
                    public void call(UpdateFunctionListEvent updateFunctionListEvent) {
                        if (mFuncAdapter != null) {
                            int hotPos = mFuncAdapter.getData().size();
                            mFuncAdapter.notifyItemChanged(hotPos - 1);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void fetchFunctionList() {
        // Picks one of three outcomes: a saved selection with a catalogue, a catalogue with no
        // selection, or no catalogue at all. The grid height is recomputed after every branch.
        DataLayer.getInstance().getHomeService().fetchFunctionList()
                .compose(RxJavaHelper.<FunctionListWrapper>getNetRequestTransformer(HomeFragment.this))
                .subscribe(new Action1<FunctionListWrapper>() {
                    @Override
                    public void call(FunctionListWrapper wrapper) {
                        if (!CollectionUtil.isEmpty(wrapper.getSelectedFuncList()) && !CollectionUtil.isEmpty(wrapper.getAllFuncList())) {
                            // 如果用户之前选择了功能
                            Collections.sort(wrapper.getDataList());
                            allFuncList = wrapper.getAllFuncList();     // 保存可用的所有功能图标列表
                            // Eleven real tiles plus the "more" tile make twelve, exactly three
                            // rows of four. For example, 15 entries become the first 11 plus
                            // "more".
                            if (wrapper.getDataList().size() > 11) {
                                mFuncAdapter.setNewData(addMoreFuncButton(CollectionUtil.subList(wrapper.getDataList(), 0, 11)));
                            } else {
                                mFuncAdapter.setNewData(addMoreFuncButton(wrapper.getDataList()));
                            }
                        } else if (!CollectionUtil.isEmpty(wrapper.getAllFuncList())
                                && CollectionUtil.isEmpty(wrapper.getSelectedFuncList())) {
                            // 如果用户没有选择过功能
                            allFuncList = wrapper.getAllFuncList();     // 保存可用的所有功能图标列表
                            // With no saved selection, the grid holds only the "more" tile. That
                            // is one row, so the height is 105dp.
                            mFuncAdapter.setNewData(addMoreFuncButton(new ArrayList<FunctionModel>()));
                        } else {
                            // With no catalogue, there is nothing the editor could offer, so the
                            // whole grid is hidden.
                            rvFuncList.setVisibility(View.GONE);
                        }
                        resizeFuncListHeight();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // On failure, the network-error view is shown through the tab host. This
                        // assumes MainActivity's current fragment is a MainTabHostFragment.
                        MainTabHostFragment tabHostFragment = (MainTabHostFragment)
                                getParentActivity(MainActivity.class).getCurrentFragment();
                        tabHostFragment.showNetworkErrorView();
                    }
                });
    }

    // 更改功能列表高度
    private void resizeFuncListHeight() {
        // Height comes from the row count at four tiles per row: up to 4 tiles gives 105dp, 5 to 8
        // gives 180dp, and any larger count gives 270dp. For example, 12 tiles (11 plus "more")
        // gives 270dp.
        ViewGroup.LayoutParams params = rvFuncList.getLayoutParams();
        if (mFuncAdapter.getData().size() <= 4) {
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = DisplayUtil.dip2px(105f, getContext());
        } else if (mFuncAdapter.getData().size() > 4 && mFuncAdapter.getData().size() <= 8) {
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = DisplayUtil.dip2px(180f, getContext());
        } else {
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = DisplayUtil.dip2px(270f, getContext());
        }
        rvFuncList.setLayoutParams(params);
    }

    public void fetchBacklogList(final boolean isRefresh) {
        // isRefresh picks the shorter network transformer and also decides whether a lack of data
        // or a failure may hide the section. A refresh keeps whatever is already shown.
        DataLayer.getInstance().getHomeService().fetchBacklogList()
                .compose(isRefresh ? RxJavaHelper.<BacklogListWrapper>getNetShortTransformer(HomeFragment.this) : RxJavaHelper.<BacklogListWrapper>getNetRequestTransformer(HomeFragment.this))
                .subscribe(new Action1<BacklogListWrapper>() {
                    @Override
                    public void call(BacklogListWrapper wrapper) {
                        // The section is shown only with at least one backlog item and at least
                        // four icons; anything less falls to the hide branch.
                        if (wrapper.getBacklogList().size() > 0 && wrapper.getBacklogIconList().size() >= 4) {
                            llBacklogGridHome.setVisibility(View.VISIBLE);
                            // The list is sorted before the first four are taken, so the display
                            // order is the models' natural order.
                            Collections.sort(wrapper.getBacklogList());
                            // 保存全部数据项和图标列表
                            allBacklogList = wrapper.getBacklogEntityList();
                            backlogIconList = wrapper.getBacklogIconList();

                            // 设置显示数据
                            if (wrapper.getBacklogList().size() > 4) {
                                // More than four items are trimmed to a deep copy of the first
                                // four (a 2x2 grid), so the adapter's items are separate objects
                                // from the wrapper's list. With four or fewer, the wrapper's list
                                // is used as is.
                                mBacklogAdapter.setNewData(CollectionUtil.deepCopy(CollectionUtil.subList(wrapper.getBacklogList(), 0, 4)));
                            } else {
                                mBacklogAdapter.setNewData(wrapper.getBacklogList());
                            }
                            // 调整列表高度
                            resizeBacklogListHeight();
                        } else {
                            // 非刷新加载时数据不足，隐藏待办
                            if (!isRefresh) llBacklogGridHome.setVisibility(View.GONE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // On error during a normal load, the section is hidden as if no data had
                        // arrived.
                        if (!isRefresh) llBacklogGridHome.setVisibility(View.GONE);
                    }
                });
    }

    // 调整待办列表高度
    private void resizeBacklogListHeight() {
        // Two tiles per row: up to 2 items gives one row of 85dp, and anything more gives 170dp. A
        // fetch never shows more than four items.
        ViewGroup.LayoutParams params = rvBacklogList.getLayoutParams();
        if (mBacklogAdapter.getData().size() <= 2) {
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = DisplayUtil.dip2px(85f, getContext());
        } else {
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = DisplayUtil.dip2px(170f, getContext());
        }
        rvBacklogList.setLayoutParams(params);
    }

    private void initMessageView() {
        // 初始化消息动画
        tsMessage.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getActivity());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setSingleLine();
                textView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                textView.setPadding(1, 1, 1, 1);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                return textView;
            }
        });

        tsMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the notice last shown by the switch timer. It is null until the first
                // tick, and a tap before then does nothing.
                final NoticeModel noticeModel = (NoticeModel) tsMessage.getTag();
                if (noticeModel == null) return;
                // 如果本条消息未阅读，步丁标记为已阅读
                if (noticeModel.getUnread() == 0) {
                    // Sends read status "1" for this notice. Only after the server accepts it is
                    // the local flag set and a NoticeCountUpdatedEvent posted, the event type
                    // fetchNoticeCount listens for to reload the badge. A failure is only printed.
                    DataLayer.getInstance().getHomeService().updateReadingStatus(new UpdateReadingStatusParams("1", noticeModel.getNoticeId()))
                            .compose(RxJavaHelper.<Object>getSchedulersTransformer())
                            .subscribe(new Action1<Object>() {
                                @Override
                                public void call(Object result) {
                                    noticeModel.setUnread(1);
                                    com.jd.framework.utils.eventbus.RxBus.getDefault().post(new NoticeCountUpdatedEvent("1"));
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                            });
                }

                // The detail page opens at once, without waiting for the read-status request, so
                // it opens even if that request fails.
                Bundle args = new Bundle();
                args.putString("extra_url", noticeModel.getNoticeUrl());
                args.putString("extra_title", "公告详情");
                args.putBoolean("extra_is_need_title", Boolean.TRUE);
                // 跳转到Webview 页面 查看公告详情
                ActivityManager.getInstance().startActivity(getActivity(), WebActivity.class, args);
                // Click statistics carry the notice URL and the home page name.
                StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|49",
                        noticeModel.getNoticeUrl(), "JDMHomeViewController");
            }
        });
    }

    private void fetchBannerList() {
        // Each entry in the home list becomes a slider in the top carousel and each entry in the
        // outer list becomes one in the advertising carousel. Every slider carries its model in a
        // bundle and routes clicks to onSliderClick.
        DataLayer.getInstance().getHomeService().fetchBannerList()
                .compose(RxJavaHelper.<BannerListWrapper>getNetRequestTransformer(HomeFragment.this))
                .subscribe(new Action1<BannerListWrapper>() {
                    @Override
                    public void call(BannerListWrapper bannerListWrapper) {
                        // 初始化轮播
                        for (BannerModel bannerModel : bannerListWrapper.getHomeList()) {
                            final DefaultSliderView defaultSliderView = new DefaultSliderView(getActivity());
                            // 初始化定义轮播图
                            defaultSliderView.image(bannerModel.getImageUrl());
                            defaultSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
                            // 设置点击事件
                            defaultSliderView.setOnSliderClickListener(HomeFragment.this);
                            // The bundle must be attached before getBundle is used on the next
                            // line; the model stored there is what onSliderClick reads.
                            defaultSliderView.bundle(new Bundle());
                            defaultSliderView.getBundle().putSerializable(KEY_SLIDER_BANNER, bannerModel);
                            slBanner.addSlider(defaultSliderView);
                        }
                        // 设置动画播放时间
                        slBanner.setDuration(5000);
                        slBanner.startAutoCycle();

                        // 设置广告部分
                        for (BannerModel bannerModel : bannerListWrapper.getOuterList()) {
                            final DefaultSliderView defaultSliderView = new DefaultSliderView(getActivity());
                            // 初始化定义轮播图
                            defaultSliderView.image(bannerModel.getImageUrl());
                            defaultSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
                            // 设置点击事件
                            defaultSliderView.setOnSliderClickListener(HomeFragment.this);
                            defaultSliderView.bundle(new Bundle());
                            defaultSliderView.getBundle().putSerializable(KEY_SLIDER_BANNER, bannerModel);
                            slAdvertising.addSlider(defaultSliderView);
                        }
                        // 设置动画播放时间
                        slAdvertising.setDuration(5000);
                        slAdvertising.startAutoCycle();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void fetchNotice() {
        // Requests only page 1 with a limit of 5, so the headline rotates over at most five
        // notices.
        FetchNoticeListParams params = new FetchNoticeListParams();
        params.setPage(1);
        params.setLimit(5);
        DataLayer.getInstance().getHomeService().fetchNoticeList(params)
                .compose(RxJavaHelper.<NoticeListWrapper>getNetRequestTransformer(HomeFragment.this))
                .subscribe(new Action1<NoticeListWrapper>() {
                    @Override
                    public void call(NoticeListWrapper noticeListWrapper) {
                        // Replaces the shared list with this page of up to 5 notices and restarts
                        // the switch timer.
                        noticeList.clear();
                        CollectionUtil.appendList(noticeList, noticeListWrapper.getDataList());
                        startNoticeBannerSwitch();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    public void fetchNoticeCount() {
        // 首页根据红点来显示标记
        DataLayer.getInstance().getHomeService().fetchInformationTips()
                .compose(RxJavaHelper.<InformationTipsListWrapper>getNetShortTransformer(HomeFragment.this))
                .subscribe(new Action1<InformationTipsListWrapper>() {
                    @Override
                    public void call(InformationTipsListWrapper wrapper) {
                        for (UnreadNoticeCountModel countModel : wrapper.getDataList()) {
                            // The tab host lookup and cast are repeated on every pass. They assume
                            // MainActivity's current fragment is a MainTabHostFragment.
                            MainTabHostFragment tabHostFragment = (MainTabHostFragment) getParentActivity(MainActivity.class).getCurrentFragment();
                            if (tabHostFragment.getCurPageIndex() == 0) {
                                if (countModel.getCount() > 0) {
                                    ((MainActivity) getActivity()).getDefaultTitle().setRightDrawable(getResources().getDrawable(R.drawable.icon_notify_with_data));
                                    return;
                                } else {
                                    ((MainActivity) getActivity()).getDefaultTitle().setRightDrawable(getResources().getDrawable(R.drawable.icon_notify));
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        L.e("获取消息未读数量异常");
                    }
                });

        // registerEventSubscriber holds one subscription, so each call takes it back from the
        // editors' listeners; each count event fetches the count again.
        registerEventSubscriber(NoticeCountUpdatedEvent.class, new Action1<NoticeCountUpdatedEvent>() {
            @Override
            public void call(NoticeCountUpdatedEvent noticeCountUpdatedEvent) {
                L.d("首页接收到消息数量更新事件");
                fetchNoticeCount();
            }
        });
    }

    /**
     * Opens the full notice list screen; nothing is passed to it.
     */
    public void onRightTitleButtonClicked() {
        ActivityManager.getInstance().startActivity(getContext(), NoticeActivity.class);
    }

    private void fetchChartData() {
        // ischart chooses the layout. Values 1 and 3 show the book chart without the arrow and the
        // "all data" link; 2 shows the other chart with both; 0 hides the whole block. Any other
        // value leaves visibility as it was and builds no chart.
        DataLayer.getInstance().getHomeService().fetchSaleChartDataList()
                .compose(RxJavaHelper.<SaleChartDataListWrapper>getNetRequestTransformer(HomeFragment.this))
                .subscribe(new Action1<SaleChartDataListWrapper>() {
                    @Override
                    public void call(final SaleChartDataListWrapper wrapper) {
                        if (wrapper == null) {
                            llChartContent.setVisibility(View.GONE);
                        } else {
                            // Stored before the switch, because the prepare methods and
                            // showSaleDataDetail read the field rather than the wrapper.
                            chartDataModel = wrapper.getSaleslist();
                            switch (wrapper.getIschart()) {
                                case 1:
                                    llChartContent.setVisibility(View.VISIBLE);
                                    ivRightArrow.setVisibility(View.GONE);
                                    tvAllChartData.setVisibility(View.GONE);
                                    llChartOther.setVisibility(View.GONE);
                                    llChartBook.setVisibility(View.VISIBLE);
                                    prepareBookChartData();
                                    break;
                                case 2:
                                    llChartContent.setVisibility(View.VISIBLE);
                                    ivRightArrow.setVisibility(View.VISIBLE);
                                    tvAllChartData.setVisibility(View.VISIBLE);
                                    llChartOther.setVisibility(View.VISIBLE);
                                    llChartBook.setVisibility(View.GONE);
                                    prepareOtherChartData();
                                    break;
                                case 3:
                                    llChartContent.setVisibility(View.VISIBLE);
                                    ivRightArrow.setVisibility(View.GONE);
                                    tvAllChartData.setVisibility(View.GONE);
                                    llChartOther.setVisibility(View.GONE);
                                    llChartBook.setVisibility(View.VISIBLE);
                                    prepareBookChartData();
                                    break;
                                case 0:
                                    // 都不显示
                                    llChartContent.setVisibility(View.GONE);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        llChartContent.setVisibility(View.GONE);
                        throwable.printStackTrace();
                    }
                });
    }

    // 准备绘制自营图
    private void prepareOtherChartData() {
        // Only the first brand item is charted. There is one point per month label, and months
        // beyond the data are padded with 0. With 6 labels and 4 values, the y values are v0, v1,
        // v2, v3, 0, 0. Each entry keeps its month label as data.
        SaleChartDataModel.BrandSaleDataModel model = chartDataModel.getItems().get(0);
        final List<String> yearMonthList = chartDataModel.getYearmonthlist();

        List<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < yearMonthList.size(); i++) {
            if (i < model.getData().size()) {
                yValues.add(new Entry(i, model.getData().get(i), yearMonthList.get(i)));
            } else {
                yValues.add(new Entry(i, 0, yearMonthList.get(i)));
            }
        }

        LineDataSet set1 = new LineDataSet(yValues, model.getBrandname());
        set1.setColor(getResources().getColor(R.color.blue_light));
        set1.setCircleColor(getResources().getColor(R.color.blue_light));
        set1.setCircleRadius(4f);
        set1.setCircleColorHole(getResources().getColor(R.color.white));
        set1.setCircleHoleRadius(2f);
        // Point values are not drawn. If they were, the formatter would cut them to whole numbers,
        // so 12.7 shows as "12".
        set1.setDrawValues(false);
        set1.setDrawHighlightIndicators(false);

        LineData data = new LineData(set1);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return (int) value + "";
            }
        });

        lcOtherChart.setData(data);
        // Zoom and pinch are off, so the x range always matches the month list and the axis
        // formatter's indices stay in range.
        lcOtherChart.setScaleEnabled(false);
        lcOtherChart.setPinchZoom(false);

        Description description = new Description();
        description.setText("");
        // An empty description and a disabled legend leave only the axes and the line.
        lcOtherChart.setDescription(description);
        lcOtherChart.getLegend().setEnabled(false);

        // 设置左边Y轴
        lcOtherChart.getAxisRight().setEnabled(false);
        lcOtherChart.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        lcOtherChart.getAxisLeft().setTextColor(getResources().getColor(R.color.blue_light));
        lcOtherChart.getAxisLeft().setTextSize(9f);
        lcOtherChart.getAxisLeft().setDrawAxisLine(false);
        lcOtherChart.getAxisLeft().enableGridDashedLine(10f, 10f, 10f);

        // 设置X轴
        lcOtherChart.getXAxis().setDrawGridLines(false);
        lcOtherChart.getXAxis().setDrawAxisLine(false);
        lcOtherChart.getXAxis().setTextColor(getResources().getColor(R.color.font_gray));
        // The y axis starts at 0 even when every value is large, so the line's height reads
        // against zero.
        lcOtherChart.getAxisLeft().setAxisMinimum(0);
        lcOtherChart.getXAxis().setTextSize(10f);
        lcOtherChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // Forcing the label count to the month count puts one label per point. The formatter maps
        // an x position to its label by truncating to an index, so x = 2 shows
        // yearMonthList.get(2).
        lcOtherChart.getXAxis().setLabelCount(yearMonthList.size(), true);
        lcOtherChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return yearMonthList.get((int) value);
            }
        });

        lcOtherChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

        // The marker appears when a point is tapped. It reads the chart's x formatter, so it must
        // be attached to the same chart whose formatter maps months.
        HomeMarkerView mv = new HomeMarkerView(getContext(), R.layout.view_chart_home_marker);
        mv.setChartView(lcOtherChart);
        lcOtherChart.setMarker(mv);
        lcOtherChart.invalidate();
    }

    private void prepareBookChartData() {
        // Same construction as the other chart, but from the book month list and the flat bookitem
        // values. The set label is empty and the chart has no click binding.
        final List<String> yearMonthList = chartDataModel.getBookyearmonthlist();

        List<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < yearMonthList.size(); i++) {
            if (i < chartDataModel.getBookitem().size()) {
                // Months beyond the available book values are padded with 0, so each label still
                // gets a point.
                yValues.add(new Entry(i, chartDataModel.getBookitem().get(i), yearMonthList.get(i)));
            } else {
                yValues.add(new Entry(i, 0, yearMonthList.get(i)));
            }
        }

        LineDataSet set1 = new LineDataSet(yValues, "");
        set1.setColor(getResources().getColor(R.color.blue_light));
        set1.setCircleColor(getResources().getColor(R.color.blue_light));
        set1.setCircleRadius(4f);
        set1.setCircleColorHole(getResources().getColor(R.color.white));
        set1.setCircleHoleRadius(2f);
        set1.setDrawValues(false);
        set1.setDrawHighlightIndicators(false);

        LineData data = new LineData(set1);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return (int) value + "";
            }
        });

        lcBookChart.setData(data);
        lcBookChart.setScaleEnabled(false);
        lcBookChart.setPinchZoom(false);

        Description description = new Description();
        description.setText("");
        lcBookChart.setDescription(description);
        lcBookChart.getLegend().setEnabled(false);

        // 设置左边Y轴

        lcBookChart.getAxisRight().setEnabled(false);
        lcBookChart.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        lcBookChart.getAxisLeft().setTextColor(getResources().getColor(R.color.blue_light));
        lcBookChart.getAxisLeft().setTextSize(9f);
        lcBookChart.getAxisLeft().setDrawAxisLine(false);
        lcBookChart.getAxisLeft().enableGridDashedLine(10f, 10f, 10f);
        // The y axis starts at 0, as in the other chart.
        lcBookChart.getAxisLeft().setAxisMinimum(0);

        // 设置X轴
        lcBookChart.getXAxis().setDrawGridLines(false);
        lcBookChart.getXAxis().setDrawAxisLine(false);
        lcBookChart.getXAxis().setTextColor(getResources().getColor(R.color.font_gray));
        lcBookChart.getXAxis().setTextSize(10f);
        lcBookChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // One label per month, mapped from the truncated x index, as in the other chart.
        lcBookChart.getXAxis().setLabelCount(yearMonthList.size(), true);
        lcBookChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return yearMonthList.get((int) value);
            }
        });

        lcBookChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });
        // The marker shows the month and sales figure for a tapped point.
        HomeMarkerView mv = new HomeMarkerView(getContext(), R.layout.view_chart_home_marker);
        mv.setChartView(lcBookChart);
        lcBookChart.setMarker(mv);
        lcBookChart.invalidate();
    }

    private void startNoticeBannerSwitch() {
        // The old timer is cancelled first, so reloading notices never leaves two timers writing
        // to the switcher.
        if (mNoticeSwitchSubscription != null) mNoticeSwitchSubscription.unsubscribe();
        if (noticeList.size() > 0) {
            // The first tick comes after three seconds, so the switcher is blank until then. Ticks
            // are dropped under backpressure, and the timer ends when the fragment is destroyed.
            // Each tick is delivered on the main thread because it touches views.
            mNoticeSwitchSubscription = Observable.interval(3, TimeUnit.SECONDS)
                    .onBackpressureDrop()
                    .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // Post-increment and then modulo: with 3 notices and the counter at 7,
                            // index 1 is shown and the counter becomes 8. A null prefix adds
                            // nothing before the title.
                            NoticeModel model = noticeList.get(mCurrentShowMessage++ % noticeList.size());
                            tsMessage.setText(new StringBuilder()
                                    .append(model.getPrefix() == null ? "" : model.getPrefix())
                                    .append(model.getNoticeTitle()).toString());
                            // Stored so the click handler can open this exact notice and mark it
                            // read.
                            tsMessage.setTag(model);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        final BannerModel bannerModel = (BannerModel) slider.getBundle().getSerializable(KEY_SLIDER_BANNER);
        if (bannerModel != null && !TextUtils.isEmpty(bannerModel.getTargetUrl())) {
            // 判断是否需要跳转外部浏览器
            if (bannerModel.isNeedExternalBrowser()) {
                Uri uri = Uri.parse(bannerModel.getTargetUrl());
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                getBaseActivity().startActivity(intent);
            } else {
                boolean isNeedTitle = !"0".equals(bannerModel.getIsShowNavigator());
                if (bannerModel.isNeedLogin()) {
                    jumpToWebViewByPassport(bannerModel.getTargetUrl(), isNeedTitle, bannerModel.getDesc());
                } else {
                    jumpToWebView(bannerModel.getTargetUrl(), isNeedTitle, bannerModel.getDesc());
                }
            }
            // 点击轮播图进行统计
            StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|48", bannerModel.getTargetUrl());
        }
    }

    @OnClick({R.id.tv_all_data, R.id.lc_other_data_chart})
    public void showSaleDataDetail() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_SALE_DATA_CHART_CONTENT", chartDataModel);
        ActivityManager.getInstance().startActivity(getContext(), SaleDataChartActivity.class, bundle);
    }

    /**
     * Returns the icon list from the last successful backlog fetch, or null before one.
     */
    public List<String> getBacklogIconList() {
        return backlogIconList;
    }

    @OnClick(R.id.tv_backlog_edit)
    public void editBacklogList() {
        if (CollectionUtil.isEmpty(allBacklogList)
                || CollectionUtil.isEmpty(mBacklogAdapter.getData())
                || CollectionUtil.isEmpty(backlogIconList)) {
            // 缺数据  不允许编辑
            return;
        } else {
            registerEventSubscriber(BacklogEditSuccessEvent.class, new Action1<BacklogEditSuccessEvent>() {
                @Override
                public void call(BacklogEditSuccessEvent backlogEditSuccessEvent) {
                    L.d("BacklogEditSuccessEvent receiver! " + backlogEditSuccessEvent.toString());
                    mBacklogAdapter.setNewData(backlogEditSuccessEvent.getBacklogList());
                    mBacklogAdapter.notifyDataSetChanged();
                    resizeBacklogListHeight();
                }
            });

            Bundle args = new Bundle();
            // The casts assume the adapter data and the stored lists are ArrayLists, as
            // putSerializable needs a Serializable.
            args.putSerializable("INTENT_SELECTED_FUNCTION_LIST", (ArrayList<BacklogModel>) mBacklogAdapter.getData());
            args.putSerializable("INTENT_ALL_FUNCTION_LIST", (ArrayList<BacklogEntityModel>) allBacklogList);
            args.putSerializable("INTENT_ALL_BACKLOG_ICON_LIST", (ArrayList<String>) backlogIconList);
            ActivityManager.getInstance().startActivity(getContext(), MoreBacklogActivity.class, args);
        }
    }

    private List<FunctionModel> addMoreFuncButton(List<FunctionModel> list) {
        // Returns a deep copy, so the caller's list is never changed. The "more" tile, with
        // position 99, is appended last only when the list has no tile with its id. For example, 3
        // functions become 4 with "更多" last, and a list already holding it is copied at the same
        // size. onRxBus relies on the tile being last.
        boolean hasAddIcon = false;
        for (FunctionModel model : list) {
            if (model.getFuncId() == FunctionModel.FUNC_ID_MORE) {
                hasAddIcon = true;
                break;
            }
        }
        List<FunctionModel> newList = (ArrayList<FunctionModel>) CollectionUtil.deepCopy(list);
        if (!hasAddIcon) {
            FunctionModel addButton = new FunctionModel();
            addButton.setFuncId(FunctionModel.FUNC_ID_MORE);
            addButton.setFuncName("更多");
            addButton.setPos(99);
            newList.add(addButton);
        }
        return newList;
    }

    private ArrayList<FunctionModel> removeMoreFuncButton(List<FunctionModel> list) {
        // Works on a deep copy, so the adapter's list is untouched. The loop keeps the last tile
        // with the "more" id, and only that one tile is removed.
        FunctionModel deleteModel = null;
        ArrayList<FunctionModel> copyList = (ArrayList<FunctionModel>) CollectionUtil.deepCopy(list);
        for (FunctionModel model : copyList) {
            if (model.getFuncId() == FunctionModel.FUNC_ID_MORE) {
                deleteModel = model;
            }
        }
        if (deleteModel != null) copyList.remove(deleteModel);
        return copyList;
    }


    @Override
    public void onStop() {
        // Carousels stop cycling while the fragment is not visible; onStart resumes them.
        slBanner.stopAutoCycle();
        slAdvertising.stopAutoCycle();
        super.onStop();
    }

    @Override
    public void onStart() {
        slBanner.startAutoCycle();
        slAdvertising.startAutoCycle();
        super.onStart();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Inner class, so each marker holds a reference to the fragment. It is laid out from the
     * marker layout and bound to one chart through setChartView.
     */
    public class HomeMarkerView extends MarkerView {

        private TextView tvValueX;
        private TextView tvValueY;

        public HomeMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            tvValueX = (TextView) findViewById(R.id.tv_value_x);
            tvValueY = (TextView) findViewById(R.id.tv_value_y);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // The y value is cut to a whole number after "销量：". The x text comes from the chart's
            // own axis formatter, so the marker shows the same month label as the axis.
            tvValueY.setText("销量：" + (int) e.getY());
            tvValueX.setText(getChartView().getXAxis().getValueFormatter().getFormattedValue(e.getX(), getChartView().getXAxis()));
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Centers the marker horizontally over the point and lifts it by 1.2 of its height. A
            // 100x40 marker is offset by (-50, -48).
            return new MPPointF(-(getWidth() / 2), -(float) (getHeight() * 1.2));
        }
    }

    /**
     * @param context
     * @param url            跳转的地址
     * @param isNeedTitle    是否需要显示标题
     * @param useless_title  标题
     */
    private void jumpToWebView(Context context, String url, boolean isNeedTitle, String useless_title) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", url);
        bundle.putString("extra_title", useless_title);
        bundle.putBoolean("extra_is_need_title", isNeedTitle);
        ActivityManager.getInstance().startActivity(context, WebActivity.class, bundle);
    }

    /**
     * Uses the hosting activity as the context for the launch.
     */
    protected void jumpToWebView(String url, boolean isNeedTitle, String useless_title) {
        jumpToWebView(getActivity(), url, isNeedTitle, useless_title);
    }

    /**
     * Builds a request object with action "to", an app id and the target URL, then asks the login
     * helper for a jump token. On success, the page opens at the wrapped address. An error shows
     * the errMsg parsed from errInfo; a failure, or a JSONException while building the request,
     * shows a generic retry message.
     */
    protected void jumpToWebViewByPassport(final String url, final boolean isNeedTitle, final String title) {
        L.d("passport originUrl : " + url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "to");
            jsonObject.put("app", "YOUR_PASSPORT_APP_ID");
            jsonObject.put("to", url);
            final String jsonStr = jsonObject.toString();
            L.d("向passport传递的url : " + jsonStr);
            GlobalConfig.getInstance().getLoginHelper().reqJumpToken(jsonStr, new OnReqJumpTokenCallback() {
                @Override
                public void onSuccess(String jumpUrl, String token) {
                    L.d("从passport获取新跳转 url =" + jumpUrl);
                    // The final address is jumpUrl?wjmpkey=<token>&to=<original url>, the original
                    // URL encoded as one query value.
                    StringBuilder newUrl = new StringBuilder(jumpUrl);
                    newUrl.append("?");
                    newUrl.append("wjmpkey").append("=").append(token);
                    newUrl.append("&");
                    newUrl.append("to").append("=");
                    // The one-argument encode uses the platform default charset, which is UTF-8 on
                    // Android. "a b&c" becomes "a+b%26c", so its characters cannot break the outer
                    // query.
                    newUrl.append(URLEncoder.encode(url));
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_url", newUrl.toString());
                    bundle.putString("extra_title", title);
                    bundle.putBoolean("extra_is_need_title", isNeedTitle);
                    ActivityManager.getInstance().startActivity(getActivity(), WebActivity.class, bundle);
                }

                @Override
                public void onError(String errInfo) {
                    // If errInfo is not JSON or lacks errMsg, the exception is only printed and no
                    // error view is shown.
                    try {
                        JSONObject errObj = new JSONObject(errInfo);
                        showErrorViewWithMask(errObj.getString("errMsg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(FailResult failResult) {
                    showErrorViewWithMask("跳转url失败，请稍后重试");
                    L.e(failResult.getMessage());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            showErrorViewWithMask("跳转url出现异常，请稍后重试");
        }
    }

    /**
     * A URL containing the QR-login marker goes to the login check; anything else opens in the web
     * page. The sign-up address gets the vendor number and user pin appended as encoded query
     * values, and both are empty strings when no vendor info is cached.
     */
    public void onScannerSuccess(String url) {
        L.d("二维码扫描结果：" + url);
        if (url.contains("qr.login.example")) {
            checkScanLoginResult(url);
        } else {
            if (url.startsWith("https://vendor.example/index/signup")) {
                VendorInfoModel vendorInfoModel = DataLayer.getInstance().getHomeService().getCurrentVendorInfo();
                url += "?providerCode=" + URLEncoder.encode(vendorInfoModel == null ? "" : vendorInfoModel.getVendorNo()) + "&signupUser=" + URLEncoder.encode(vendorInfoModel == null ? "" : vendorInfoModel.getUserPin());
                L.d("检测到打卡地址，最终访问地址为：" + url);
            }

            // 跳转web页面查看扫描结果
            Bundle bundle = new Bundle();
            bundle.putString("extra_url", url);
            bundle.putString("extra_title", "网页");
            bundle.putBoolean("extra_is_need_title", true);
            // Marks the page the user came from with the profile page name, not the home page
            // name.
            bundle.putString("intent_extra_last_page_name", "JDMProfileViewController");
            ActivityManager.getInstance().startActivity(getActivity(), WebActivity.class, bundle);
        }
    }

    private void checkScanLoginResult(String originUrl) {
        // 解析二维码
        final String qrCode = GlobalConfig.getInstance().getLoginHelper().getQRCodeKeyFromUrl(originUrl);
        if (!TextUtils.isEmpty(qrCode)) {
            L.d("qrcode = " + qrCode);
            // 确认二维码扫描
            GlobalConfig.getInstance().getLoginHelper().confirmQRCodeScanned(qrCode, new OnConfirmQRCodeScannedCallback() {
                @Override
                public void onSuccess(String s, String s1, byte b, String s2) {
                    L.d("confirmQRCodeScanned onSuccess: " + (s == null ? "null" : s) + " ----- "
                            + (s1 == null ? "null" : s1) + " ----- "
                            + (s2 == null ? "null" : s2));
                    // 这里唤起确认登录的界面
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_url", qrCode);
                    ActivityManager.getInstance().startActivity(getContext(), PCLoginConfirmActivity.class, bundle);
                }

                @Override
                public void onError(String s) {
                    L.d("confirmQRCodeScanned onError: " + (s == null ? "null" : s));
                    showInfoDialog("异常", "扫码异常：" + (s == null ? "null" : s));
                }

                @Override
                public void onFail(FailResult failResult, QrCodeScannedResult qrCodeScannedResult, String s) {
                    L.d("confirmQRCodeScanned onFail: " + (s == null ? "null" : s) + " ----- "
                            + (failResult == null ? "failResult is null" : failResult.getMessage()) + " ----- "
                            + (qrCodeScannedResult == null ? "qrCodeScannedResult is null" : qrCodeScannedResult.getTips()));
                    showInfoDialog("失败", "扫码登录失败：" + (failResult == null ? "failResult is null" : failResult.getMessage()));
                }
            });
        } else {
            L.d("获取qrcode失败");
            showInfoDialog("失败", "获取qrcode失败,请稍后再试！");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSubscription != null) mSubscription.unsubscribe();
    }
}
