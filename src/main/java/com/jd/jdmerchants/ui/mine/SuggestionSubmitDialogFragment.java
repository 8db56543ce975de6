/*
 * Dialog fragment that shows one of three result layouts, chosen by an integer type: feedback
 * submitted, submission failed, or a question-solved prompt. newInstance stores the type in the
 * fragment arguments, onCreate reads it back, and onCreateDialog builds the matching content. Only
 * the solved prompt uses the optional OnConfirmListener, and confirming the success dialog
 * finishes the hosting activity.
 */
package com.jd.jdmerchants.ui.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jd.jdmerchants.R;

/**
 * 意见反馈结果
 *
 */
public class SuggestionSubmitDialogFragment extends DialogFragment {

    /**
     * Type codes stored in the arguments; any other value gets a dialog with no content set.
     */
    public static final int TYPE_ON_SUCCESS = 1;
    public static final int TYPE_ON_FAILURE = 2;
    public static final int TYPE_ON_SOLVED = 3;

    private static final String ARGUMENT_KEY_DIALOG_TYPE = "argument_key_dialog_type";

    private int mDialogType;
    private OnConfirmListener mOnConfirmListener;

    /**
     * Stores the type in the arguments bundle rather than in a field, because fragment arguments
     * are restored when the system recreates the fragment.
     */
    public static SuggestionSubmitDialogFragment newInstance(int dialogType) {
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_KEY_DIALOG_TYPE, dialogType);
        SuggestionSubmitDialogFragment fragment = new SuggestionSubmitDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        // Without an arguments bundle, mDialogType stays 0, which matches no case in
        // onCreateDialog.
        if (bundle != null) {
            // 默认状态为提交成功
            mDialogType = bundle.getInt(ARGUMENT_KEY_DIALOG_TYPE, TYPE_ON_SUCCESS);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateDialog reads mDialogType; the fragment lifecycle calls onCreate
        // first.
        parseArguments();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        Window window = dialog.getWindow();
        if (window != null) {
            // The no-title feature must be requested before setContentView below, because a window
            // rejects feature requests once its content is set.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        switch (mDialogType) {
            // 提交意见成功
            case TYPE_ON_SUCCESS: {
                // Touches outside do not dismiss the success dialog, so the user leaves through
                // the confirm button.
                dialog.setCanceledOnTouchOutside(false);
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View rootView = inflater.inflate(R.layout.dialog_submit_suggestion_on_success, null);
                TextView btConfirm = (TextView) rootView.findViewById(R.id.tv_dialog_submit_suggestion_on_success_confirm);
                btConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        // Confirming success also finishes the host activity, which closes the
                        // feedback screen.
                        getActivity().finish();
                    }
                });
                dialog.setContentView(rootView);
                break;
            }
            // 提交意见失败
            case TYPE_ON_FAILURE: {
                // The failure dialog has no button; it closes on an outside touch or the back key.
                dialog.setCanceledOnTouchOutside(true);
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View rootView = inflater.inflate(R.layout.dialog_submit_suggestion_on_failure, null);
                dialog.setContentView(rootView);
                break;
            }
            // 问题已解决确认
            case TYPE_ON_SOLVED: {
                dialog.setCanceledOnTouchOutside(true);
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View rootView = inflater.inflate(R.layout.dialog_feedback_on_solved, null);
                TextView btConfirm = (TextView) rootView.findViewById(R.id.tv_dialog_feedback_on_solved_confirm);
                btConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses first, then notifies the listener if one was set; the cancel
                        // button only dismisses.
                        dismiss();
                        if (mOnConfirmListener != null) {
                            mOnConfirmListener.onConfirmClick(v);
                        }
                    }
                });
                TextView btCancel = (TextView) rootView.findViewById(R.id.tv_dialog_feedback_on_solved_cancel);
                btCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                dialog.setContentView(rootView);
                break;
            }
            default:
                break;
        }
        return dialog;
    }

    /**
     * The listener is held in a plain field rather than in the arguments, so an instance recreated
     * by the system has none until it is set again.
     */
    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirmClick(View v);
    }
}
