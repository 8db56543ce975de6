/*
 * Shows a list of WaitToReceivePackageModel rows where a tap leaves at most one row selected, with
 * an optional all-selected ImageView kept in step when the list has a single row. The adapter and
 * its GoodsViewHolder share mDataList: binding reads each model's selected flag to pick the check
 * icon. A tap on a row's container flips that row's flag, clears every other row, then redraws the
 * whole list. The selection is stored in the models themselves, so the list passed in by the
 * caller reflects it after each tap.
 */
package com.jd.jdmerchants.ui.core.aftersale.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.WaitToReceivePackageModel;

import java.util.Iterator;
import java.util.List;

public class PackageReceiveGoodsAdapter extends RecyclerView.Adapter<PackageReceiveGoodsAdapter.GoodsViewHolder> {

    private List<WaitToReceivePackageModel> mDataList;
    /**
     * Optional; only the two-argument constructor sets it, and onItemClick uses it only when it is
     * non-null.
     */
    private ImageView mImgAllSelected;

    public PackageReceiveGoodsAdapter(List<WaitToReceivePackageModel> dataList) {
        mDataList = dataList;
    }

    public PackageReceiveGoodsAdapter(List<WaitToReceivePackageModel> dataList, ImageView imgAllSelected) {
        mDataList = dataList;
        mImgAllSelected = imgAllSelected;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dialog_wait_to_receive, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        holder.onBindViewHolder(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return mDataList != null ? mDataList.size() : 0;
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {

        /**
         * 产品名称
         */
        @BindView(R.id.tv_item_wait_to_receive_product_name)
        TextView mTvProductName;
        /**
         * sku编号
         */
        @BindView(R.id.tv_item_wait_to_receive_sku_id)
        TextView mTvSkuId;
        /**
         * 产品类型
         */
        @BindView(R.id.tv_item_wait_to_receive_product_type)
        TextView mTvProductType;
        /**
         * 数量
         */
        @BindView(R.id.tv_item_wait_to_receive_product_number)
        TextView mTvProductNumber;
        /**
         * 对勾
         */
        @BindView(R.id.iv_item_wait_to_receive_goods_select)
        ImageView mImgSelected;
        /**
         * 容器
         */
        @BindView(R.id.container_dialog_item_wait_to_receive)
        LinearLayout mContainerItem;


        GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onBindViewHolder(WaitToReceivePackageModel model) {
            if (model == null) {
                return;
            }

            mTvProductName.setText(model.getProductName());
            mTvSkuId.setText(model.getSkuId());
            mTvProductType.setText(model.getProductType());
            mTvProductNumber.setText(model.getProductNum());
            if (model.isSelected()) {
                mImgSelected.setImageResource(R.drawable.ic_dialog_select_01);
            } else {
                mImgSelected.setImageResource(R.drawable.ic_dialog_select_00);
            }
        }

        @OnClick(R.id.container_dialog_item_wait_to_receive)
        public void onItemClick(View view) {
            boolean selected;

            //反向设置选中状态
            int clicked = getAdapterPosition();
            // The new state is the opposite of the row's current flag; an out-of-range position,
            // such as -1 while the holder is detached, counts as unselected, so selected becomes
            // true. The view's tag mirrors the result: "" for selected, null for not.
            if (clicked < 0 || clicked >= mDataList.size() || !mDataList.get(clicked).isSelected()) {
                view.setTag("");
                selected = true;
            } else {
                view.setTag(null);
                selected = false;
            }

            //初始化所有数据为未选中状态
            Iterator<WaitToReceivePackageModel> iterator = mDataList.iterator();
            while (iterator.hasNext()) {
                WaitToReceivePackageModel next = iterator.next();
                next.setSelected(false);
            }

            //设置当前位置的单据为反向选中和未选中的状态
            int position = getAdapterPosition();
            int itemCount = mDataList.size();
            // Position is read again, so the bounds are checked again; with -1 nothing is set and
            // all rows end up cleared.
            if (position >= 0 && position < itemCount) {
                mDataList.get(position).setSelected(selected);
            }

            //刷新界面
            notifyDataSetChanged();

            //当界面只有一个子项的时候联动设置mImgAllSelected
            if (itemCount == 1 && mImgAllSelected != null) {
                if (selected) {
                    mImgAllSelected.setTag("");
                    mImgAllSelected.setImageResource(R.drawable.ic_dialog_select_01);
                } else {
                    mImgAllSelected.setTag(null);
                    mImgAllSelected.setImageResource(R.drawable.ic_dialog_select_00);
                }
            }
        }
    }
}
