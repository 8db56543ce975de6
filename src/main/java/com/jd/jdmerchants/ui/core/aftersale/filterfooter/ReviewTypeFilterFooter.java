/*
 * Shows a vertical list of review type choices inside a RelativeLayout that builds its own
 * RecyclerView. It loads the choices from the after-sale service when the window becomes visible
 * while the list is empty. The footer and its adapter share one list, so the rows are updated by
 * changing that list's contents in place and then calling notifyDataSetChanged. Tapping a row
 * makes it the only selected model, redraws every row and posts a ReviewTypeItemSelectedEvent on
 * RxBus. After a successful fetch the total list height in pixels is stored as this view's tag.
 */
package com.jd.jdmerchants.ui.core.aftersale.filterfooter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jd.framework.utils.RxBus;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.ReviewTypeListWrapper;
import com.jd.jdmerchants.model.response.aftersale.model.ReviewTypeModel;
import com.jd.jdmerchants.ui.core.aftersale.event.ReviewTypeItemSelectedEvent;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 自定义审核类型筛选器
 */

public class ReviewTypeFilterFooter extends RelativeLayout {

    private static final String TAG = "ReviewTypeFilterFooter";
    /**
     * The adapter holds this same instance, so it must be changed in place and never reassigned,
     * or the adapter would keep showing the old list.
     */
    private List<ReviewTypeModel> mOrderTypeModels = new ArrayList<>();
    private ReviewTypeAdapter mReviewTypeAdapter;

    public ReviewTypeFilterFooter(Context context) {
        super(context);
        init();
    }

