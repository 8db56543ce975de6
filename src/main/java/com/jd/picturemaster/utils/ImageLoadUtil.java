/*
 * Loads pictures into image views through Picasso, from a local file or from a url.
 */
package com.jd.picturemaster.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

public class ImageLoadUtil {

    public static void loadLocalFile(Context context, ImageView imageView, File file) {
        Picasso.with(context).load(file).into(imageView);
    }

    /**
     * An empty url clears the view.
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        // TextUtils.isEmpty treats null and "" alike, so both reach Picasso as a null path.
        Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url).into(imageView);
    }
}
