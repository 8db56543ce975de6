/*
 * Lets the user approve a rebate by picking from lists held in the wrapper passed to newInstance,
 * then reports the chosen ids to an OnSubmitListener. When the fin type id is "2" the flow has one
 * step: choose a payment type, then confirm. For any other id it has two: once a payment type is
 * chosen, the operation button swaps the list to bill types, and a second click submits both ids.
 * mIsNext tells the click handlers which step is showing, and so which id field a selection writes
 * to.
 */
package com.jd.jdmerchants.ui.core.rationrebate.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.rationrebate.listwrapper.RationRebatePaymentTypeListWrapper;
import com.jd.jdmerchants.ui.common.dialog.BaseDialogFragment;
import com.jd.jdmerchants.ui.core.rationrebate.adapter.RationRebateDetailTypeAdapter;
import com.jd.jdmerchants.ui.core.rationrebate.interfaces.IRationRebateTypeItem;
import com.jd.jdmerchants.utils.HintUtils;

import java.util.ArrayList;
import java.util.List;

public class RationApproveDialogFragment extends BaseDialogFragment {

    private static final String TAG = "RationApproveDialog";

    @BindView(R.id.container_dialog_ration_rebate_detail)
    LinearLayout mContainerPayment;
    @BindView(R.id.tv_dialog_ration_rebate_detail_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_dialog_ration_rebate_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_dialog_ration_approve_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_dialog_ration_approve_operation)
    TextView mTvOperation;

    private OnSubmitListener mOnSubmitListener;

    private RationRebatePaymentTypeListWrapper mListWrapper;
    private RationRebateDetailTypeAdapter mTypeAdapter;

    /**
     * Ids start empty, and empty is what the submit checks treat as nothing chosen; in the
     * one-step flow mBillModeId stays empty but is still passed to the listener.
     */
    private String mPaymentTypeId;
    private String mBillModeId;
    private String mFinTypeId;

    /**
     * False while payment types are listed, true once the list has switched to bill types.
     */
    private boolean mIsNext;

    public RationApproveDialogFragment() {
        mPaymentTypeId = "";
        mBillModeId = "";
        mFinTypeId = "";
        mIsNext = false;
    }

    /**
     * 固定写法
     * 通过一个静态方法实例化Fragment
     */
    public static RationApproveDialogFragment newInstance(String modeId,
            RationRebatePaymentTypeListWrapper listWrapper) {
        Bundle args = new Bundle();
        // The wrapper must be serializable to travel in the arguments; it is read back in
        // onCreate, so a dialog built without these arguments has no wrapper when the list is set
        // up.
        args.putSerializable("argument_key_ration_rebate_approve_dialog_mode", listWrapper);
        args.putString("argument_key_ration_rebate_fin_type_id", modeId);
        RationApproveDialogFragment fragment = new RationApproveDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mListWrapper =
                    (RationRebatePaymentTypeListWrapper) bundle.getSerializable(
                            "argument_key_ration_rebate_approve_dialog_mode");
            mFinTypeId = bundle.getString("argument_key_ration_rebate_fin_type_id");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are parsed here so mFinTypeId and mListWrapper are set before
        // onActivityCreated reads them.
        parseArguments();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initShow();
        initPaymentRecyclerView();
    }

    private boolean isRationRebate() {
        return "2".equals(mFinTypeId);
    }

    private void initShow() {
        // E.g. fin type "2" labels the button "确定" because it submits directly; any other value,
        // including null when the argument is absent, labels it "下一步".
        if (isRationRebate()) {
            mTvOperation.setText("确定");
        } else {
            mTvOperation.setText("下一步");
        }
    }

    private void initPaymentRecyclerView() {
        // The first step always lists payment types; the copy lets the adapter hold the items as
        // the interface type.
        List<IRationRebateTypeItem> paymentList = translateList(mListWrapper.getPaymentTypeModelList());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mTypeAdapter = new RationRebateDetailTypeAdapter(R.layout.item_ration_rebate_detail_dialog, paymentList);
        mTypeAdapter.bindToRecyclerView(mRecyclerView);
        mTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is single-choice: every item is cleared, the tapped one is set, and
                // the whole list is redrawn. The flags live on the wrapper's own items, since the
                // list copy shares them.
                List<IRationRebateTypeItem> list = adapter.getData();
                for (IRationRebateTypeItem typeItem : list) {
                    typeItem.setSelected(false);
                }
                IRationRebateTypeItem selectedItem = list.get(position);
                selectedItem.setSelected(true);
                adapter.notifyDataSetChanged();
                int id = view.getId();
                String idValue = selectedItem.getId();
                // The chosen id goes to the field of the step now showing: bill mode after the
                // switch, payment type before it.
                if (id == R.id.container_item_ration_rebate_detail) {
                    if (mIsNext) {
                        mBillModeId = idValue;
                    } else {
                        mPaymentTypeId = idValue;
                    }
                }
            }
        });
    }

    private List<IRationRebateTypeItem> translateList(List<? extends IRationRebateTypeItem> list) {
        // Copying into a new ArrayList widens the wildcard list to the adapter's element type; a
        // null input list would throw on addAll.
        List<IRationRebateTypeItem> typeItems = new ArrayList<>();
        typeItems.addAll(list);
        return typeItems;
    }

    @OnClick(R.id.tv_dialog_ration_approve_operation)
    public void onSubmitClick() {
        // Same test as isRationRebate: the one-step flow, where the bill mode id is never filled.
        if ("2".equals(mFinTypeId)) {
            if (TextUtils.isEmpty(mPaymentTypeId)) {
                HintUtils.showShortSnackBar(mRecyclerView, "请选择结算方式");
                return;
            }
            // Without a listener the click does nothing and the dialog stays open; with one, the
            // dialog is dismissed before the listener runs.
            if (mOnSubmitListener != null) {
                dismiss();
                mOnSubmitListener.onSubmit(mPaymentTypeId, mBillModeId);
            }
        } else {
            // Second step: a bill mode must be chosen before both ids are submitted.
            if (mIsNext && mOnSubmitListener != null) {
                if (TextUtils.isEmpty(mBillModeId)) {
                    HintUtils.showShortSnackBar(mRecyclerView, "请选择开票方式");
                    return;
                }
                dismiss();
                mOnSubmitListener.onSubmit(mPaymentTypeId, mBillModeId);
                return;
            }
            if (TextUtils.isEmpty(mPaymentTypeId)) {
                HintUtils.showShortSnackBar(mRecyclerView, "请选择结算方式");
                return;
            }
            // First step done: the flag flips, the button and title change, and the list becomes
            // bill types, so the next selection fills mBillModeId.
            mIsNext = true;
            mTvOperation.setText("确定");
            mTvTitle.setText("开票方式");
            mTypeAdapter.setNewData(translateList(mListWrapper.getBillTypeModelList()));
        }
    }

    @OnClick(R.id.tv_dialog_ration_approve_cancel)
    public void onCancelClick() {
        dismiss();
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        mOnSubmitListener = onSubmitListener;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_ration_rebate_detail_approve;
    }

    public interface OnSubmitListener {
        void onSubmit(String paymentId, String billId);
    }
}
