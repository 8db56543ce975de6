/*
 * Adds a title bar to BaseActivity by using a layout that holds a title view and a root container.
 * The title is filled from the subclass and the status bar is set up during initInternal, before
 * the subclass's init runs. From API 21 the status bar is transparent, with dark icons from API
 * 23; on API 19 it is made translucent. The title bar height comes from a dimension resource.
 */
package com.jd.framework.base.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.jd.framework.R;
import com.jd.framework.base.view.titlelayout.ITitle;
import com.jd.framework.utils.log.L;

public abstract class BaseTitleActivity extends BaseActivity {

    private static final String TAG = "BaseTitleActivity";

    protected ITitle mTitle;

    protected RelativeLayout mRootLayout;

    @Override
    protected void initInternal() {
        super.initInternal();

        // Runs from BaseActivity.onCreate after setContentView, so these ids must exist in any
        // layout getLayoutId returns; a missing base_title makes the next call fail with a null
        // pointer.
        mTitle = (ITitle) findViewById(R.id.base_title);
        mRootLayout = (RelativeLayout) findViewById(R.id.activity_base_container);
        mTitle.setTitleText(getDefaultTitleText());
        adapterTitleBar();
    }

    private void adapterTitleBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            setupStatusBarLightStyle(true);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT == 19) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // FLAG_TRANSLUCENT_STATUS is ORed into the existing flags, so other window flags are
            // kept.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        float titleBarHeight = getResources().getDimension(R.dimen.base_title_height);
        mTitle.setupTitleBarHeight((int) titleBarHeight);
    }

    public void setupStatusBarLightStyle(boolean enabled) {
        if (Build.VERSION.SDK_INT >= 23) {
            // enabled gives a fullscreen layout with dark status bar icons; disabled gives a
            // stable fullscreen layout without the light-bar flag.
            int systemUiVisibility = enabled
                    ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        }
    }

    protected void adapterStatusBarWithoutDefaultTitle() {
        // For screens without the default title, pads the root container down by the status-bar
        // dimension so its content starts below the bar.
        int statusHeight = (int) getResources().getDimension(R.dimen.status_bar_top_padding);
        mRootLayout.setPadding(0,statusHeight, 0, 0);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.jdframework_base_title_activity;
    }


    public void setTitleText(String text) {
        if (mTitle != null) {
            mTitle.setTitleText(text);
        } else {
            L.e("mTitle is null");
        }
    }


    public ITitle getDefaultTitle() {
        return mTitle;
    }

    public abstract String getDefaultTitleText();

}
