/*
 * Shows one image row per entry of a string list, followed by a single footer row with an add
 * container. getItemCount adds the footer to the list size, getItemViewType gives the last
 * position the footer type, and creation and binding branch on that type. The list's strings are
 * never read, every row shows the same image, and a footer tap only logs.
 */
package com.jd.jdmerchants.ui.core.aftersale.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jd.jdmerchants.R;

import java.util.List;

public class SolvingUpgradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "SolvingUpgradeAdapter";

    /**
     * Differs from the base class's default type 0, so the footer and the image rows never share a
     * view type.
     */
    private static final int FOOT_TYPE = 11;
    private List<String> dataList;

    public SolvingUpgradeAdapter(List<String> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: three strings give four items, so positions 0 to 2 are rows and position 3 is
        // the footer. A null list gives one item, the footer alone at position 0.
        if (position == getItemCount() - 1) {
            return FOOT_TYPE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOT_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_solving_upgrade_footer, parent, false);
            return new UpgradeFooter(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_solving_upgrade, parent, false);
            return new UpgradeViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is skipped and only image-row holders are bound; the footer needs no data.
        if (position < getItemCount() - 1) {
            if (holder instanceof UpgradeViewHolder) {
                UpgradeViewHolder upgradeViewHolder = (UpgradeViewHolder) holder;
                upgradeViewHolder.onBindView();
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() + this.getFootCount() : this.getFootCount();
    }

    /**
     * 预留足脚的数量
     */
    private int getFootCount() {
        return 1;
    }

    class UpgradeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_solving_upgrade)
        ImageView mImgUpgrade;

        UpgradeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onBindView() {
            setUpgradeImage();
        }

        void setUpgradeImage() {
            mImgUpgrade.setImageResource(R.mipmap.ic_launch);
        }
    }

    class UpgradeFooter extends RecyclerView.ViewHolder {
        @BindView(R.id.container_footer_add)
        LinearLayout mContainerFooterAdd;

        UpgradeFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.container_footer_add)
        public void onFooterAddClick(View view) {
            Log.d(TAG, "onFooterAddClick: ");
        }
    }
}
