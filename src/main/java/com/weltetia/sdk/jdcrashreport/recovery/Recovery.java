/*
 * Supplies the recovery view, its submit button id, and report message and flag.
 */
package com.weltetia.sdk.jdcrashreport.recovery;

import android.content.Context;
import android.view.View;

public interface Recovery {

    public int getSubmitButtonId();

    public View createView(Context activity);

    public String getMessage();

    public boolean isRecover();
}
