/*
 * A paged, filterable list screen that subclasses fill in by supplying an adapter, a data source
 * and item-click handling. initInternal wires three triggers into loadListData: collapsing an
 * active filter, pull-to-refresh and the adapter's load-more. loadListData moves the shared page
 * counter, then processListData subscribes to the subclass's Observable and updates the adapter,
 * refresh spinner, total count and filter end time from the response. The adapter is created in
 * initInternal, so loads must not start before it runs. The same fragment also opens the search
 * screen with bundle extras and can slide a short notice in and out.
 */
package com.jd.jdmerchants.ui.common;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.view.OptionFilterLayout.OptionFilterLayout;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterDataAddedListener;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterStateChangedListener;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.CollectionUtil;
import com.jd.framework.utils.log.L;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.payablebill.listwrapper.PayableBillListWrapper;
import com.jd.jdmerchants.model.response.purchase.listwrapper.PurchaseOrderListWrapper;
import com.jd.jdmerchants.model.response.purchasesearch.listwrapper.PurchaseOrderSearchListWrapper;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action1;

public abstract class BaseModuleListFragment<M extends BaseModel> extends BaseAsyncFragment {

    // region View
    @BindView(R.id.rv_module_list)
    protected RecyclerView mRecycleView;

    @BindView(R.id.sr_module_list)
    protected SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.filter_bar)
    protected OptionFilterLayout mFilterLayout;

    @BindView(R.id.btn_bottom)
    public Button btnBottom;

    @BindView(R.id.tv_module_total_num)
    public TextView tvTotalNum;

    @BindView(R.id.ll_total_num_bar)
    public LinearLayout llTotalNumBar;

    @BindView(R.id.btn_show_order_desc)
    public Button btnShowGetOrderDesc;

    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    // endregion

    protected BaseQuickAdapter mAdapter;

    /**
     * One-based page number shared by every load; load-more increments it, a refresh resets it to
     * 1, and an empty or failed load-more rolls it back, e.g. on page 3 a load-more asks for page
     * 4 and returns to 3 if nothing comes back.
     */
    private int currentPageIndex = 1;

    /**
     * 数据源
     */
    protected BaseListWrapper curDataWrapper;

    /**
     * GONE rather than INVISIBLE, so the bar gives up its layout space to the list.
     */
    protected void hideTotalNumBar() {
        llTotalNumBar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_module_list;
    }

    @Override
    protected void initInternal(View contentView, Bundle savedInstanceState) {

        // Collapsing the filter with a selection made reloads from page 1 with the new filters;
        // expanding a tab does nothing here.
        mFilterLayout.init(this, new FilterStateChangedListener() {
            @Override
            public void onFilterCollapsed(boolean isActive) {
                if (isActive) {
                    loadListData(false);
                }

            }

            @Override
            public void onFilterExpanded(int index) {

            }
        });

        // When the filter bar adds content of a given height, the list is pushed down by that
        // amount so the two do not overlap.
        mFilterLayout.setDataAddedListener(new FilterDataAddedListener() {
            @Override
            public void onFilterDataAdded(int topMargin) {
                L.d("onFilterDataAdded : " + topMargin);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRefreshLayout
                        .getLayoutParams();
                // Sets the left, right and bottom margins to 0 as well, so any margins set in the
                // layout for those sides are lost.
                layoutParams.setMargins(0, topMargin, 0, 0);
                mRefreshLayout.setLayoutParams(layoutParams);
            }
        });

        // Pull-to-refresh always reloads from the first page.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadListData(false);
            }
        });

        // The list starts empty so the adapter holds a real list before the first response
        // arrives.
        mAdapter = getListAdapter();
        mAdapter.setNewData(new ArrayList<M>());

        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Attaching to the RecyclerView comes before the load-more setup, which is given the same
        // RecyclerView.
        mAdapter.bindToRecyclerView(mRecycleView);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's own data list; the unchecked cast assumes every
                // item is of type M.
                onItemClicked((M) mAdapter.getData().get(position));
            }
        });
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Reaching the end of the list requests the next page through loadListData(true).
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadListData(true);
            }
        }, mRecycleView);

        initView();
    }

    /**
     * First load fetches page 1 of the list and, separately, the filter options.
     */
    @Override
    protected void onLoading() {
        loadListData(false);
        loadFilterData();
    }

    protected abstract BaseQuickAdapter getListAdapter();

    /**
     * 加载列表数据
     */
    protected final void loadListData(boolean only) {

        if (only) {
            currentPageIndex++;
        } else {
            currentPageIndex = 1;
        }

        // The data source receives only the page number from here: isTest false, empty search text
        // and both filter layouts null.
        processListData(this, getDataSource(false, "", currentPageIndex, null, null), only);

    }

    /**
     * 加载筛选列表对应的数据
     */
    protected abstract void loadFilterData();

    protected abstract void onRightTitleButtonClicked();

    protected abstract void initView();

    protected abstract void showTotalNum(int totalNum);

    /**
     * The returned Observable must emit a BaseListWrapper subtype, since processListData reads its
     * total count and data list.
     */
    protected abstract Observable getDataSource(boolean isTest, String search, int curPage,
            OptionFilterLayout filterTime, OptionFilterLayout filterStatus);

    /**
     * May return null, in which case item clicks are ignored.
     */
    protected abstract Action1<BaseModel> getItemClickedCallback();


    public void onItemClicked(M model) {
        if (getItemClickedCallback() != null) {
            getItemClickedCallback().call(model);
        }
    }

    /**
     * Uses filter slot 0 and falls back to the given default when the host activity is not a
     * ModuleActivity.
     */
    public String getFilterParamsId(String defultId) {
        if (!(getActivity() instanceof ModuleActivity)) {
            return defultId;
        }
        return ((ModuleActivity) getActivity()).getFilterParamId(0, defultId);
    }

    public String getFilterParamsName(String defultName) {
        if (!(getActivity() instanceof ModuleActivity)) {
            return defultName;
        }
        return ((ModuleActivity) getActivity()).getFilterParamName(0, defultName);
    }

    /**
     * Same lookup as above for an explicit filter slot index.
     */
    public String getFilterParamsId(int index, String defultId) {
        if (!(getActivity() instanceof ModuleActivity)) {
            return defultId;
        }
        return ((ModuleActivity) getActivity()).getFilterParamId(index, defultId);
    }

    public String getFilterParamsName(int index, String defultName) {
        if (!(getActivity() instanceof ModuleActivity)) {
            return defultName;
        }
        return ((ModuleActivity) getActivity()).getFilterParamName(index, defultName);
    }

    /**
     * 显示搜索界面
     *
     * @param title 搜索界面跟随的标题
     * @param hint  搜索提示
     */
    public void showSearchPage(String title, String hint) {
        // Delegates with an empty search-page name.
        showSearchPage(title, hint, "");
    }

    /**
     * 显示搜索界面
     *
     * @param title        搜索界面跟随的标题
     * @param searchTypes  搜索条件类型列表
     */
    public void showSearchPage(String title, ArrayList<FilterItemModel> searchTypes) {
        showSearchPage(title, searchTypes, "");
    }

    /**
     * 显示搜索界面
     *
     * @param title        搜索界面跟随的标题
     * @param hint         搜索提示
     * @param searchTypes  搜索条件类型列表
     * @param curFilterItems       搜索类型筛选项列表
     */
    public void showSearchPage(String title, String hint, ArrayList<FilterItemModel> searchTypes, ArrayList<FilterTabModel> curFilterItems) {
        showSearchPage(title, hint, searchTypes, curFilterItems, "");
    }

    /**
     * 显示搜索界面
     *
     * @param title          搜索界面跟随的标题
     * @param searchTypes    搜索条件类型列表
     * @param searchPageName 指定搜索界面的标题文本
     */
    public void showSearchPage(String title, ArrayList<FilterItemModel> searchTypes, String searchPageName) {
        // No hint extra is set in this variant, only title, page name and search types.
        Bundle bundle = new Bundle();
        bundle.putString("extra_title", title);
        bundle.putString("extra_search_page_name", searchPageName);
        bundle.putSerializable("INTENT_EXTRA_SEARCH_TYPE_LIST", searchTypes);
        ActivityManager.getInstance().startActivity(getActivity(), ModuleSearchActivity.class, bundle);
    }

    /**
     * 显示搜索界面
     *
     * @param title          搜索界面跟随的标题
     * @param hint           搜索提示
     * @param searchPageName 指定搜索界面的标题文本
     */
    public void showSearchPage(String title, String hint, String searchPageName) {
        // This variant passes no search types or filter tabs.
        Bundle bundle = new Bundle();
        bundle.putString("extra_title", title);
        bundle.putString("extra_search_hint", hint);
        bundle.putString("extra_search_page_name", searchPageName);
        ActivityManager.getInstance().startActivity(getActivity(), ModuleSearchActivity.class, bundle);
    }

    /**
     * 显示搜索界面
     *
     * @param title          搜索界面跟随的标题
     * @param hint           搜索提示
     * @param searchTypes    搜索条件类型
     * @param curFilterItems 搜索条件筛选选中Tab
     * @param searchPageName 指定搜索界面的标题文本
     */
    public void showSearchPage(String title, String hint, ArrayList<FilterItemModel> searchTypes,
            ArrayList<FilterTabModel> curFilterItems, String searchPageName) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_title", title);
        bundle.putString("extra_search_hint", hint);
        bundle.putString("extra_search_page_name", searchPageName);
        bundle.putSerializable("INTENT_EXTRA_SEARCH_TYPE_LIST", searchTypes);
        bundle.putSerializable("INTENT_EXTRA_SEARCH_FILTER_LIST", curFilterItems);
        ActivityManager.getInstance().startActivity(getActivity(), ModuleSearchActivity.class, bundle);
    }

    /**
     * Hook for subclasses, empty by default; it runs after the total count and filter date are
     * updated but before the adapter receives the new page.
     */
    protected <T extends BaseListWrapper> void onDataSourceSuccess(T data) {

    }

    /**
     * 高仿IOS显示通知信息
     */
    public void showNoticeMsg(String msg) {
        // The notice slides in, stays 1800 ms after the enter animation ends, then slides out and
        // becomes INVISIBLE, keeping its layout space.
        mTvNotice.setText(msg);
        mTvNotice.setVisibility(View.VISIBLE);
        Animator enterAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.top_enter_base_module);
        final Animator exitAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.top_exit_base_module);
        exitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view can already be unbound to null when an animation ends after the
                // fragment's views are gone.
                if (mTvNotice != null) {
                    mTvNotice.setVisibility(View.INVISIBLE);
                }
            }
        });
        enterAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mTvNotice != null) {
                    mTvNotice.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (exitAnimator != null) {
                                exitAnimator.setTarget(mTvNotice);
                                exitAnimator.start();
                            }
                        }
                    }, 1800);
                }

            }
        });
        enterAnimator.setTarget(mTvNotice);
        enterAnimator.start();
    }

    /**
     * 请求当前列表数据
     *
     * @param wrapper 发起请求的列表Fragment
     * @param only    是否为加载更多
     */
    protected <T extends BaseListWrapper> void processListData(BaseModuleListFragment wrapper, Observable<T> observable, final boolean only) {

        // The transformer is built from the requesting fragment; the success callback updates the
        // list and the error callback restores the paging state.
        observable
                .compose(RxJavaHelper.getNetRequestTransformer(wrapper))
                .subscribe(new Action1<T>() {
                    @Override
                    public void call(T data) {
                        // Keeps the latest response for subclasses.
                        curDataWrapper = data;
                        //显示总个数
                        showTotalNum(data.getTotalNum());
                        //如果没有设置日期筛选控件的时间,就把curTime作为日期筛选控件的结束时间
                        filterDate(data);
                        //子Class实现
                        onDataSourceSuccess(data);
                        // An empty page means different things for a load-more and a refresh.
                        if (CollectionUtil.isEmpty(data.getDataList())) {
                            if (only) {
                                // Undo the increment from loadListData so the next load-more asks
                                // for the same page again.
                                currentPageIndex--;
                                //上拉加载更多无数据时,隐藏底部
                                mAdapter.loadMoreEnd();
                            } else {
                                // A refresh with no data clears old rows, shows the no-data view
                                // and stops the spinner.
                                if (mAdapter.getData() != null) {
                                    mAdapter.getData().clear();
                                }
                                mAdapter.setEmptyView(R.layout.view_nodata_recycleview);
                                mAdapter.setNewData(new ArrayList<M>());
                                //下拉刷新无数据时,设置状态为false
                                mRefreshLayout.setRefreshing(false);
                            }
                        } else {
                            if (only) {
                                // A load-more appends the page to the rows already shown.
                                mAdapter.addData(data.getDataList());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                //下拉刷新有数据时
                                mRefreshLayout.setRefreshing(false);
                                mAdapter.setNewData(data.getDataList());
                            }

                            // A page with fewer than 10 rows is taken as the last: 7 rows end
                            // load-more, while 10 rows mark it complete so scrolling to the end
                            // asks for another page. This also applies after a refresh.
                            if (data.getDataList().size() < 10) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed load-more rolls the page back and lets the adapter show its
                        // retry state; a failed refresh replaces the list with the network-error
                        // view.
                        if (only) {
                            currentPageIndex--;
                            mAdapter.loadMoreFail();
                        } else {
                            mRefreshLayout.setRefreshing(false);
                            mAdapter.setEmptyView(R.layout.view_neterror_recycleview);
                            mAdapter.setNewData(new ArrayList<M>());
                        }
                        throwable.printStackTrace();
                    }
                });

    }

    /**
     * Fills the first filter's end time from the server's current time only when that filter has
     * neither a start nor an end time chosen; a user selection is never overwritten. Only the
     * three listed wrapper types carry such a time; any other response leaves the filter
     * unchanged.
     */
    private <T extends BaseListWrapper> void filterDate(T data) {
        String start = mFilterLayout.getFilterSelectedStartTime(0);
        String end = mFilterLayout.getFilterSelectedEndTime(0);

        boolean isNullStartTime = TextUtils.isEmpty(start);
        boolean isNullEndTime = TextUtils.isEmpty(end);
        if (!isNullStartTime || !isNullEndTime) {
            return;
        }

        if (data instanceof PurchaseOrderListWrapper) {
            mFilterLayout.setFilterEndTime(0, ((PurchaseOrderListWrapper) data).getCurTime());
        } else if (data instanceof PurchaseOrderSearchListWrapper) {
            mFilterLayout.setFilterEndTime(0, ((PurchaseOrderSearchListWrapper) data).getCurTime());
        } else if (data instanceof PayableBillListWrapper) {
            mFilterLayout.setFilterEndTime(0, ((PayableBillListWrapper) data).getCurrentTime());
        }

    }
}
