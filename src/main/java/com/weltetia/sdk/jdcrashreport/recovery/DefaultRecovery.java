/*
 * Builds the recovery screen in code and reads the user's input back from it. createView keeps the
 * text field and checkbox in fields, so getMessage and isRecover reflect the latest view made, and
 * getSubmitButtonId lets the caller find the button to listen to.
 */
package com.weltetia.sdk.jdcrashreport.recovery;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The recovery screen used when the app sets none: a notice, a field for what the user was
 * doing, a "restart" box (ticked) and the submit button.
 */
class DefaultRecovery implements Recovery {

    /**
     * Generated once per instance, so the id stays the same across createView calls.
     */
    private final int submitButtonId = View.generateViewId();

    private EditText messageView;

    private CheckBox recoverView;

    @Override
    public int getSubmitButtonId() {
        return submitButtonId;
    }

    @Override
    public View createView(Context activity) {
        // 16 dp in pixels; at density 2.0 this is 32 px.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView notice = new TextView(activity);
        notice.setText("很抱歉，程序出现异常");
        layout.addView(notice);

        messageView = new EditText(activity);
        messageView.setHint("请描述出现问题时的操作（选填）");
        layout.addView(messageView);

        recoverView = new CheckBox(activity);
        recoverView.setText("重新启动");
        // Ticked by default, so isRecover is true unless the user clears it.
        recoverView.setChecked(true);
        layout.addView(recoverView);

        Button submit = new Button(activity);
        submit.setId(submitButtonId);
        submit.setText("提交");
        layout.addView(submit);
        return layout;
    }

    /**
     * What the user wrote, "" before the screen was made.
     */
    @Override
    public String getMessage() {
        return messageView == null ? "" : messageView.getText().toString();
    }

    /**
     * Whether to start the app again; false before the screen was made.
     */
    @Override
    public boolean isRecover() {
        return recoverView != null && recoverView.isChecked();
    }
}
