/*
 * Lets the user tick pictures in a three-column grid and returns compressed copies to the caller.
 * openActivity packs the PNG-only flag and the limit into the intent. onCreate reads them back,
 * gives the limit to the adapter and asks the model to load images; the model's callback then
 * fills the adapter from the first folder. confirm takes the adapter's selection and shows a
 * loading state while the model compresses it into getTempPath(). It then either sets RESULT_OK
 * with the compressed list and finishes, or shows the error and stays open.
 */
package com.jd.picturemaster.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jd.picturemaster.R;
import com.jd.picturemaster.base.BaseMvpActivity;
import com.jd.picturemaster.entry.Folder;
import com.jd.picturemaster.entry.Image;
import com.jd.picturemaster.model.CompressListener;
import com.jd.picturemaster.model.SdkSelectPictureModel;
import com.jd.picturemaster.utils.ToastUtil;
import com.jd.picturemaster.view.adapter.PictureAdapter;
import com.jd.picturemaster.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks device pictures (all, or PNG only), at most maxCount of them (0: no limit); the picked
 * pictures are compressed and handed back under "selectImage".
 */
public class SdkSelectPictureActivity extends BaseMvpActivity {
    /**
     * Extra key of the result intent: after RESULT_OK the caller reads the compressed pictures
     * here as a parcelable ArrayList of Image.
     */
    public static final String KEY_SELECT_IMAGE = "selectImage";
    private static final String KEY_ONLY_PNG = "onlyPNG";
    private static final String KEY_MAX_COUNT = "maxCount";
    /**
     * Created with the activity, so each screen has its own model; loadImage and compressImages
     * both call back into this instance.
     */
    private final SdkSelectPictureModel model = new SdkSelectPictureModel();
    private PictureAdapter adapter;

    /**
     * The caller gets the outcome in onActivityResult under requestCode. Leaving through the back
     * button finishes without setting a result, so no KEY_SELECT_IMAGE list comes back.
     */
    public static void openActivity(Activity activity, int requestCode, boolean onlyPNG, int maxCount) {
        Intent intent = new Intent(activity, SdkSelectPictureActivity.class);
        intent.putExtra(KEY_ONLY_PNG, onlyPNG);
        intent.putExtra(KEY_MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdk_select_picture);
        ((TextView) findViewById(R.id.sdk_title_text)).setText(R.string.sdk_select_title);
        findViewById(R.id.sdk_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView listView = findViewById(R.id.sdk_select_list);
        // Three columns, matched by the span count of 3 given to the spacing decoration on the
        // next line. Both must change together, or gaps are computed for the wrong column.
        listView.setLayoutManager(new GridLayoutManager(this, 3));
        // Gaps of 4 px between cells and none on the grid's outer edges, since includeEdge is
        // false.
        listView.addItemDecoration(new GridSpacingItemDecoration(3, 4, false));
        // The adapter gets the limit and keeps the selection; a missing extra reads as 0.
        adapter = new PictureAdapter(this, getIntent().getIntExtra(KEY_MAX_COUNT, 0));
        listView.setAdapter(adapter);
        findViewById(R.id.sdk_select_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });

        // A missing flag means all pictures, not only PNG. runOnUiThread moves the adapter refresh
        // to the main thread whatever thread the model calls back on.
        model.loadImage(this, getIntent().getBooleanExtra(KEY_ONLY_PNG, false), new SdkSelectPictureModel.DataCallback() {
            @Override
            public void onSuccess(final ArrayList<Folder> folders) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //第一个文件夹为全部图片
                        adapter.refresh(folders.get(0).getImages());
                    }
                });
            }
        });
    }

    private void confirm() {
        List<Image> selected = adapter.getSelectImages();
        // With nothing picked there is only a toast: no compression, no result, and the screen
        // stays open.
        if (selected.isEmpty()) {
            ToastUtil.showToastDefault(this, getString(R.string.toast_no_select));
            return;
        }
        // The loading state is shown here and cleared in both the success and the error callback,
        // so any new callback path must also call hideLoading.
        showLoading();
        model.compressImages(selected, getTempPath(), new CompressListener() {
            @Override
            public void onSuccess(List<Image> images) {
                hideLoading();
                // Copied into an ArrayList because putParcelableArrayListExtra takes that type,
                // whatever List the model hands back.
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(KEY_SELECT_IMAGE, new ArrayList<>(images)));
                finish();
            }

            @Override
            public void onError(String errorMsg) {
                hideLoading();
                // On failure the activity stays open and the adapter keeps its selection, so the
                // user can confirm again.
                ToastUtil.showToastDefault(SdkSelectPictureActivity.this, errorMsg);
            }
        });
    }
}
