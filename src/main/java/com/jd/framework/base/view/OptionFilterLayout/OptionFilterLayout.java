/*
 * Implements a filter bar of up to four tabs whose drop-down panel shows a single-choice list, a
 * multi-column grid, or a start/end date picker for the tab that is open. Callers must run init
 * with a fragment before anything else, then add tab models through addFilter; the models live in
 * an OptionFilterData that also records which tab is open. Tab clicks go to openFilter or
 * closeFilter, which play an animation whose callbacks fill and size the panel, set the expanded
 * flag, redraw the tabs and then notify the state listener. A call to onFilterItemClicked closes
 * the panel and tells the listener to reload data.
 */
package com.jd.framework.base.view.OptionFilterLayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.framework.R;
import com.jd.framework.base.fragment.BaseFragment;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterAnimationListener;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterDataAddedListener;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterStateChangedListener;
import com.jd.framework.base.view.OptionFilterLayout.list.adapter.FilterMultipleGridAdapter;
import com.jd.framework.base.view.OptionFilterLayout.list.adapter.FilterSingleListAdapter;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.framework.base.view.OptionFilterLayout.view.MaxHeightRelativeLayout;
import com.jd.framework.utils.DisplayUtil;
import com.jd.framework.utils.log.L;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * 筛选控件
 */
