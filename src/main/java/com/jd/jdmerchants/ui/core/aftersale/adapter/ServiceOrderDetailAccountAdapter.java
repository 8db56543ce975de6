/*
 * Shows a list of account images from ServiceOrderDetailInfo.SmallImageInfo entries followed by
 * one trailing addition footer. getItemViewType marks the position just past the data, or every
 * position when the list is null, as TYPE_ADDITION. onCreateViewHolder picks the layout and holder
 * from that type. onBindViewHolder fills only account holders, loading each image URL through
 * ImageLoader with the context captured during holder creation.
 */
package com.jd.jdmerchants.ui.core.aftersale.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.ServiceOrderDetailInfo;
import com.jd.jdmerchants.utils.ImageLoader;

import java.util.List;

public class ServiceOrderDetailAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * It only has to differ from the 0 that super.getItemViewType returns for data rows.
     */
    private static final int TYPE_ADDITION = 12;

    private List<ServiceOrderDetailInfo.SmallImageInfo> mDataList;
    private Context mContext;

    public ServiceOrderDetailAccountAdapter(List<ServiceOrderDetailInfo.SmallImageInfo> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // With three images, positions 0 to 2 are account rows and position 3 is the footer; a
        // null list makes the single position 0 a footer.
        if (mDataList == null || position == mDataList.size()) {
            return TYPE_ADDITION;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext is shared with AccountViewHolder, which reads it when loading images, so it
        // must be set here before any row binds.
        mContext = parent.getContext();
        if (viewType == TYPE_ADDITION) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_service_order_detail_addition, parent, false);
            return new FooterViewHolder(view);
        }

        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_service_order_detail_account, parent, false);
        return new AccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AccountViewHolder) {
            ((AccountViewHolder) holder).onBindViewHolder(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the data size, the extra row being the footer; a null list gives 1.
        return mDataList != null ? mDataList.size() + footerCount() : footerCount();
    }

    private int footerCount() {
        return 1;
    }

    class AccountViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_item_service_order_detail_account)
        ImageView mImgAccount;

        AccountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onBindViewHolder(ServiceOrderDetailInfo.SmallImageInfo info) {
            if (info == null) {
                return;
            }

            String url = info.getImgUrl();
            ImageLoader.display(mContext, url, mImgAccount);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container_footer_service_order_detail_addition)
        LinearLayout mLlAddition;

        FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.container_footer_service_order_detail_addition)
        void onAdditionClick(View view) {
        }
    }

}
