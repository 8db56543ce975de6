/*
 * Started for a result with one Image as an extra, which onCreate reads back to choose what to
 * show. It sets no result, so the caller gets RESULT_CANCELED with no data when it closes.
 */
package com.jd.picturemaster.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jd.picturemaster.R;
import com.jd.picturemaster.base.BaseMvpActivity;
import com.jd.picturemaster.entry.Image;
import com.jd.picturemaster.utils.ImageLoadUtil;

import java.io.File;

/**
 * Shows one picture full size: the processed one when there is one, else the cropped or original
 * file. A tap closes it.
 */
public class SdkPicturePreviewActivity extends BaseMvpActivity {
    private static final String KEY_IMAGE = "image";

    public static void openActivity(Activity activity, int requestCode, Image image) {
        // The Image travels as a Parcelable extra, and requestCode comes back to the caller's
        // onActivityResult.
        activity.startActivityForResult(new Intent(activity, SdkPicturePreviewActivity.class).putExtra(KEY_IMAGE, image), requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdk_picture_preview);
        ImageView imageView = findViewById(R.id.sdk_preview_image);
        // The page expects an Image in its extras, which openActivity always puts there.
        Image image = getIntent().getParcelableExtra(KEY_IMAGE);
        // A processed picture exists only remotely, so it is loaded by url in preference to any
        // local file.
        if (!TextUtils.isEmpty(image.getProcessUrl())) {
            ImageLoadUtil.loadImage(this, imageView, image.getProcessUrl());
        } else {
            // The cropped file wins over the original; for example, an empty cropPath falls back
            // to getPath().
            String path = TextUtils.isEmpty(image.getCropPath()) ? image.getPath() : image.getCropPath();
            ImageLoadUtil.loadLocalFile(this, imageView, new File(path));
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
