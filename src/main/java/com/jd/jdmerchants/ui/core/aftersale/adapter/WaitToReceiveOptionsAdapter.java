/*
 * Shows a list of IOption entries as single-choice rows. onCreateViewHolder inflates each row, and
 * onBindViewHolder puts the option's name in the title and shows the icon only for selected
 * options. A row tap clears the selected flag on every option and sets it on the tapped one. It
 * then reports that option's name and id to the OnItemClickListener and redraws the whole list.
 * The selection is kept in the IOption objects themselves, so taps change the options that were
 * passed in.
 */
package com.jd.jdmerchants.ui.core.aftersale.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.jd.jdmerchants.ui.core.aftersale.interfaces.IOption;

import java.util.List;

public class WaitToReceiveOptionsAdapter extends RecyclerView.Adapter<WaitToReceiveOptionsAdapter.OptionViewHolder> {

    private List<? extends IOption> mDataList;
    private OnItemClickListener mOnItemClickListener;

    public WaitToReceiveOptionsAdapter(List<IOption> dataList, OnItemClickListener onItemClickListener) {
        mDataList = dataList;
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Leaves mOnItemClickListener null, so taps still move the selection but report nothing until
     * setOnItemClickListener is called.
     */
    public WaitToReceiveOptionsAdapter(List<? extends IOption> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.item_wait_to_receive_options, parent, false);

        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        holder.onBindViewHolder(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * A null list is ignored and the current list is kept; otherwise the new list replaces the old
     * one and every row is rebound.
     */
    public void notifyOptionsData(List<? extends IOption> dataList) {
        if (dataList == null) {
            return;
        }

        this.mDataList = dataList;
        notifyDataSetChanged();
    }


    class OptionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_options_title)
        TextView mTvTitle;

        @BindView(R.id.img_item_options_icon)
        ImageView mImgIcon;

        @BindView(R.id.container_item_options)
        RelativeLayout mContainer;

        OptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onBindViewHolder(IOption option) {
            setOptionTitle(option.getOptionName());
            setIconVisibility(option.getOptionSelected());
        }

        void setOptionTitle(String title) {
            // A null name shows as an empty title instead of being passed to setText.
            mTvTitle.setText(title == null ? "" : title);
        }

        void setIconVisibility(boolean selected) {
            if (selected) {
                mImgIcon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space in the row, unlike GONE.
                mImgIcon.setVisibility(View.INVISIBLE);
            }
        }

        @OnClick(R.id.container_item_options)
        public void onItemClick(View view) {
            // Every option is cleared first, so at most one option ends up selected after the tap.
            for (IOption option : mDataList) {
                option.setOptionSelected(false);
            }

            // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the row has no current
            // adapter position. In that case every option stays cleared, no callback fires, and
            // the list is still redrawn.
            int pos = getAdapterPosition();
            if (pos >= 0 && pos < mDataList.size()){

                final IOption option = mDataList.get(pos);
                option.setOptionSelected(true);

                final String selectedKey = option.getOptionName();
                final String selectedValue = option.getOptionId();

                if (mOnItemClickListener != null) {
                    // The name is passed as the first argument and the id as the second, so an
                    // option named "A" with id "7" gives onItemClick("A", "7").
                    mOnItemClickListener.onItemClick(selectedKey, selectedValue);
                }
            }

            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener{

        void onItemClick(String name, String id);
    }
}
