/*
 * Shows a full-screen screen after a crash and sends the crash through RecoverReporter. onCreate
 * builds the view from the configured or default Recovery. onResume loads the crash and wires the
 * submit button. A click, a setup failure or stopping sends the report and finishes, and the
 * shared reported flag stops a later stop from reporting again.
 */
package com.weltetia.sdk.jdcrashreport.recovery;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.weltetia.sdk.jdcrashreport.CrashReportConfig;
import com.weltetia.sdk.jdcrashreport.common.CrashInfo;
import com.weltetia.sdk.jdcrashreport.report.RecoverReporter;

public final class RecoverActivity extends Activity implements View.OnClickListener {
    CrashInfo crashInfo;
    Recovery recovery;
    View view;
    /**
     * Set before each report; onResume and onStop skip reporting while it is true.
     */
    boolean reported = false;

    //从intent中恢复crash信息
    void loadCrashInfo() {
        // Stays null if the launching intent has no "crashInfo" extra.
        crashInfo = (CrashInfo) getIntent().getSerializableExtra("crashInfo");
    }

    //按钮点击回调
    public void onClick(View v) {
        reported = true;
        RecoverReporter.report(this, crashInfo, recovery.isRecover(), recovery.getMessage());
        finish();
    }

    //屏蔽返回
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming back leaves the submit button or stopping as the exits.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        try {
            // A Recovery registered in CrashReportConfig takes precedence over DefaultRecovery.
            recovery = CrashReportConfig.hasRecovery() ? CrashReportConfig.getRecovery() : new DefaultRecovery();
            view = recovery.createView(this);
            setContentView(view);
        } catch (Exception e) { //显示失败直接上报
            loadCrashInfo();
            reported = true;
            RecoverReporter.report(this, crashInfo, recovery.isRecover(), recovery.getMessage());
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!reported) {
            try {
                loadCrashInfo();
                // crashInfo is loaded before the listener is set, so a click reports it.
                View buttonStart = view.findViewById(recovery.getSubmitButtonId());
                buttonStart.setOnClickListener(this);
                return;
            } catch (Exception e) {
                reported = true;
                RecoverReporter.report(this, crashInfo, recovery.isRecover(), recovery.getMessage());
            }
        }
        finish();
    }

    protected final void onStop() {
        super.onStop();
        if (!reported) { //尚未上报crash，在此上报
            reported = true;
            RecoverReporter.report(this, crashInfo, recovery.isRecover(), recovery.getMessage());
        }
        // Finishes on every stop, so the screen never returns.
        finish();
    }
}
