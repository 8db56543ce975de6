/*
 * Builds a vertical RecyclerView in code and fills it from the after-sale service once the window
 * is first shown, with mSelectedPosition tracking the chosen row. A tap updates that index,
 * redraws the rows and sends the chosen model through RxBus, so listeners learn of the choice
 * without holding the footer.
 */
package com.jd.jdmerchants.ui.core.aftersale.filterfooter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.framework.utils.RxBus;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.OrderTypeListWrapper;
import com.jd.jdmerchants.model.response.aftersale.model.OrderTypeModel;
import com.jd.jdmerchants.ui.core.aftersale.event.OrderTypeItemSelectedEvent;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 自定义订单类型筛选器: the order types of vcm_serviceordertype, one chosen at a time; a choice is
 * published as an OrderTypeItemSelectedEvent.
 */
public class OrderTypeFilterFooter extends RelativeLayout {

    /**
     * Final and shared with the adapter; it is cleared and refilled in place, so the adapter
     * always reads the same list object.
     */
    private final List<OrderTypeModel> mOrderTypeModels = new ArrayList<>();
    private final OrderTypeAdapter mOrderTypeAdapter = new OrderTypeAdapter();
    /**
     * -1 matches no row, so every row draws as unselected until the first tap.
     */
    private int mSelectedPosition = -1;

    public OrderTypeFilterFooter(Context context) {
        super(context);
        initRecyclerView();
    }

    public OrderTypeFilterFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRecyclerView();
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        addView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mOrderTypeAdapter);
    }

    /**
     * The types are fetched the first time the footer's window becomes visible.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Returns while the footer is hidden or once types are loaded, so showing it again does
        // not refetch. An empty or failed answer leaves the list empty, so the next visible event
        // tries again.
        if (visibility != View.VISIBLE || !mOrderTypeModels.isEmpty()) {
            return;
        }
        fetchData();
    }

    private void fetchData() {
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // the views and the list may be changed.
        DataLayer.getInstance().getAfterSaleService()
                .fetchOrderTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<OrderTypeListWrapper>() {
                    @Override
                    public void call(OrderTypeListWrapper orderTypeListWrapper) {
                        // A null answer or list is ignored, which keeps any rows already shown.
                        if (orderTypeListWrapper == null || orderTypeListWrapper.getDataList() == null) {
                            return;
                        }
                        // The next statement's cast truncates the product. For example, a 40.5 px
                        // row with 3 types gives 121.5, and the tag becomes 121.
                        List<OrderTypeModel> modelList = orderTypeListWrapper.getDataList();
                        // 设置此View的大小 需当前item高度*总个数
                        setTag((int) (getResources().getDimension(R.dimen.filter_footer_order_type_item_height) * modelList.size()));
                        mOrderTypeModels.clear();
                        mOrderTypeModels.addAll(modelList);
                        mOrderTypeAdapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only printed; the list stays as it was and the user sees no
                        // message.
                        throwable.printStackTrace();
                    }
                });
    }

    private void onItemClick(int position) {
        // Rejects NO_POSITION (-1), which getAdapterPosition returns during a layout change, and
        // any index past the end of the list.
        if (position < 0 || position >= mOrderTypeModels.size()) {
            return;
        }
        mSelectedPosition = position;
        // Every row is rebound, so the old choice loses its highlight and the new one gains it.
        mOrderTypeAdapter.notifyDataSetChanged();
        // 发布事件
        RxBus.getInstance().send(new OrderTypeItemSelectedEvent(mOrderTypeModels.get(position)));
    }

    private class OrderTypeAdapter extends RecyclerView.Adapter<OrderTypeHolder> {

        @Override
        public OrderTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OrderTypeHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_filter_footer_order_type, parent, false));
        }

        @Override
        public void onBindViewHolder(OrderTypeHolder holder, int position) {
            holder.bind(mOrderTypeModels.get(position), position == mSelectedPosition);
        }

        @Override
        public int getItemCount() {
            return mOrderTypeModels.size();
        }
    }

    private class OrderTypeHolder extends RecyclerView.ViewHolder {
        private final TextView mTvTitle;
        private final ImageView mImgIcon;

        OrderTypeHolder(@NonNull View view) {
            super(view);
            mTvTitle = (TextView) view.findViewById(R.id.tv_item_filter_order_type_title);
            mImgIcon = (ImageView) view.findViewById(R.id.img_item_filter_order_type_icon);
            // Reads getAdapterPosition when tapped, so a recycled holder reports the row it shows
            // now.
            view.findViewById(R.id.container_filter_item_order_type).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(getAdapterPosition());
                }
            });
        }

        void bind(OrderTypeModel orderTypeModel, boolean selected) {
            mTvTitle.setText(orderTypeModel.getOrdername());
            // Unselected rows get the light black text, and the icon is GONE so it takes no space.
            mTvTitle.setTextColor(getResources().getColor(selected ? R.color.font_blue : R.color.font_black_light));
            mImgIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }
}
