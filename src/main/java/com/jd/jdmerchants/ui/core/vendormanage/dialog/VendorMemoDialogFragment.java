/*
 * Shows an editable memo dialog. newInstance stores the current memo in the arguments, onCreate
 * reads it, and setupDialog prefills the editor, moves the cursor to the end and keeps a
 * typed/remaining counter up to 200 characters. Submit hands the raw, untrimmed text and the
 * dialog itself to OnSubmitCallback, which decides whether to dismiss. Cancel just dismisses.
 */
package com.jd.jdmerchants.ui.core.vendormanage.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.common.dialog.BaseDialogFragment;

public class VendorMemoDialogFragment extends BaseDialogFragment {
    private final static String TAG = "VendorMemoDialog";
    /**
     * Bounds the counter only; lengths above it leave the counter unchanged.
     */
    private final static int LENGHT_MAX = 200; // 最大输入字数；

    @BindView(R.id.ed_dialog_vendor_memo_input)
    EditText mEdMemo; // 编辑框
    @BindView(R.id.tv_dialog_vendor_memo_cancel)
    TextView mTvCancel; // 取消按钮
    @BindView(R.id.tv_dialog_vendor_memo_submit)
    TextView mTvSubmit; // 确定按钮
    @BindView(R.id.tv_dialog_vendor_memo_counter)
    TextView mTvCounter; // 字数计数

    private static final String KEY_ARGUMENT_DIALOG_MEMO = "key_argument_dialog_vendor_memo";
    private String mOrderNo;
    private String mMemoContent;
    /**
     * Not kept in the arguments; while it is null, submit does nothing.
     */
    private OnSubmitCallback mOnSubmitCallback;

    public static VendorMemoDialogFragment newInstance(String memo) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ARGUMENT_DIALOG_MEMO, memo);
        VendorMemoDialogFragment dialogFragment = new VendorMemoDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_vendor_memo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            mMemoContent = bundle.getString(KEY_ARGUMENT_DIALOG_MEMO);
        }
    }

    @OnClick(R.id.tv_dialog_vendor_memo_cancel)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.tv_dialog_vendor_memo_submit)
    public void onSubmitClick() {
        String memohint = mEdMemo.getText().toString();
        if (null != mOnSubmitCallback) {
            // Empty text is passed through as well. The dialog is handed over so the callback can
            // dismiss it after handling.
            mOnSubmitCallback.onSubmit(this, memohint);
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Needs the views bound and onCreate already run, since it reads both mEdMemo and
        // mMemoContent.
        mEdMemo.setText(mMemoContent);
        if (!TextUtils.isEmpty(mMemoContent)) {
            int length = mMemoContent.length();
            mEdMemo.setSelection(length);
            // The prefilled text is set before the watcher is added, so the counter is set here by
            // hand; for example, a 5-character memo shows "5/195". With an empty memo, the counter
            // keeps its layout text until the first edit.
            setCounter(length);
        }
        mEdMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                setCounter(length);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
    }

    private void setCounter(int length) {
        // At exactly 200 the counter shows "200/0". At 201 or more nothing is written, so it keeps
        // the last value shown.
        if (LENGHT_MAX >= length) {
            mTvCounter.setText(length + "/" + (LENGHT_MAX - length));
        }
    }

    public void setOnSubmitCallback(OnSubmitCallback onSubmitCallback) {
        mOnSubmitCallback = onSubmitCallback;
    }

    public interface OnSubmitCallback {
        void onSubmit(DialogFragment dialogFragment, String memo);
    }
}
