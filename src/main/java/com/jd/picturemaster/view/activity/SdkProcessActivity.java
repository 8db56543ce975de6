/*
 * A single activity holds one ProcessFragment at a time. showFragment swaps it, and the fragment
 * field always points at the page on screen, which receives the activity's picker results and back
 * presses.
 */
package com.jd.picturemaster.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jd.picturemaster.R;
import com.jd.picturemaster.base.BaseMvpActivity;
import com.jd.picturemaster.view.ProcessFragment;

/**
 * Hosts the process pages (4 upload and beautify, 5 add logo, 6 result) one at a time.
 */
public class SdkProcessActivity extends BaseMvpActivity {
    private static final String KEY_PAGE_TYPE = "pageType";
    private ProcessFragment fragment;

    public static void openActivity(Context context, int pageType) {
        context.startActivity(new Intent(context, SdkProcessActivity.class).putExtra(KEY_PAGE_TYPE, pageType));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdk_process);
        // Opens on page 4 when the intent carries no page type.
        showFragment(getIntent().getIntExtra(KEY_PAGE_TYPE, 4));
    }

    public void showFragment(int pageType) {
        fragment = ProcessFragment.getInstance(pageType);
        // replace removes the previous page from the container, so only the new one stays
        // attached.
        getSupportFragmentManager().beginTransaction().replace(R.id.sdk_process_container, fragment).commit();
    }

    //页面打开的选图结果交给当前页
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The fragment returns true when it handled back itself; on false, the default back closes
        // the activity.
        if (!fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
