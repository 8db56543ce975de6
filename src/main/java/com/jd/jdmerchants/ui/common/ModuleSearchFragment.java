/*
 * Search screen for a module list. It takes its adapter, data source and item-click handling from
 * the module list fragment of the host ModuleSearchActivity. The activity supplies optional
 * search-type items and optional filter tabs, and this fragment builds its two filter bars from
 * them. A search from the button or the keyboard asks the module fragment for an Observable of one
 * page. processListData then replaces or appends the adapter's data and keeps currentPageIndex in
 * step. The host must be ModuleSearchActivity, because getActivity() is cast to it throughout.
 */
package com.jd.jdmerchants.ui.common;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.view.OptionFilterLayout.OptionFilterLayout;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterStateChangedListener;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.CollectionUtil;
import com.jd.framework.utils.DisplayUtil;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import rx.Observable;
import rx.functions.Action1;

/**
 * 模板搜索Fragment
 *
 */

public class ModuleSearchFragment extends BaseAsyncFragment {

    /**
     * Single-tab bar for choosing a search type; it is shown only when the activity supplies type
     * items.
     */
    @BindView(R.id.of_search_type)
    protected OptionFilterLayout mTypeFilterLayout;
    /**
     * Mask that is shown and hidden together with the type bar.
     */
    @BindView(R.id.rl_filter_mask)
    protected RelativeLayout rlFilterMask;
    /**
     * Holds the activity's extra filter tabs, such as time ranges, and is passed with the type bar
     * to every data request.
     */
    @BindView(R.id.of_time_filter)
    protected OptionFilterLayout mTimeFilterLayout;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.rv_module_item_list)
    protected RecyclerView mRecycleView;
    /**
     * Comes from the module fragment, so rows here are built the same way as in the module list.
     */
    protected BaseQuickAdapter mAdapter;
    /**
     * 1-based page number sent with each request: reset to 1 for a new search, raised by one for
     * load-more, and stepped back when a load-more page comes back empty.
     */
    protected int currentPageIndex = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_module_search;
    }

    @Override
    protected void initInternal(View contentView, Bundle arg1) {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getModuleFragment casts the host activity, so this line fails unless the host is
        // ModuleSearchActivity.
        mAdapter = getModuleFragment().getListAdapter();

        // Starting with an empty list keeps getData() non-null before the first search, which the
        // click and append paths rely on.
        mAdapter.setNewData(new ArrayList<BaseModel>());
        mAdapter.bindToRecyclerView(mRecycleView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, and every item is assumed to be
                // a BaseModel.
                onItemClicked((BaseModel) mAdapter.getData().get(position));
            }
        });

        // The common filters are set up first, because they also set the list's top margin.
        setupCommonFilter();
        setupSearchTypeFilter();

        this.etSearchContent.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard action runs the same search as the button; returning false leaves
                // the event unconsumed, so the EditText also applies its default handling.
                search();
                return false;
            }
        });
    }

    /**
     * With no type items, the type bar and mask are hidden and the hint comes from the activity;
     * otherwise the user is told to pick a type first.
     */
    private void setupSearchTypeFilter() {
        if (CollectionUtil.isEmpty(getParentActivity(ModuleSearchActivity.class).getSelectTypeList())) {
            this.rlFilterMask.setVisibility(View.GONE);
            this.mTypeFilterLayout.setVisibility(View.GONE);
            this.etSearchContent.setHint(((ModuleSearchActivity) getActivity()).getHint());
        } else {
            this.rlFilterMask.setVisibility(View.VISIBLE);
            this.mTypeFilterLayout.setVisibility(View.VISIBLE);
            this.etSearchContent.setHint("请先选择搜索类型……");

            this.mTypeFilterLayout.init(this, new FilterStateChangedListener() {
                @Override
                public void onFilterExpanded(int index) {

                }

                @Override
                public void onFilterCollapsed(boolean backKeyOrMaskPressed) {
                    // Runs only when the bar is closed by the back key or the mask. E.g. a
                    // selected item named X turns the hint into 请输入X查询……; with no selection the
                    // earlier hint stays.
                    if (backKeyOrMaskPressed && !TextUtils.isEmpty(mTypeFilterLayout.getFilterSelectedItemName(0))) {
                        etSearchContent.setHint("请输入" + mTypeFilterLayout.getFilterSelectedItemName(0) + "查询……");
                    }
                }
            });

            List<FilterItemModel> filterItemModelList = getParentActivity(ModuleSearchActivity.class).getSelectTypeList();
            FilterTabModel typeTabModel = new FilterTabModel();
            typeTabModel.setItemList(filterItemModelList);
            typeTabModel.setDefaultText("搜索类型");
            typeTabModel.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);
            // This is the only tab in mTypeFilterLayout, which is why search() and the hint read
            // filter index 0.
            this.mTypeFilterLayout.addFilter(typeTabModel);
        }
    }

    /**
     * Builds the second filter bar from the activity's tabs and sets the list's top margin: 40dp
     * when there are no tabs, 80dp when there are.
     */
    private void setupCommonFilter() {
        this.mTimeFilterLayout.init(this, null);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.mRecycleView.getLayoutParams();
        ArrayList<FilterTabModel> filterList = getParentActivity(ModuleSearchActivity.class).getFilterList();
        if (CollectionUtil.isEmpty(filterList)) {
            lp.setMargins(0, DisplayUtil.dip2px(40f, getActivity()), 0, 0);
            return;
        } else {
            lp.setMargins(0, DisplayUtil.dip2px(80f, getActivity()), 0, 0);
        }

        for (int i = 0; i < filterList.size(); i++) {
            FilterTabModel tabModel = filterList.get(i);
            // The tab objects come straight from the activity, so a selection left from an earlier
            // search would otherwise carry over.
            tabModel.setSelectedItem(null);
            this.mTimeFilterLayout.addFilter(tabModel);

            // 时间区间筛选默认结束日期为今天
            if (tabModel.getItemType() == FilterTabModel.FILTER_TYPE_TIME_SELECT) {
                // Index i matches this tab because tabs are added in list order; the end date is
                // today in yyyy-MM-dd form from Joda-Time.
                this.mTimeFilterLayout.setFilterEndTime(i, new DateTime().toString("yyyy-MM-dd"));
            }
        }
        this.mRecycleView.setLayoutParams(lp);
    }

    /**
     * Bound to the search button and also called from the keyboard action.
     */
    @OnClick(R.id.btn_search)
    public void search() {
        // When type items exist, filter 0 must have a selected id before any request is made.
        if (!CollectionUtil.isEmpty(getParentActivity(ModuleSearchActivity.class).getSelectTypeList()) && TextUtils.isEmpty(mTypeFilterLayout.getFilterSelectedItemId(0))) {
            showErrorViewWithMask("请先选择搜索类型！");
            return;
        }

        // Empty text does nothing; text of only spaces passes this check and is sent trimmed to an
        // empty string.
        if (!TextUtils.isEmpty(this.etSearchContent.getText())) {
            loadListData(false, etSearchContent.getText().toString().trim());
        }
    }

    public void onItemClicked(BaseModel model) {
        getModuleFragment().onItemClicked(model);
    }

    /**
     * Sets the page before the request. E.g. after pages 1 and 2, load-more asks for page 3, and a
     * new search asks for page 1 again.
     */
    protected final void loadListData(boolean loadMore, String content) {
        if (loadMore) {
            this.currentPageIndex++;
        } else {
            this.currentPageIndex = 1;
        }

        processListData(this, this.getModuleFragment().getDataSource(true, content, this.currentPageIndex, this.mTypeFilterLayout, this.mTimeFilterLayout), loadMore);
    }

    /**
     * Runs the Observable through the shared network transformer tied to this fragment. An empty
     * page ends load-more and shows a notice; a new search with no results also clears the list. A
     * non-empty page replaces the list or is appended to it.
     */
    protected <T extends BaseListWrapper> void processListData(ModuleSearchFragment moduleSearchFragment, Observable<T> tObservable, final boolean loadMore) {
        tObservable
                .compose(RxJavaHelper.<T>getNetRequestTransformer(moduleSearchFragment))
                .subscribe(new Action1<T>() {
                    @Override
                    public void call(T wrapper) {
                        if (CollectionUtil.isEmpty(wrapper.getDataList())) {
                            mAdapter.loadMoreEnd();
                            showErrorViewWithMask("暂无更多数据！");
                            if (loadMore) {
                                // Undoes the increment, e.g. empty page 3 sets the index back to
                                // 2, so the next load-more asks for page 3 again.
                                currentPageIndex--;
                            } else {
                                if (mAdapter.getData() != null) {
                                    mAdapter.getData().clear();
                                }

                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mAdapter.loadMoreComplete();
                            if (loadMore) {
                                // Appends to the adapter's own list and then refreshes, so earlier
                                // pages stay visible.
                                CollectionUtil.appendList(mAdapter.getData(), wrapper.getDataList());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // A new search replaces the whole list with the first page.
                                mAdapter.setNewData(wrapper.getDataList());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any failure ends load-more and shows a generic error message; the list
                        // keeps its current data.
                        mAdapter.loadMoreEnd();
                        throwable.printStackTrace();
                        showErrorViewWithMask("获取数据失败，请稍后再试!");
                    }
                });
    }

    /**
     * Throws ClassCastException if the host activity is not ModuleSearchActivity.
     */
    private BaseModuleListFragment getModuleFragment() {
        return ((ModuleSearchActivity) getActivity()).getModuleFragment();
    }

    @Override
    protected void onLoading() {

    }
}
