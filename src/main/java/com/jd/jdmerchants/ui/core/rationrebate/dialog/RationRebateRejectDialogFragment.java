/*
 * Asks the user for a rejection reason and passes it to an OnRejectListener. Submit refuses an
 * empty reason with a hint, and cancel dismisses the dialog. A setupDialog override attaches a
 * watcher that refreshes a counter view from the text length while the user types.
 */
package com.jd.jdmerchants.ui.core.rationrebate.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.common.dialog.BaseDialogFragment;
import com.jd.jdmerchants.utils.HintUtils;

public class RationRebateRejectDialogFragment extends BaseDialogFragment {

    private static final String TAG = "RebateRejectDialog";

    @BindView(R.id.ed_dialog_rebate_reject_input)
    EditText mEdInput;
    @BindView(R.id.tv_dialog_rebate_reject_counter)
    TextView mTvCounter;
    @BindView(R.id.tv_dialog_rebate_reject_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_dialog_rebate_reject_submit)
    TextView mTvSubmit;

    private OnRejectListener mOnRejectListener;

    @OnClick(R.id.tv_dialog_rebate_reject_cancel)
    public void onCancel() {
        dismiss();
    }

    @OnClick(R.id.tv_dialog_rebate_reject_submit)
    public void onSubmit() {
        rejectRebateAgreement();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_rebate_agreement_reject;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseArguments has an empty body, so nothing from the arguments is read.
        parseArguments();
    }

    /**
     * 固定写法
     * 通过一个静态方法实例化Fragment
     */
    public static RationRebateRejectDialogFragment newInstance() {
        // Built with an empty argument bundle; the dialog takes no inputs.
        Bundle args = new Bundle();
        RationRebateRejectDialogFragment fragment = new RationRebateRejectDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void parseArguments() {

    }

    private void rejectRebateAgreement() {
        // Only zero-length text is refused; a reason made of spaces passes TextUtils.isEmpty.
        String reason = mEdInput.getText().toString();
        if (TextUtils.isEmpty(reason)) {
            HintUtils.showShortSnackBar(mEdInput, "驳回原因不能为空");
            return;
        }

        // With no listener set, the reason is dropped; this method does not dismiss the dialog.
        if (mOnRejectListener != null) {
            mOnRejectListener.onReject(reason);
        }
    }

    public void setOnRejectListener(OnRejectListener onRejectListener) {
        mOnRejectListener = onRejectListener;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // The watcher reads mEdInput, so the input view must already be bound when setupDialog
        // runs.
        mEdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged acts. E.g. 30 typed characters show "30/70": the count so
                // far, then 100 minus it.
                if (s != null) {
                    int num = s.toString().length();
                    mTvCounter.setText(num + "/" + (100 - num));
                }
            }
        });
    }

    public interface OnRejectListener {
        void onReject(String reason);
    }
}
