/*
 * Lets the user pick gift goods from a list and hands back the commodity numbers that were picked.
 * newInstance puts an ArgumentContainer holding the goods list into the arguments bundle. onCreate
 * reads it back and creates an empty selection list, and setupDialog then builds a GiftGoodAdapter
 * over the goods list. Row taps and the select-all control flip the models' selected flags and
 * keep mSelectedNoList in step, while the select-all icon shows whether every row is selected.
 * Confirm passes mSelectedNoList to the OnSubmitListener and closes the dialog; cancel only closes
 * it.
 */
package com.jd.jdmerchants.ui.core.aftersale.dailog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundGoodsDetailModel;
import com.jd.jdmerchants.ui.common.dialog.BaseDialogFragment;
import com.jd.jdmerchants.ui.core.aftersale.adapter.GiftGoodAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GiftGoodsDialogFragment extends BaseDialogFragment {

    private static final String TAG = "ReceiveGoodsDialog";

    @BindView(R.id.container_dialog_receive_goods_all_select)
    LinearLayout mContainerAllSelect;

    @BindView(R.id.iv_dialog_receive_goods_all_select)
    ImageView mIvAllSelect;

    @BindView(R.id.recycler_dialog_receive_goods)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_dialog_receive_goods_confirm)
    TextView mTvConfirm;

    @BindView(R.id.tv_dialog_receive_goods_cancel)
    TextView mTvCancel;

    private GiftGoodAdapter mGiftGoodAdapter;
    private OnSubmitListener mOnSubmitListener;

    /**
     * Commodity numbers of the selected goods, in the order they were added; this list itself is
     * what onSubmit receives.
     */
    private List<String> mSelectedNoList;

    private ArgumentContainer mArgumentContainer;

    /**
     * 获取实例
     */
    public static GiftGoodsDialogFragment newInstance(ArgumentContainer argumentContainer) {

        Bundle bundle = new Bundle();
        // The key must match the one read in parseArguments; the container goes into the bundle as
        // a single Serializable value.
        bundle.putSerializable("key_argument_after_sale_receive_argument_container",
                argumentContainer);

        GiftGoodsDialogFragment fragment = new GiftGoodsDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called from onCreate; it reads back the container stored by newInstance under the same key.
     */
    private void parseArguments() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            mArgumentContainer = (ArgumentContainer) bundle.getSerializable(
                    "key_argument_after_sale_receive_argument_container");
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_after_sale_receive_goods;
    }

    @OnClick(R.id.tv_dialog_receive_goods_cancel)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.tv_dialog_receive_goods_confirm)
    public void onConfirmClick() {
        // Without a listener, a confirm tap does nothing and the dialog stays open. With one, the
        // live selection list, not a copy, is passed before dismissing.
        if (mOnSubmitListener != null) {
            mOnSubmitListener.onSubmit(mSelectedNoList);
            dismiss();
        }
    }

    @OnClick(R.id.container_dialog_receive_goods_all_select)
    public void onAllSelectedClick(View view) {

        // The container's tag holds the select-all state. A missing or non-Boolean tag counts as
        // false, so the first tap selects everything.
        Object tag = view.getTag();
        if (!(tag instanceof Boolean) || !((Boolean) tag)) {
            view.setTag(true);
            mIvAllSelect.setImageResource(R.drawable.ic_item_select_02);

            // Cleared before refilling so that numbers already picked one by one are not added a
            // second time.
            mSelectedNoList.clear();

            List<SolvingRefundGoodsDetailModel> dataList = mGiftGoodAdapter.getData();
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                SolvingRefundGoodsDetailModel model = dataList.get(i);
                model.setSelected(true);
                mSelectedNoList.add(model.getCommodityNo());
            }
            mGiftGoodAdapter.notifyDataSetChanged();

        } else {

            view.setTag(false);
            mIvAllSelect.setImageResource(R.drawable.ic_item_select_00);

            // Deselecting all leaves the selection list empty, so a confirm afterwards submits an
            // empty list.
            mSelectedNoList.clear();

            List<SolvingRefundGoodsDetailModel> dataList = mGiftGoodAdapter.getData();
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                SolvingRefundGoodsDetailModel model = dataList.get(i);
                model.setSelected(false);
            }
            mGiftGoodAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before parseArguments so the selection list exists before any click handler can
        // run.
        mSelectedNoList = new ArrayList<>();
        parseArguments();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {

        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        // Relies on mRecyclerView already being bound and on mArgumentContainer having been set in
        // onCreate.
        initRecyclerView();
    }

    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        mGiftGoodAdapter = new GiftGoodAdapter(
                R.layout.item_after_sale_gift_goods, mArgumentContainer.getmDetailModelList());
        mGiftGoodAdapter.bindToRecyclerView(mRecyclerView);

        mGiftGoodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                int id = view.getId();
                List<SolvingRefundGoodsDetailModel> dataList = adapter.getData();
                SolvingRefundGoodsDetailModel model = dataList.get(position);
                // Only taps on a row's select container are handled; other child clicks are
                // ignored.
                if (id == R.id.container_item_receive_goods_select) {

                    boolean selected = !model.isSelected();
                    model.setSelected(selected);

                    String commodityNo = model.getCommodityNo();
                    if (selected) {
                        // The contains checks keep each commodity number in the list at most once,
                        // however often a row is toggled.
                        if (!mSelectedNoList.contains(commodityNo)) {
                            mSelectedNoList.add(commodityNo);
                        }
                    } else {

                        if (mSelectedNoList.contains(commodityNo)) {
                            mSelectedNoList.remove(commodityNo);
                        }
                    }
                    mGiftGoodAdapter.notifyDataSetChanged();

                    // Recounts the selected rows to set the select-all icon. With 3 rows and 2
                    // selected, 2 < 3 shows ic_item_select_00; with all 3 selected it shows
                    // ic_item_select_02. An empty list gives 0 < 0, which is false, so the
                    // selected icon shows.
                    int size = dataList.size();
                    int count = 0;
                    for (SolvingRefundGoodsDetailModel item : dataList) {
                        if (item.isSelected()) {
                            count++;
                        }
                    }

                    if (count < size) {
                        mIvAllSelect.setImageResource(R.drawable.ic_item_select_00);
                    } else {
                        mIvAllSelect.setImageResource(R.drawable.ic_item_select_02);
                    }
                }
            }
        });

    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        mOnSubmitListener = onSubmitListener;
    }

    public interface OnSubmitListener {

        void onSubmit(List<String> selectedNo);
    }

    /**
     * Wraps the goods list so it can be stored as one Serializable value in the fragment's
     * arguments.
     */
    public static class ArgumentContainer implements Serializable {

        private List<SolvingRefundGoodsDetailModel> mDetailModelList;

        public ArgumentContainer(List<SolvingRefundGoodsDetailModel> detailModelList) {
            mDetailModelList = detailModelList;
        }

        public List<SolvingRefundGoodsDetailModel> getmDetailModelList() {
            return mDetailModelList;
        }

        public void setmDetailModelList(List<SolvingRefundGoodsDetailModel> detailModelList) {
            mDetailModelList = detailModelList;
        }
    }

}