public class OptionFilterLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Set only in the animation end callback, so it stays at its old value while an open or close
     * animation is still running.
     */
    private boolean isFilterExpanding = false; // 下拉窗口是否正在展开

    private BaseFragment mFragment; // 父fragment

    private OptionFilterData mFilterData;

    /**
     * These three arrays are parallel to the model array in mFilterData, so slot i of each belongs
     * to filter model i.
     */
    private RelativeLayout[] mFilterTabArray;
    private TextView[] mFilterTabNameArray;
    private Button[] mFilterTabSignArray;

    private FilterMultipleGridAdapter mGridAdapter;
    private FilterSingleListAdapter mListAdapter;

    private TimeSelectController mTimeSelectController;

    private FilterStateChangedListener mListener;

    private FilterDataAddedListener mDataAddedListener;

    private RelativeLayout rlFilterTab1;
    private RelativeLayout rlFilterTab2;
    private RelativeLayout rlFilterTab3;
    private RelativeLayout rlFilterTab4;
    private LinearLayout llFilterWrapper1;
    private TextView tvTabName1;
    private TextView tvTabName2;
    private TextView tvTabName3;
    private TextView tvTabName4;
    private Button btnTabSign1;
    private Button btnTabSign2;
    private Button btnTabSign3;
    private Button btnTabSign4;
    private View mLineView, mLineView2;

    private MaxHeightRelativeLayout rlFilterContent;
    private ListView lvFilterSingle;
    private GridView gvFilterMultiple;
    private LinearLayout llFilterDate;
    private Button btnConfirm;
    private RelativeLayout rlStartTime;
    private RelativeLayout rlEndTime;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private RelativeLayout rlClearStart;
    private RelativeLayout rlClearEnd;
    private View vMask;

    /**
     * Cache key for lastListViewHeight: the measured height is reused only while the same tab
     * index is opened again, so switching tabs forces a fresh measure.
     */
    private int lastMeasuredTabIndex = -1;
    private int lastListViewHeight = -1;

    /**
     * Inflates the layout straight into this view, but no child is looked up or wired until init
     * runs.
     */
    public OptionFilterLayout(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.optionfilter_layout, this, true);
    }

    public OptionFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.optionfilter_layout, this, true);
    }

    /**
     * 初始化控件
     *
     * @param fragment 父fragment
     * @param listener 筛选展开/收起的监听
     */
    public void init(BaseFragment fragment, FilterStateChangedListener listener) {
        // Must be called before any other method, since the views, arrays, adapters and filter
        // data are all null until here.
        mFragment = fragment;
        mListener = listener;
        rlFilterTab1 = (RelativeLayout) findViewById(R.id.rl_base_filter_1);
        rlFilterTab2 = (RelativeLayout) findViewById(R.id.rl_base_filter_2);
        rlFilterTab3 = (RelativeLayout) findViewById(R.id.rl_base_filter_3);
        rlFilterTab4 = (RelativeLayout) findViewById(R.id.rl_base_filter_4);
        llFilterWrapper1 = (LinearLayout) findViewById(R.id.ll_filter_wrapper_1);
        tvTabName1 = (TextView) findViewById(R.id.tv_base_filter_1);
        tvTabName2 = (TextView) findViewById(R.id.tv_base_filter_2);
        tvTabName3 = (TextView) findViewById(R.id.tv_base_filter_3);
        tvTabName4 = (TextView) findViewById(R.id.tv_base_filter_4);
        btnTabSign1 = (Button) findViewById(R.id.btn_base_filter_1);
        btnTabSign2 = (Button) findViewById(R.id.btn_base_filter_2);
        btnTabSign3 = (Button) findViewById(R.id.btn_base_filter_3);
        btnTabSign4 = (Button) findViewById(R.id.btn_base_filter_4);
        mLineView = findViewById(R.id.line_option_filter);
        mLineView2 = findViewById(R.id.line_option_filter_2);
        rlFilterContent = (MaxHeightRelativeLayout) findViewById(R.id.rl_filter_content);
        lvFilterSingle = (ListView) findViewById(R.id.lv_filter_single);
        gvFilterMultiple = (GridView) findViewById(R.id.gv_filter_mutiple);
        llFilterDate = (LinearLayout) findViewById(R.id.ll_filter_date);
        btnConfirm = (Button) findViewById(R.id.btn_confirm_filter_time);
        rlStartTime = (RelativeLayout) findViewById(R.id.rl_start_time_filter);
        rlEndTime = (RelativeLayout) findViewById(R.id.rl_end_time_filter);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time_filter);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time_filter);
        rlClearStart = (RelativeLayout) findViewById(R.id.rl_clear_start_filter);
        rlClearEnd = (RelativeLayout) findViewById(R.id.rl_clear_end_filter);
        vMask = findViewById(R.id.v_mask_filter);

        // Returning true consumes every touch on the mask, so views under it get no input while
        // the panel is open.
        vMask.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mTimeSelectController = new TimeSelectController(this);

        // The arrays and adapters are built only when null, so a second init keeps the existing
        // adapter objects, while mFilterData below is always replaced, which drops any filters
        // added before.
        if (mFilterTabArray == null) {
            mFilterTabArray = new RelativeLayout[]{rlFilterTab1, rlFilterTab2, rlFilterTab3, rlFilterTab4};
        }

        if (mFilterTabNameArray == null) {
            mFilterTabNameArray = new TextView[]{tvTabName1, tvTabName2, tvTabName3, tvTabName4};
        }

        if (mFilterTabSignArray == null) {
            mFilterTabSignArray = new Button[]{btnTabSign1, btnTabSign2, btnTabSign3, btnTabSign4};
        }

        if (mListAdapter == null) {
            mListAdapter = new FilterSingleListAdapter();
            mListAdapter.setFragment(getFragment());
            mListAdapter.setFilter(this);
        }

        if (mGridAdapter == null) {
            mGridAdapter = new FilterMultipleGridAdapter();
            mGridAdapter.setFragment(getFragment());
            mGridAdapter.setFilter(this);
        }

        for (RelativeLayout rl : mFilterTabArray) {
            rl.setOnClickListener(this);
        }

        // The start, end and confirm controls are wired later, in refreshContentView, each time
        // the time tab is shown; only the two clear buttons are wired here.
        rlClearStart.setOnClickListener(mTimeSelectController);
        rlClearEnd.setOnClickListener(mTimeSelectController);

        mFilterData = new OptionFilterData();

        // The panel, mask and all three content views start hidden; refreshFilterView then hides
        // the whole bar, because no filter has been added yet.
        rlFilterContent.setVisibility(GONE);
        vMask.setVisibility(GONE);
        lvFilterSingle.setVisibility(GONE);
        gvFilterMultiple.setVisibility(GONE);
        llFilterDate.setVisibility(GONE);

        refreshFilterView();
    }

    /**
     * Redraws the tab row from mFilterData: it shows as many tabs as there are models, sets each
     * label and arrow, and, if a tab is open, highlights it and refreshes the panel content.
     */
    private void refreshFilterView() {
        mFilterTabArray[3].setVisibility(VISIBLE);
        mFilterTabArray[2].setVisibility(VISIBLE);
        mFilterTabArray[1].setVisibility(VISIBLE);
        mFilterTabArray[0].setVisibility(VISIBLE);
        // Tabs past the filter count are hidden, so with a size of 2 only tabs 1 and 2 stay
        // visible; with a size of 0 the whole bar is hidden.
        if (mFilterData.getFilterSize() < 4) mFilterTabArray[3].setVisibility(GONE);
        if (mFilterData.getFilterSize() < 3) mFilterTabArray[2].setVisibility(GONE);
        if (mFilterData.getFilterSize() < 2) mFilterTabArray[1].setVisibility(GONE);
        if (mFilterData.getFilterSize() < 1) {
            mFilterTabArray[0].setVisibility(GONE);
            OptionFilterLayout.this.setVisibility(GONE);
        }

        // With one filter, tab 4 is INVISIBLE rather than GONE so it still takes up space, and the
        // first tab's label wrapper is moved to the left with a 15dp margin; any other count
        // centers it again.
        if(mFilterData.getFilterSize() == 1){
            mFilterTabArray[3].setVisibility(INVISIBLE);
            mFilterTabArray[2].setVisibility(GONE);
            mFilterTabArray[1].setVisibility(GONE);
            mFilterTabArray[0].setVisibility(VISIBLE);
            RelativeLayout.LayoutParams mParam = new RelativeLayout.LayoutParams(llFilterWrapper1.getLayoutParams());
            mParam.setMargins(DisplayUtil.dip2px(15, getContext()) , 0, 0, 0);
            mParam.addRule(RelativeLayout.CENTER_VERTICAL);
            llFilterWrapper1.setLayoutParams(mParam);
        }else {
            RelativeLayout.LayoutParams mParam = new RelativeLayout.LayoutParams(llFilterWrapper1.getLayoutParams());
            mParam.setMargins(0 , 0, 0, 0);
            mParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            llFilterWrapper1.setLayoutParams(mParam);
        }

        // Each label shows the selected item's name when there is one, except for time tabs, which
        // always show their default text; each tab is first reset to black text and a down arrow.
        for (int i = 0; i < mFilterData.getFilterSize(); i++) {
            if (mFilterData.getFilterModelArray()[i].getSelectedItem() != null && mFilterData.getFilterModelArray()[i].getItemType() != FilterTabModel.FILTER_TYPE_TIME_SELECT) { // 时间类型比较特殊，有两个选项，没必要显示
                mFilterTabNameArray[i].setText(mFilterData.getFilterModelArray()[i].getSelectedItem().getItemName());
            } else {
                mFilterTabNameArray[i].setText(mFilterData.getFilterModelArray()[i].getDefaultText());
            }
            // Reads resources through the fragment's activity, so the fragment must be attached
            // whenever the tabs are redrawn.
            mFilterTabNameArray[i].setTextColor(getFragment().getActivity().getResources().getColor(R.color.black));
            mFilterTabSignArray[i].setBackgroundDrawable(getFragment().getActivity().getResources().getDrawable(R.drawable.optionfilter_triangle_down_black));
        }

        if (isFilterExpanding) {
            // Returns without highlighting or refreshing the panel if the flag says open but no
            // tab index is stored.
            if(mFilterData.getExpandedIndex() == -1){
                L.e("OptionFilterLayout when isFilterExpanding but mFilterData.getExpandedIndex() == -1 , return");
                return;
            }

            mFilterTabNameArray[mFilterData.getExpandedIndex()].setTextColor(getFragment().getActivity().getResources().getColor(R.color.blue_light));
            mFilterTabSignArray[mFilterData.getExpandedIndex()].setBackgroundDrawable(getFragment().getActivity().getResources().getDrawable(R.drawable.optionfilter_triangle_up_blue));

            refreshContentView();
        }
    }

    /**
     * Shows the one content view that matches the open tab's type, binds its data, and sets the
     * panel height to the content height capped at the panel's max height.
     */
    private void refreshContentView() {
        int listHeight = 0;
        switch (mFilterData.getFilterModelArray()[mFilterData.getExpandedIndex()].getItemType()) {
            case FilterTabModel.FILTER_TYPE_SINGLE_LINE: // 单选
                lvFilterSingle.setVisibility(VISIBLE);
                gvFilterMultiple.setVisibility(GONE);
                llFilterDate.setVisibility(GONE);
                mListAdapter.setFragment(mFragment);
                mListAdapter.setData(mFilterData.getFilterModelArray()[mFilterData.getExpandedIndex()].getItemList());
                lvFilterSingle.setAdapter(mListAdapter);
                // Measures only on the first run or when a different tab is open than last time;
                // reopening the same tab reuses the cached height even if its item list has
                // changed.
                if (lastListViewHeight == -1 || lastMeasuredTabIndex != getFilterData().getExpandedIndex()) {
                    listHeight = getListViewHeightBasedOnChildren(lvFilterSingle);
                    lastListViewHeight = listHeight;
                    L.d("measure complete ==> Filter list height is : " + lastListViewHeight);
                } else {
                    listHeight = lastListViewHeight;
                }

                break;
            // Same steps as the single-choice case, but with the grid adapter; the grid height
            // counts one item per row.
            case FilterTabModel.FILTER_TYPE_MULTI_COLUMN: // 多选
                lvFilterSingle.setVisibility(GONE);
                gvFilterMultiple.setVisibility(VISIBLE);
                llFilterDate.setVisibility(GONE);
                mGridAdapter.setFragment(mFragment);
                mGridAdapter.setData(mFilterData.getFilterModelArray()[mFilterData.getExpandedIndex()].getItemList());
                gvFilterMultiple.setAdapter(mGridAdapter);
                if (lastListViewHeight == -1 || lastMeasuredTabIndex != getFilterData().getExpandedIndex()) {
                    listHeight = getListViewHeightBasedOnChildren(gvFilterMultiple);
                    lastListViewHeight = listHeight;
                    L.d("measure complete ==> Filter grid height is : " + lastListViewHeight);
                } else {
                    listHeight = lastListViewHeight;
                }
                break;
            case FilterTabModel.FILTER_TYPE_TIME_SELECT: // 时间
                lvFilterSingle.setVisibility(GONE);
                gvFilterMultiple.setVisibility(GONE);
                llFilterDate.setVisibility(VISIBLE);
                rlStartTime.setOnClickListener(mTimeSelectController);
                rlEndTime.setOnClickListener(mTimeSelectController);
                btnConfirm.setOnClickListener(mTimeSelectController);
                // WRAP_CONTENT is negative, so the Math.min below keeps it and the date panel
                // wraps its content instead of getting a fixed height.
                listHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
            default:
                break;
        }

        lastMeasuredTabIndex = getFilterData().getExpandedIndex();

        ViewGroup.LayoutParams rlFilterContentParams = rlFilterContent.getLayoutParams();
        // Worked example: a list measured at 600px with a max height of 400px gives 400; the
        // layout params are set only when the height actually changes.
        if(rlFilterContentParams.height != (int) Math.min(listHeight, rlFilterContent.getMaxHeight())){
            rlFilterContentParams.height = (int) Math.min(listHeight, rlFilterContent.getMaxHeight());
            rlFilterContent.setLayoutParams(rlFilterContentParams);
        }
    }

    public BaseFragment getFragment() {
        return mFragment;
    }

    @Override
    public void onClick(View v) {
        // For each tab: if the panel is open on this same tab it closes without asking for a
        // reload; in every other case, including when another tab is open, this tab is opened.
        if (v.getId() == R.id.rl_base_filter_1) {
            final int index = 0;
            if (isFilterExpanding && (isFilterExpanding ? mFilterData.getExpandedIndex() == index : true)) {
                closeFilter(false);
            } else {
                openFilter(index);
            }
        } else if (v.getId() == R.id.rl_base_filter_2) {
            final int index = 1;
            if (isFilterExpanding && (isFilterExpanding ? mFilterData.getExpandedIndex() == index : true)) {
                closeFilter(false);
            } else {
                openFilter(index);
            }
        } else if (v.getId() == R.id.rl_base_filter_3) {
            final int index = 2;
            if (isFilterExpanding && (isFilterExpanding ? mFilterData.getExpandedIndex() == index : true)) {
                closeFilter(false);
            } else {
                openFilter(index);
            }
        } else if (v.getId() == R.id.rl_base_filter_4) {
            final int index = 3;
            if (isFilterExpanding && (isFilterExpanding ? mFilterData.getExpandedIndex() == index : true)) {
                closeFilter(false);
            } else {
                openFilter(index);
            }
        }
    }

    /**
     * Stores the index first, because the start callback of the show animation reads it to fill
     * the panel.
     */
    private void openFilter(final int index) {
        mFilterData.setExpandedIndex(index);
        showAnimation(true, new FilterAnimationListener() {
            @Override
            public void onAnimationEnd() {
                if (mListener != null) mListener.onFilterExpanded(index);
            }
        });
    }

    /**
     * Clears the expanded index before animating, so the redraw at animation end leaves every tab
     * unhighlighted; the listener is told whether data must be reloaded.
     */
    private void closeFilter(final boolean isNeedLoadData) {
        mFilterData.setExpandedIndex(-1);
        showAnimation(false, new FilterAnimationListener() {
            @Override
            public void onAnimationEnd() {
                if (mListener != null) mListener.onFilterCollapsed(isNeedLoadData);
            }
        });
    }

    /**
     * Closing after a pick passes true, so the collapse listener knows the selection changed,
     * unlike a close by tapping the open tab.
     */
    public void onFilterItemClicked() {
        closeFilter(true);
    }

    /**
     * Plays the show or hide animation on the content panel; fillAfter keeps the final frame, and
     * the end callback sets the visibility that matches the new state before calling the given
     * listener.
     */
    public void showAnimation(final boolean isExpand, final FilterAnimationListener listener) {
        final Animation mAnim = AnimationUtils.loadAnimation(mFragment.getActivity(), isExpand ? R.anim.anim_optionfilter_show_top_to_bottom : R.anim.anim_optionfilter_hide_bottom_to_top);
        mAnim.setFillAfter(true);
        mAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Filling and sizing the content at the start of the show animation means the
                // panel slides in already holding the new tab's data.
                if (isExpand) {
                    refreshContentView();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The expanded flag changes only here, so opening a tab while another is open
                // keeps the flag true for the whole animation.
                isFilterExpanding = isExpand;
                if (isFilterExpanding) {
                    rlFilterContent.setVisibility(VISIBLE);
                    vMask.setVisibility(VISIBLE);
                } else {
                    rlFilterContent.setVisibility(GONE);
                    vMask.setVisibility(GONE);
                }

                refreshFilterView();

                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // A hidden panel must be made visible before its animation starts; when it is already
        // open, for a close or a tab switch, it is visible already.
        if (!isFilterExpanding) {
            rlFilterContent.setVisibility(VISIBLE);
        }

        rlFilterContent.startAnimation(mAnim);
    }

    public OptionFilterData getFilterData() {
        return mFilterData;
    }

    public TextView getTvStartTime() {
        return tvStartTime;
    }

    public void setTvStartTime(TextView tvStartTime) {
        this.tvStartTime = tvStartTime;
    }

    public TextView getTvEndTime() {
        return tvEndTime;
    }

    public void setTvEndTime(TextView tvEndTime) {
        this.tvEndTime = tvEndTime;
    }

    /**
     * The one-argument getters fall back to an empty string when the slot is out of range, holds
     * no model, or has nothing selected.
     */
    public String getFilterSelectedItemId(int index) {
        return getFilterSelectedItemId(index, "");
    }

    public String getFilterSelectedItemName(int index) {
        return getFilterSelectedItemName(index, "");
    }

    public String getFilterSelectedItemId(int index, String defaultStr) {
        // Only indexes at or above the filter count are caught; a negative index reaches the array
        // access and throws ArrayIndexOutOfBoundsException.
        if (getFilterData().getFilterSize() - 1 < index) return defaultStr;
        if (getFilterData().getFilterModelArray()[index] == null) return defaultStr;
        if (getFilterData().getFilterModelArray()[index].getSelectedItem() == null) return defaultStr;
        return getFilterData().getFilterModelArray()[index].getSelectedItem().getItemId();
    }

    public String getFilterSelectedItemName(int index, String defaultStr) {
        if (getFilterData().getFilterSize() - 1 < index) return defaultStr;
        if (getFilterData().getFilterModelArray()[index] == null) return defaultStr;
        if (getFilterData().getFilterModelArray()[index].getSelectedItem() == null) return defaultStr;
        return getFilterData().getFilterModelArray()[index].getSelectedItem().getItemName();
    }

    /**
     * Returns an empty string when the stored id is empty, and otherwise prepends the literal "20"
     * to it.
     */
    public String getFilterSelectedStartTime(int index) {
        return TextUtils.isEmpty(getFilterSelectedItemId(index, "")) ? "" : "20" + getFilterSelectedItemId(index, "");
    }

    /**
     * Same rule as the start-time getter, but it reads the selected item's name instead of its id.
     */
    public String getFilterSelectedEndTime(int index) {
        return TextUtils.isEmpty(getFilterSelectedItemName(index, "")) ? "" : "20" + getFilterSelectedItemName(index, "");
    }

    /**
     * Does nothing unless the index points to an existing time-select model; the date is then
     * pushed through the time controller's selection listener, just as if it had been picked in
     * the UI.
     */
    public void setFilterEndTime(int index, String dateStr) {
        if (getFilterData().getFilterSize() - 1 < index) return;
        if (getFilterData().getFilterModelArray()[index] == null) return;
        if (getFilterData().getFilterModelArray()[index].getItemType() != FilterTabModel.FILTER_TYPE_TIME_SELECT) return;
        DateTime date = null;
        // An empty string means the current moment; any other value must match the yyyy-MM-dd
        // pattern, or Joda's parse throws IllegalArgumentException.
        if (TextUtils.isEmpty(dateStr)) {
            date = DateTime.now();
        } else {
            date = DateTime.parse(dateStr, DateTimeFormat.forPattern("yyyy-MM-dd"));
        }
        mTimeSelectController.getOnTimeSelectListener().onTimeSelect(date.toDate());
    }

    /**
     * Only builds and configures the model; the caller still has to pass it to addFilter for a tab
     * to appear.
     */
    public FilterTabModel createTimeSelectFilter(String defaultText, boolean needTwoDate , int minDateInterval , int maxDateInterval) {
        FilterTabModel model = new FilterTabModel();
        model.setDefaultText(defaultText);
        model.setItemType(FilterTabModel.FILTER_TYPE_TIME_SELECT);
        model.setNeedTwoDate(needTwoDate);
        model.setMinDateInterval(minDateInterval);
        model.setMaxDateInterval(maxDateInterval);
        return model;
    }

    /**
     * At most four filters are kept, one per tab slot; further calls are ignored. The model goes
     * into the next free slot, and the count is raised after it.
     */
    public void addFilter(FilterTabModel model) {
        if (mFilterData.getFilterSize() > 3) return;
        // The bar is made visible only when the panel is closed; refreshFilterView below is what
        // hides it again when the count is zero.
        if(!isFilterExpanding){
            OptionFilterLayout.this.setVisibility(VISIBLE);
        }
        mFilterData.getFilterModelArray()[mFilterData.getFilterSize()] = model;
        mFilterData.setFilterSize(mFilterData.getFilterSize() + 1);

        // Fires only when the first filter is added, passing 40dp converted to pixels, so later
        // additions do not notify again.
        if(mFilterData.getFilterSize() == 1 && mDataAddedListener != null){
            mDataAddedListener.onFilterDataAdded(DisplayUtil.dip2px(40 , getContext()));
        }
        refreshFilterView();
    }

    /**
     * Out-of-range indexes and empty slots are ignored; a time tab shows this text at all times,
     * and other tabs show it only while nothing is selected.
     */
    public void setFilterDefaultText(int index, String defaultText) {
        if (getFilterData().getFilterSize() - 1 < index) return;
        if (getFilterData().getFilterModelArray()[index] == null) return;
        getFilterData().getFilterModelArray()[index].setDefaultText(defaultText);
        refreshFilterView();
    }

    /**
     * 计算listview高度，并设置为不超过maxHeight的值
     */
    protected void setListViewHeightBasedOnChildren(AbsListView listView, int maxHeight) {
        // 获取listview的adapter
        ListAdapter adapter = listView.getAdapter();
        // With no adapter there is nothing to measure, so the height is left unchanged.
        if (adapter == null) {
            return;
        }

        // Both the list and each row are measured with UNSPECIFIED specs, so each row reports its
        // natural height with no limit from the parent.
        listView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        // A ListView gets the sum of every row, capped at maxHeight and written straight into the
        // list's own layout params.
        if(listView instanceof ListView){
            int totalHeight = 0;
            for (int i = 0; i < adapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
                View listItem = adapter.getView(i, null, listView);
                // 计算子项View 的宽高
                listItem.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = Math.min(totalHeight, maxHeight);
            listView.setLayoutParams(params);
        }else if(listView instanceof GridView){
            // 固定列宽，有多少列
            int col = ((GridView) listView).getNumColumns();
            int totalHeight = 0;
            // i每次加col，每一行只计算一个item的高度
            for (int i = 0; i < adapter.getCount(); i += col) {
                L.d("i = " + i + "col = " + col);
                // 获取listview的每一个item
                View listItem = adapter.getView(i, null, listView);
                // 计算子项View 的宽高
                listItem.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec
                        .makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = Math.min(totalHeight, maxHeight);
            listView.setLayoutParams(params);
        }
    }

    /**
     * 计算listview完整显示所需的高度
     */
    protected int getListViewHeightBasedOnChildren(AbsListView listView) {
        // 获取listview的adapter
        ListAdapter adapter = listView.getAdapter();
        // With no adapter the height is 0, which then sizes the panel to zero.
        if (adapter == null) {
            return 0;
        }

        int totalHeight = 0;
        listView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        // For a ListView, every row is inflated fresh through adapter.getView with no recycled
        // view and then measured.
        if(listView instanceof ListView){
            for (int i = 0; i < adapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
                View listItem = adapter.getView(i, null, listView);
                // 计算子项View 的宽高
                listItem.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }
        }else if(listView instanceof GridView){
            // 固定列宽，有多少列
            int col = ((GridView) listView).getNumColumns();
            // i每次加col，每一行只计算一个item的高度
            for (int i = 0; i < adapter.getCount(); i += col) {
                L.d("i = " + i + "col = " + col);
                // 获取listview的每一个item
                View listItem = adapter.getView(i, null, listView);
                // 计算子项View 的宽高
                listItem.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec
                        .makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }
        }

        return totalHeight;
    }

    /**
     * Both divider lines change together; if either one is missing from the layout, neither is
     * touched.
     */
    public void setBottomLineVisible(boolean isVisible) {
        if (mLineView != null && mLineView2 != null) {
            mLineView.setVisibility(isVisible ? VISIBLE : GONE);
            mLineView2.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    public FilterDataAddedListener getDataAddedListener() {
        return mDataAddedListener;
    }

    /**
     * Must be set before the first addFilter call to receive the one-time height notice.
     */
    public void setDataAddedListener(FilterDataAddedListener mDataAddedListener) {
        this.mDataAddedListener = mDataAddedListener;
    }
}
