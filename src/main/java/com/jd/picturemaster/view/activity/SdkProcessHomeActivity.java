/*
 * Picks come back from SdkSelectPictureActivity and are appended to PictureUtil's pending list.
 * onResume then rebuilds the grid from that list, and because onActivityResult runs before
 * onResume, new picks show as soon as the picker closes. Start copies the chosen pictures into
 * PictureUtil's processing list and opens SdkProcessActivity on page 4.
 */
package com.jd.picturemaster.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jd.picturemaster.R;
import com.jd.picturemaster.base.BaseMvpActivity;
import com.jd.picturemaster.entry.Image;
import com.jd.picturemaster.utils.PictureUtil;
import com.jd.picturemaster.utils.ToastUtil;
import com.jd.picturemaster.view.adapter.PictureAdapter;
import com.jd.picturemaster.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's start page: the pictures picked and not yet processed; pick more, or choose some and
 * start processing them.
 */
public class SdkProcessHomeActivity extends BaseMvpActivity {
    private static final int REQUEST_SELECT = 1;
    private RecyclerView listView;
    private PictureAdapter adapter;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, SdkProcessHomeActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings back the existing home page and finishes the pages
        // above it, instead of stacking a second home.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdk_process_home);
        ((TextView) findViewById(R.id.sdk_title_text)).setText(R.string.sdk_home_title);
        findViewById(R.id.sdk_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = findViewById(R.id.sdk_home_list);
        // A grid of three columns; the decoration's first argument matches that count.
        listView.setLayoutManager(new GridLayoutManager(this, 3));
        listView.addItemDecoration(new GridSpacingItemDecoration(3, 4, false));
        findViewById(R.id.sdk_home_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's answer comes back to onActivityResult under REQUEST_SELECT.
                SdkSelectPictureActivity.openActivity(SdkProcessHomeActivity.this, REQUEST_SELECT, false, 0);
            }
        });
        findViewById(R.id.sdk_home_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Image> selected = adapter.getSelectImages();
                // With nothing chosen, a toast explains and no page opens.
                if (selected.isEmpty()) {
                    ToastUtil.showToastDefault(SdkProcessHomeActivity.this, getString(R.string.toast_no_select));
                    return;
                }
                // Replaces any earlier batch, so the process pages see only this choice.
                PictureUtil.getInstance().saveProcessImages(selected);
                SdkProcessActivity.openActivity(SdkProcessHomeActivity.this, 4);
            }
        });
    }

    //每次回到首页按最新的待处理图片重新展示，选择清空
    @Override
    protected void onResume() {
        super.onResume();
        // A new adapter per resume drops the old one together with its selection state.
        adapter = new PictureAdapter(this, 0);
        listView.setAdapter(adapter);
        adapter.refresh(new ArrayList<>(PictureUtil.getInstance().readSelectedImages()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick leaves the pending list unchanged.
        if (requestCode == REQUEST_SELECT && resultCode == RESULT_OK && data != null) {
            List<Image> images = data.getParcelableArrayListExtra(SdkSelectPictureActivity.KEY_SELECT_IMAGE);
            // Appends without checking for duplicates, so the same picture picked again is listed
            // twice.
            PictureUtil.getInstance().saveSelectedImages(images);
        }
    }
}
