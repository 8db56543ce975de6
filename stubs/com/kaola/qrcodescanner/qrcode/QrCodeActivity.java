/*
 * Stand-in for the kaola QR code scanner's QrCodeActivity (com.kaola.qrcodescanner), which no
 * registry serves here and whose camera can't be had: the code is typed instead of scanned. OK
 * hands the text back the way the app's callers read a scan, through
 * ActivityManager.finishActivityWithResult; Back closes it without a result.
 */
package com.kaola.qrcodescanner.qrcode;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jd.framework.utils.ActivityManager;

public class QrCodeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText codeInput = new EditText(this);
        codeInput.setHint("二维码内容");
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().finishActivityWithResult(QrCodeActivity.this, codeInput.getText().toString());
            }
        });
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(codeInput);
        content.addView(confirm);
        setContentView(content);
    }
}