    /**
     * Used when the view is inflated from XML; it builds the same RecyclerView but starts with an
     * empty list, so rows come from the fetch or from notifyFilterViewData.
     */
    public ReviewTypeFilterFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRecyclerView();
    }

    public ReviewTypeFilterFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRecyclerView();
    }

    /**
     * Copies the given items before the adapter is built, so rows show without a fetch and the
     * visibility hook then skips fetching; a null list would make addAll throw.
     */
    public ReviewTypeFilterFooter(Context context, List<ReviewTypeModel> orderTypeModels) {
        super(context);
        mOrderTypeModels.clear();
        mOrderTypeModels.addAll(orderTypeModels);
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void init() {
        initRecyclerView();
    }

    /**
     * Adds a new RecyclerView on every call, so it must run once per instance; each constructor
     * calls it exactly once, either directly or through init.
     */
    private void initRecyclerView() {
        RecyclerView recyclerView = addRecyclerView();
        if (mOrderTypeModels == null) {
            mOrderTypeModels = new ArrayList<>();
        }

        mReviewTypeAdapter = new ReviewTypeAdapter(mOrderTypeModels);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mReviewTypeAdapter);
    }

    @NonNull
    private RecyclerView addRecyclerView() {
        RecyclerView recyclerView = new RecyclerView(getContext());
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams);
        addView(recyclerView);
        return recyclerView;
    }

    /**
     * 窗口 Visibility 改变后执行此方法
     *
     * @param visibility
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Fetching only when the window is shown and the list is empty means showing it again does
        // not reload once data is present; an empty or failed reply leaves the list empty, so the
        // next showing fetches again.
        if (visibility != View.VISIBLE) {
            return;
        }
        if (mOrderTypeModels != null && mOrderTypeModels.size() != 0) {
            // 不必再次获取数据
            return;
        }
        fetchData();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * 获取服务器数据，设置mDataList代表的数据源
     */
    private void fetchData() {
        // The request runs on the io scheduler and the callback on the main thread, because the
        // callback changes the adapter data and the view tag.
        DataLayer.getInstance().getAfterSaleService()
                .fetchReviewTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReviewTypeListWrapper>() {
                    @Override
                    public void call(ReviewTypeListWrapper reviewTypeListWrapper) {
                        // A null wrapper or a null list keeps the current rows and tag unchanged.
                        if (reviewTypeListWrapper == null) {
                            return;
                        }
                        List<ReviewTypeModel> modelList = reviewTypeListWrapper.getDataList();
                        if (modelList == null) {
                            return;
                        }
                        int size = modelList.size();

                        setSizeToTag(size);    // 设置此View的大小 需当前item高度*总个数

                        mOrderTypeModels.clear();
                        mOrderTypeModels.addAll(modelList);
                        // The whole data set is reported as changed, so inserted and removed rows
                        // are both picked up by the adapter.
                        mReviewTypeAdapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only printed, and the list and tag stay as they were.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Stores an Integer pixel height equal to one row's height times the row count. With a row
     * dimension of 120.0 px and 3 types, the tag is 360; the cast drops any fractional part of the
     * product.
     */
    private void setSizeToTag(int size) {
        setTag(((int) (getResources().getDimension(
                R.dimen.filter_footer_order_type_item_height) * size)));
    }

    /**
     * 筛选器项被点击后 刷新此RecyclerView
     *
     * @param infos
     */
    public void notifyFilterViewData(List<ReviewTypeModel> infos) {
        // A null list is ignored and the current rows stay; an empty list clears all rows.
        if (infos == null) {
            return;
        }
        mOrderTypeModels.clear();
        mOrderTypeModels.addAll(infos);
        // The adapter is only notified when it exists, but the list contents are changed either
        // way.
        if (mReviewTypeAdapter != null) {
            mReviewTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 审核类型筛选器 底部RecyclerViewAdapter
     */
    class ReviewTypeAdapter extends RecyclerView.Adapter<ReviewTypeAdapter.ReviewTypeHolder> {

        /**
         * The same instance as the footer's mOrderTypeModels, so the footer's in-place changes
         * show here after a notify.
         */
        private List<ReviewTypeModel> mDataList;

        ReviewTypeAdapter(List<ReviewTypeModel> dataList) {
            mDataList = dataList;
        }

        @Override
        public ReviewTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_footer_order_type, parent, false);
            return new ReviewTypeHolder(view);
        }

        @Override
        public void onBindViewHolder(ReviewTypeHolder holder, int position) {
            // A null entry leaves the recycled holder showing what it last displayed.
            ReviewTypeModel reviewTypeModel = mDataList.get(position);
            if (reviewTypeModel == null) {
                return;
            }
            holder.onBindHolder(reviewTypeModel);
        }

        @Override
        public int getItemCount() {
            return mDataList != null ? mDataList.size() : 0;
        }

        class ReviewTypeHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.container_filter_item_order_type)
            RelativeLayout mContainer;
            @BindView(R.id.tv_item_filter_order_type_title)
            TextView mTvTitle;
            @BindView(R.id.img_item_filter_order_type_icon)
            ImageView mImgIcon;


            ReviewTypeHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            void onBindHolder(ReviewTypeModel reviewTypeModel) {
                String reviewTypeName = reviewTypeModel.getReviewTypeName();
                // An empty name keeps the old text of a recycled row instead of clearing it.
                if (!TextUtils.isEmpty(reviewTypeName)) {
                    mTvTitle.setText(reviewTypeName);
                }

                // The selected row gets blue text and a visible icon; every other row gets light
                // black text and its icon removed from the layout.
                if (reviewTypeModel.isSelected()) {
                    mTvTitle.setTextColor(getResources().getColor(R.color.font_blue));
                    mImgIcon.setVisibility(View.VISIBLE);
                } else {
                    mTvTitle.setTextColor(getResources().getColor(R.color.font_black_light));
                    mImgIcon.setVisibility(View.GONE);
                }
            }

            @OnClick(R.id.container_filter_item_order_type)
            public void onItemClick(View view) {
                // getAdapterPosition returns NO_POSITION (-1) while the adapter is updating; in
                // that case the loop clears every selection, and then the range check returns
                // without posting an event.
                int position = getAdapterPosition();
                int listSize = mDataList.size();
                // With three items and a position of 1, items 0 and 2 are set to unselected and
                // item 1 to selected, so at most one item is selected afterwards.
                for (int index = 0; index < listSize; index++) {
                    if (index == position) {
                        mDataList.get(index).setSelected(true);
                    } else {
                        mDataList.get(index).setSelected(false);
                    }
                }
                // Redraws every row, because the row that was selected before must switch its
                // colour and icon as well.
                notifyDataSetChanged();

                if (position >= listSize || position < 0) {
                    return;
                }
                ReviewTypeModel reviewTypeModel = mDataList.get(position);
                // 发布事件
                RxBus.getInstance().send(new ReviewTypeItemSelectedEvent(reviewTypeModel));
            }
        }
    }
}
