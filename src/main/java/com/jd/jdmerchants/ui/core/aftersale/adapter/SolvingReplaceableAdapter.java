/*
 * Lists replaceable SKUs for an after-sale case as single-choice rows, showing name, id, colour
 * and size, with a check mark on the chosen one. Selection lives in the models: isCheck "1" marks
 * the chosen row and isEnable "1" lets a row take clicks. Binding paints each row from these flags
 * and remembers the checked model. A click moves the "1" from the remembered model to the clicked
 * one, tells the listener and rebinds every row. onCreateViewHolder must run before any bind,
 * since it sets the context used for colours.
 */
package com.jd.jdmerchants.ui.core.aftersale.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingReplaceableModel;

import java.util.List;

public class SolvingReplaceableAdapter extends RecyclerView.Adapter<SolvingReplaceableAdapter.ReplaceableViewHolder> {

    /**
     * Shared by reference with the caller. The click handler writes isCheck into these same
     * models, so the caller sees the new selection.
     */
    private List<SolvingReplaceableModel> mDataList;
    //上一个被选中的对象
    private SolvingReplaceableModel mLastSolvingReplaceModel;
    /**
     * Optional; when it is null, a click still changes the selection but nobody is told.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Taken from the parent in onCreateViewHolder and read by every colour lookup in the holder.
     */
    private Context mContext;

    public SolvingReplaceableAdapter(List<SolvingReplaceableModel> dataList) {
        mDataList = dataList;
    }

    @Override
    public ReplaceableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_solving_replaceable, parent, false);
        return new ReplaceableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReplaceableViewHolder holder, int position) {
        SolvingReplaceableModel model = mDataList.get(position);
        holder.onBindViewHolder(model);
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(SolvingReplaceableModel model);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ReplaceableViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container_item_solving_replaceable)
        RelativeLayout mContainerItem;
        @BindView(R.id.tv_item_solving_replaceable_sku_name)
        TextView tvSkuName;
        @BindView(R.id.tv_item_solving_replaceable_sku_id)
        TextView tvSkuId;
        @BindView(R.id.tv_item_solving_replaceable_sku_color)
        TextView tvSkuColor;
        @BindView(R.id.tv_item_solving_replaceable_sku_size)
        TextView tvSkuSize;
        @BindView(R.id.iv_item_solving_replaceable_check)
        ImageView imgCheck;

        ReplaceableViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onBindViewHolder(SolvingReplaceableModel model) {
            if (model == null) {
                return;
            }
            String skuName = model.getSkuName();
            String skuId = model.getSkuId();
            String skuColor = model.getColor();
            String skuSize = model.getSize();
            tvSkuName.setText(skuName);
            tvSkuId.setText(skuId);
            tvSkuColor.setText(skuColor);
            tvSkuSize.setText(skuSize);
            // Any row bound with isCheck "1" becomes the remembered selection, which is how a
            // choice that came in with the data is found before the first click. If several rows
            // carry "1", the last one bound wins.
            if ("1".equals(model.getIsCheck())) {
                mContainerItem.setBackgroundColor(mContext.getResources().getColor(R.color.bg_item_solving_replaceable));
                imgCheck.setVisibility(View.VISIBLE);
                mLastSolvingReplaceModel = model;
            } else {
                mContainerItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                imgCheck.setVisibility(View.GONE);
            }
            // Rows whose isEnable is not "1" are made unclickable, so taps on them do not reach
            // onItemClick.
            if ("1".equals(model.getIsEnable())) {
                mContainerItem.setClickable(true);
            } else {
                mContainerItem.setClickable(false);
            }
        }

        @OnClick(R.id.container_item_solving_replaceable)
        void onItemClick(View view) {
            // getAdapterPosition returns -1 while the adapter has changes not yet laid out, and a
            // stale position may lie past the end of the list; both cases are dropped.
            int position = getAdapterPosition();
            int dataCount = mDataList.size();
            if (position < 0 || position >= dataCount) {
                return;
            }
            SolvingReplaceableModel model = mDataList.get(position);
            //如果目标项已经是选中的话，不做任何事情
            if ("1".equals(model.getIsCheck())) {
                return;
            }
            //将上一次选中的项的isCheck置0
            if (mLastSolvingReplaceModel != null) {
                mLastSolvingReplaceModel.setIsCheck("0");
            }
            //将当前目标选中
            model.setIsCheck("1");
            mLastSolvingReplaceModel = model;
            // Paints this row at once; the rebind below then repaints it from isCheck "1" and
            // turns the previous row white.
            setupCheckedShow(true);

            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(model);
            }
            // A full refresh is used because only the previously checked model is kept, not its
            // position. Example: with rows A (checked) and B, clicking B sets A to "0" and B to
            // "1", and the rebind moves the highlight from A to B.
            notifyDataSetChanged();
        }

        private void setupCheckedShow(boolean isChecked) {
            if (isChecked) {
                mContainerItem.setBackgroundColor(mContext.getResources().getColor(R.color.bg_item_solving_replaceable));
                imgCheck.setVisibility(View.VISIBLE);
            } else {
                mContainerItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                imgCheck.setVisibility(View.GONE);
            }
        }

        private void setupClickableShow(boolean clickable) {
            if (clickable) {
                tvSkuName.setTextColor(mContext.getResources().getColor(R.color.font_black_light));
                tvSkuId.setTextColor(mContext.getResources().getColor(R.color.font_black_light));
                tvSkuColor.setTextColor(mContext.getResources().getColor(R.color.font_black_light));
                tvSkuSize.setTextColor(mContext.getResources().getColor(R.color.font_black_light));
            } else {
                tvSkuName.setTextColor(mContext.getResources().getColor(R.color.font_gray));
                tvSkuId.setTextColor(mContext.getResources().getColor(R.color.font_gray));
                tvSkuColor.setTextColor(mContext.getResources().getColor(R.color.font_gray));
                tvSkuSize.setTextColor(mContext.getResources().getColor(R.color.font_gray));
            }
        }
    }
}
