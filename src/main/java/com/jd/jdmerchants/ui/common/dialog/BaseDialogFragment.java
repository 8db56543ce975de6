/*
 * Base for dialog fragments that build a title-less Dialog from a subclass layout, bind its views
 * with ButterKnife and pass clicks on chosen views to one listener. Subclasses supply the layout
 * id and call addOperationClickListener on each operation view; the host sets the listener, and
 * every wired view reports through it with itself and a Bundle.
 */
package com.jd.jdmerchants.ui.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder mUnBinder;
    private OnOperationClickListener mOnOperationClickListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(STYLE_NO_TITLE);
        dialog.setTitle("");
        // Touches outside the dialog no longer dismiss it; this call leaves the back key
        // untouched.
        dialog.setCanceledOnTouchOutside(false);
        // 获取Dialog的View
        View initView = LayoutInflater.from(getContext()).inflate(
                getContentLayoutId(), null);
        // Views are bound here rather than in onCreateView, so bound fields exist only once the
        // dialog is created.
        mUnBinder = ButterKnife.bind(this, initView);

        dialog.setContentView(initView);
        return dialog;
    }

    @LayoutRes
    protected abstract int getContentLayoutId();

    public void setOnOperationClickListener(OnOperationClickListener onOperationClickListener) {
        mOnOperationClickListener = onOperationClickListener;
    }

    protected void addOperationClickListener(final View view) {

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set after views are wired; with
                // none set the click does nothing.
                if (mOnOperationClickListener != null) {
                    // Each click gets a new empty Bundle.
                    mOnOperationClickListener.onClick(BaseDialogFragment.this, view, new Bundle());
                }
            }
        });
    }

    protected void addOperationClickListener(final View view, final Bundle args) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOperationClickListener != null) {
                    // The same args instance goes to the listener on every click.
                    mOnOperationClickListener.onClick(BaseDialogFragment.this, view, args);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super releases the bound view fields.
        mUnBinder.unbind();
        super.onDestroyView();
    }

    public interface OnOperationClickListener {
        void onClick(DialogFragment fragment, View view, Bundle args);
    }
}
