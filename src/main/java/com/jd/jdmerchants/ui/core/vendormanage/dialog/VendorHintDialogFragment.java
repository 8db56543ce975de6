/*
 * Shows a message dialog with cancel and confirm buttons. newInstance puts the message string in
 * the arguments, onCreate reads it, and onActivityCreated writes it into mTvMessage. Cancel
 * dismisses, while confirm only forwards the click to the listener set through
 * setOnConfirmClickListener and leaves closing to it.
 */
package com.jd.jdmerchants.ui.core.vendormanage.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.common.dialog.BaseDialogFragment;

public class VendorHintDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_dialog_vendor_message)
    TextView mTvMessage;
    @BindView(R.id.tv_dialog_vendor_hint_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_dialog_vendor_hint_confirm)
    TextView mTvConfirm;

    private static final String TAG = "VendorHintDialog";

    /**
     * Not kept in the arguments; while it is null, confirm does nothing and the dialog stays open.
     */
    private View.OnClickListener mOnClickListener;
    /**
     * Null when no arguments or no message were supplied, in which case setText shows empty text.
     */
    private String mDialogMessage;
    private static final String KEY_ARGUMENT_DIALOG_HINT_MESSAGE = "key_argument_vendor_hint_dialog";


    public static VendorHintDialogFragment newInstance(String message) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ARGUMENT_DIALOG_HINT_MESSAGE, message);
        VendorHintDialogFragment hintDialogFragment = new VendorHintDialogFragment();
        hintDialogFragment.setArguments(bundle);
        return hintDialogFragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_vendor_hint;
    }

    @OnClick(R.id.tv_dialog_vendor_hint_cancel)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.tv_dialog_vendor_hint_confirm)
    public void onHintConfirm(View view) {
        if (null != mOnClickListener) {
            // Receives the confirm view itself, as passed in by the binding.
            mOnClickListener.onClick(view);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            mDialogMessage = bundle.getString(KEY_ARGUMENT_DIALOG_HINT_MESSAGE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on onCreate having already run parseArguments.
        mTvMessage.setText(mDialogMessage);
    }

    public void setOnConfirmClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
