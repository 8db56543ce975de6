/*
 * Stand-in for PhotoPreviewActivity of the lidong photopicker (com.lidong.photopicker), which no registry here
 * serves: shows the photos of EXTRA_PHOTOS (file paths or URLs) one per page, swiping between them, starting at
 * EXTRA_CURRENT_ITEM; the title tells which page of how many is shown.
 */
package com.lidong.photopicker;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class PhotoPreviewActivity extends Activity {

    public static final String EXTRA_PHOTOS = "extra_photos";
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";

    private ArrayList<String> mPaths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPaths = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (mPaths == null) {
            mPaths = new ArrayList<>();
        }
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PhotoAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageTitle(position);
            }
        });
        int current = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
        pager.setCurrentItem(current);
        showPageTitle(current);
        setContentView(pager);
    }

    private void showPageTitle(int position) {
        setTitle((position + 1) + "/" + mPaths.size());
    }

    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(PhotoPreviewActivity.this);
            String path = mPaths.get(position);
            // A local path has no scheme, which Picasso would not know how to load.
            if (path.startsWith("/")) {
                Picasso.with(PhotoPreviewActivity.this).load(new File(path)).into(imageView);
            } else {
                Picasso.with(PhotoPreviewActivity.this).load(path).into(imageView);
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
