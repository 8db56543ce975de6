/*
 * Loads images with Picasso into ImageViews or Picasso Targets from URLs, files or Uris, showing a
 * placeholder drawable while loading and an error drawable on failure. Every overload returns
 * silently when the context or target is null, and the file overloads also when the file is null.
 * Overloads that take a width and height resize the decoded image to those pixel sizes before
 * display. Each call starts a new request bound to the given context.
 */
package com.jd.jdmerchants.utils;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jd.jdmerchants.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;

public class ImageLoader {

    public static void display(Context ctx, String imageUrl, ImageView target) {
        if (ctx == null) {
            return;
        }
        if (target == null) {
            return;
        }
        // Null or empty URLs are replaced with a bare scheme string so a request is still issued
        // and ends on the error drawable.
        String url = TextUtils.isEmpty(imageUrl) ? "http://" : imageUrl;
        Picasso.with(ctx).load(url)
                .placeholder(R.drawable.ic_netwok_default)
                .error(R.drawable.ic_netwok_default)
                .into(target);
    }

    /**
     * Uses the caller's drawable both as placeholder and as error image instead of the default
     * drawable.
     */
    public static void display(Context ctx, String imageUrl, ImageView target, @DrawableRes int errorImg) {
        if (ctx == null) {
            return;
        }
        if (target == null) {
            return;
        }
        String url = TextUtils.isEmpty(imageUrl) ? "http://" : imageUrl;
        Picasso.with(ctx).load(url)
                .placeholder(errorImg)
                .error(errorImg)
                .into(target);
    }


    /**
     * Delivers the loaded bitmap, the placeholder and any failure to the Target's callbacks
     * instead of setting them on a view.
     */
    public static void display(Context ctx, String imageUrl, Target target) {
        if (ctx == null) {
            return;
        }
        if (target == null) {
            return;
        }
        String url = TextUtils.isEmpty(imageUrl) ? "http://" : imageUrl;
        Picasso.with(ctx).load(url)
                .placeholder(R.drawable.ic_netwok_default)
                .error(R.drawable.ic_netwok_default)
                .into(target);
    }

    public static void display(Context ctx, String imageUrl, ImageView target, int width, int height) {
        if (ctx == null) {
            return;
        }
        if (target == null) {
            return;
        }
        String url = TextUtils.isEmpty(imageUrl) ? "http://" : imageUrl;
        Picasso.with(ctx).load(url)
                .placeholder(R.drawable.ic_netwok_default)
                .error(R.drawable.ic_netwok_default)
                .resize(width, height)
                .into(target);
    }

    /**
     * Loads a local file, resized to width by height pixels; a null file ends the call before any
     * request is made.
     */
    public static void display(Context ctx, File file, ImageView target, int width, int height) {
        if (ctx == null) {
            return;
        }
        if (target == null) {
            return;
        }
        if (file == null) {
            return;
        }
        Picasso.with(ctx).load(file)
                .placeholder(R.drawable.ic_netwok_default)
                .error(R.drawable.ic_netwok_default)
                .resize(width, height)
                .into(target);
    }

    public static void display(Context ctx, File file, ImageView target) {
        if (ctx == null) {
            return;
        }
        if (target == null) {
            return;
        }
        if (file == null) {
            return;
        }
        Picasso.with(ctx).load(file)
                .placeholder(R.drawable.ic_netwok_default)
                .error(R.drawable.ic_netwok_default)
                .into(target);
    }


    /**
     * Loads from a Uri, resized to width by height pixels, with the same default drawables as the
     * URL overloads.
     */
    public static void display(Context ctx, Uri uri, ImageView target, int width, int height) {
        if (ctx == null) {
            return;
        }
        if (target == null) {
            return;
        }
        Picasso.with(ctx).load(uri)
                .placeholder(R.drawable.ic_netwok_default)
                .error(R.drawable.ic_netwok_default)
                .resize(width, height)
                .into(target);
    }
}
