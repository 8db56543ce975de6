/*
 * A message dialog inflated from sdk_dialog_custom; the message is fixed in the constructor, and
 * the buttons are configured afterwards. setSure and setCancel each set a button's text and a
 * click handler. The handler dismisses the dialog and only then calls the listener, so listener
 * code runs with the dialog already closed.
 */
package com.jd.picturemaster.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jd.picturemaster.R;

/**
 * A message with a sure button and, once setCancel is called, a cancel button; either closes it.
 */
public class CustomDialog extends Dialog {
    private final TextView cancelView;
    private final TextView sureView;

    public interface CancelListener {
        void onCancel(View v);
    }

    public interface SureListener {
        void onSure(View v);
    }

    public CustomDialog(Context context, String message) {
        super(context);
        setContentView(R.layout.sdk_dialog_custom);
        ((TextView) findViewById(R.id.sdk_dialog_message)).setText(message);
        cancelView = findViewById(R.id.sdk_dialog_cancel);
        sureView = findViewById(R.id.sdk_dialog_sure);
    }

    /**
     * Call before show if a cancel button is wanted. Calling it again replaces both the text and
     * the handler.
     */
    public void setCancel(String text, final CancelListener listener) {
        cancelView.setText(text);
        cancelView.setVisibility(View.VISIBLE);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so a listener that opens another dialog or finishes the
                // activity does so with this one already gone.
                dismiss();
                listener.onCancel(v);
            }
        });
    }

    /**
     * Unlike setCancel, this leaves visibility alone; the sure button shows as the layout defines
     * it.
     */
    public void setSure(String text, final SureListener listener) {
        sureView.setText(text);
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onSure(v);
            }
        });
    }
}
