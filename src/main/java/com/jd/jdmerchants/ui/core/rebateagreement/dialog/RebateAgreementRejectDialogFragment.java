/*
 * Dialog that collects a rejection reason and hands it to the hosting screen. setupDialog attaches
 * a watcher that refreshes a counter as the user types. Cancel dismisses the dialog. Submit
 * rejects empty input with a snackbar; otherwise it dismisses the dialog and passes the text to
 * the listener the host registered. Without a listener, a non-empty submit neither dismisses nor
 * reports anything.
 */
package com.jd.jdmerchants.ui.core.rebateagreement.dialog;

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

/**
 ** @description :返利确认函驳回dialog
 */

public class RebateAgreementRejectDialogFragment extends BaseDialogFragment {
    private static final String TAG = "RebateRejectDialog";

    @BindView(R.id.ed_dialog_rebate_reject_input)
    EditText mEdInput;
    @BindView(R.id.tv_dialog_rebate_reject_counter)
    TextView mTvCounter;
    @BindView(R.id.tv_dialog_rebate_reject_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_dialog_rebate_reject_submit)
    TextView mTvSubmit;

    /**
     * Null until the host calls setOnRejectRebateAgreementListener, which must happen before the
     * user submits.
     */
    private OnRejectRebateAgreementListener mOnRejectRebateAgreementListener;

    /**
     * Attaches an empty argument bundle, because the dialog takes no parameters.
     */
    public static RebateAgreementRejectDialogFragment newInstance() {
        Bundle args = new Bundle();
        RebateAgreementRejectDialogFragment fragment = new RebateAgreementRejectDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_rebate_agreement_reject;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        mEdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    int curLen = s.toString().length();
                    int maxLen = 100;
                    // Shows the typed length and the remainder out of 100; for example, 30
                    // characters gives "30/70". The input length is not capped here, so 120
                    // characters gives "120/-20".
                    mTvCounter.setText(curLen + "/" + (maxLen - curLen));
                }
            }
        });
    }

    private void parseArguments() {
    }

    @OnClick(R.id.tv_dialog_rebate_reject_cancel)
    public void onCancel() {
        dismiss();
    }

    @OnClick(R.id.tv_dialog_rebate_reject_submit)
    public void onSubmit() {
        String s = mEdInput.getText().toString();
        // TextUtils.isEmpty only catches a zero-length string, so whitespace-only input passes
        // this check.
        if (TextUtils.isEmpty(s)) {
            HintUtils.showShortSnackBar(mEdInput, "驳回信息不能为空");
            return;
        }
        if (mOnRejectRebateAgreementListener != null) {
            // The dialog is dismissed before the callback runs, so the host's request starts after
            // the dialog has closed.
            dismiss();
            mOnRejectRebateAgreementListener.onReject(s);
        }
    }

    public void setOnRejectRebateAgreementListener(OnRejectRebateAgreementListener onRejectRebateAgreementListener) {
        this.mOnRejectRebateAgreementListener = onRejectRebateAgreementListener;
    }

    /**
     * Receives the non-empty text the user typed, once per accepted submit.
     */
    public interface OnRejectRebateAgreementListener {
        void onReject(String rejectInfo);
    }

}
