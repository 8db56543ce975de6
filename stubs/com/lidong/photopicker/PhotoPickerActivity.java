/*
 * Stand-in for PhotoPickerActivity of the lidong photopicker (com.lidong.photopicker), which no registry here
 * serves: a grid of the device's images (MediaStore) where the user picks up to a max number; "done" returns their
 * file paths in EXTRA_RESULT. With the camera tile, a photo taken is returned at once with the picked ones. In clip
 * mode (PhotoUtils.openAlbumsToClip, no camera tile) one tap picks one image, cut to its centre square, returned as a Uri in "output".
 */
package com.lidong.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jd.jdmerchants.R;
import com.lidong.photopicker.utils.PhotoUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the image paths once in onCreate, newest first, and the grid maps each position through
 * cameraCells(), so with the camera tile shown, position 0 is the camera and position n is image
 * n-1. A tap toggles a path in mSelected, refusing a new path once the count reaches mMaxCount
 * (default 9), then refreshes the done button and the grid. In clip mode the picked image is
 * decoded with inSampleSize doubled until its shorter side is at most 1024: for a 3000×4000 image
 * the loop stops at 4, giving a 750×1000 bitmap and a 750-pixel square.
 */
public class PhotoPickerActivity extends Activity {

    public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_CLIP = "clip";
    public static final String EXTRA_CLIP_OUTPUT = "output";

    private static final int REQUEST_CAMERA = 1;
    private static final int CLIP_MAX_SIDE = 1024;

    private final List<String> mImages = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private int mMaxCount;
    private boolean mShowCamera;
    private boolean mClip;
    private File mCameraFile;
    private Button mDoneButton;
    private int mCellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMaxCount = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
        mShowCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        mClip = getIntent().getBooleanExtra(EXTRA_CLIP, false);
        loadImages();

        mCellSize = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new ImageAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCellClicked(position, (BaseAdapter) parent.getAdapter());
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (!mClip) {
            mDoneButton = new Button(this);
            mDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWithPaths();
                }
            });
            root.addView(mDoneButton);
            updateDoneButton();
        }
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                mImages.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
    }

    private int cameraCells() {
        return mShowCamera ? 1 : 0;
    }

    private void onCellClicked(int position, BaseAdapter adapter) {
        if (position < cameraCells()) {
            mCameraFile = PhotoUtils.createCameraOutputFile("cameraPhoto");
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile)), REQUEST_CAMERA);
            return;
        }
        String path = mImages.get(position - cameraCells());
        if (mClip) {
            finishWithClip(path);
            return;
        }
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() >= mMaxCount) {
            Toast.makeText(this, getString(R.string.stub_picker_max, mMaxCount), Toast.LENGTH_SHORT).show();
        } else {
            mSelected.add(path);
        }
        updateDoneButton();
        adapter.notifyDataSetChanged();
    }

    private void updateDoneButton() {
        if (mDoneButton != null) {
            mDoneButton.setText(getString(R.string.stub_picker_done, mSelected.size(), mMaxCount));
            mDoneButton.setEnabled(!mSelected.isEmpty());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            mSelected.add(mCameraFile.getAbsolutePath());
            finishWithPaths();
        }
    }

    private void finishWithPaths() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, mSelected));
        finish();
    }

    /**
     * Cuts the image's centre square (at most CLIP_MAX_SIDE pixels a side) into a cache file.
     */
    private void finishWithClip(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.min(options.outWidth, options.outHeight) / options.inSampleSize > CLIP_MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            Toast.makeText(this, R.string.stub_picker_unreadable, Toast.LENGTH_SHORT).show();
            return;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        File out = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            Toast.makeText(this, R.string.stub_picker_unreadable, Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_CLIP_OUTPUT, Uri.fromFile(out)));
        finish();
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cameraCells() + mImages.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView cell = (ImageView) convertView;
            if (cell == null) {
                cell = new ImageView(PhotoPickerActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(mCellSize, mCellSize));
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                int padding = mCellSize / 20;
                cell.setPadding(padding, padding, padding, padding);
            }
            if (position < cameraCells()) {
                cell.setBackgroundColor(Color.TRANSPARENT);
                cell.setImageResource(android.R.drawable.ic_menu_camera);
                return cell;
            }
            String path = mImages.get(position - cameraCells());
            // A picked image is framed in blue.
            cell.setBackgroundColor(mSelected.contains(path) ? Color.rgb(0x21, 0x96, 0xF3) : Color.TRANSPARENT);
            Picasso.with(PhotoPickerActivity.this).load(new File(path)).resize(mCellSize, mCellSize).centerCrop()
                    .into(cell);
            return cell;
        }
    }
}
