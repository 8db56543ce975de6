/*
 * Shows a list of after-sale remark entries in a RecyclerView, one row per entry with its source,
 * content and time. The adapter inflates a row layout for each new holder, fetches the entry at
 * the bound position and hands it to the holder. The holder writes the three strings into the text
 * views that ButterKnife found in its constructor.
 */
package com.jd.jdmerchants.ui.core.aftersale.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleRemarkModel;

import java.util.List;

/**
 * Description: <p> 备注历史适配器
 */
public class ServiceOrderMemoHistoryAdapter extends RecyclerView.Adapter<ServiceOrderMemoHistoryAdapter.MemoViewHolder> {

    /**
     * Holds the caller's list itself, not a copy; a null list shows no rows.
     */
    private List<AfterSaleRemarkModel> mDataList;

    public ServiceOrderMemoHistoryAdapter(List<AfterSaleRemarkModel> dataList) {
        mDataList = dataList;
    }

    @Override
    public MemoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_order_memo_history, parent, false);
        return new MemoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MemoViewHolder holder, int position) {
        AfterSaleRemarkModel model = mDataList.get(position);
        holder.onBindViewHolder(model);
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    class MemoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_service_order_memo_history_source)
        TextView mTvSource;
        @BindView(R.id.tv_item_service_order_memo_history_info)
        TextView mTvMemoInfo;
        @BindView(R.id.tv_item_service_order_memo_item_time)
        TextView mTvMemoTime;

        MemoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null entry returns before any setText, so the row keeps whatever text it showed last.
         * Null fields are written as empty strings, so a reused row does not show an earlier
         * entry's value in that field.
         */
        void onBindViewHolder(AfterSaleRemarkModel model) {
            if (model == null) {
                return;
            }
            String source = model.getSource();
            String content = model.getContent();
            String time = model.getTime();
            mTvSource.setText(source != null ? source : "");
            mTvMemoInfo.setText(content != null ? content : "");
            mTvMemoTime.setText(time != null ? time : "");
        }
    }
}
