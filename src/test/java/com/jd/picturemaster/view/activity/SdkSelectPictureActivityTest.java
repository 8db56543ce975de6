/*
 * Tests the picture picker against a fake MediaStore provider whose rows point at small pictures
 * written to a temporary DCIM folder. setUp fills the shared ROWS list and registers
 * FakeMediaStore under the MediaStore authority. open starts the activity with the onlyPNG and
 * maxCount extras, pumps the main looper until the list has items, then lays the list out so
 * tapSelect can reach its children. The tests check the PNG filter, the selection limit, that the
 * confirmed pick comes back as a copy in the temp path, and that confirming nothing is refused.
 */
package com.jd.picturemaster.view.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.jd.picturemaster.R;
import com.jd.picturemaster.entry.Image;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SdkSelectPictureActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The device's pictures as MediaStore lists them: path, name, size, mime type. */
    static final ArrayList<Object[]> ROWS = new ArrayList<>();

    /**
     * Answers every query from ROWS whatever the uri, selection or sort order, so any filtering or
     * ordering seen in the list comes from the activity.
     */
    public static class FakeMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes the caller's projection as its columns, so each row below must list
            // its values in the order the activity asks for them.
            MatrixCursor cursor = new MatrixCursor(projection);
            long added = 0;
            for (Object[] row : ROWS) {
                // Each row gives path, name, two counter values, mime type, then size. Because
                // added++ yields the old value before incrementing, the counters are 0 and 1 for
                // the first row, 1 and 2 for the second, up to 3 and 4 for the fourth, so later
                // rows get larger values.
                cursor.addRow(new Object[]{row[0], row[1], added++, added, row[3], row[2]});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        ROWS.clear();
        // These sizes go into the MediaStore rows, not the written files. At 100 bytes, tiny.png
        // falls under the size cut the picker tests rely on, while the 2048-byte logos pass it.
        addPicture("logo_a.png", "image/png", 2048);
        addPicture("photo.jpg", "image/jpeg", 4096);
        addPicture("logo_b.png", "image/png", 2048);
        addPicture("tiny.png", "image/png", 100);
        // Registering under MediaStore.AUTHORITY routes the activity's media queries to
        // FakeMediaStore.
        Robolectric.buildContentProvider(FakeMediaStore.class).create(MediaStore.AUTHORITY);
    }

    private void addPicture(String name, String mimeType, int size) throws Exception {
        File dir = new File(folder.getRoot(), "DCIM");
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream os = new FileOutputStream(file);
        // The format follows the file name, so each file's real content matches the mime type in
        // its row.
        android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(name.endsWith("png") ? android.graphics.Bitmap.CompressFormat.PNG : android.graphics.Bitmap.CompressFormat.JPEG, 90, os);
        os.close();
        ROWS.add(new Object[]{file.getPath(), name, size, mimeType});
    }

    private SdkSelectPictureActivity open(boolean onlyPNG, int maxCount) throws Exception {
        Intent intent = new Intent().putExtra("onlyPNG", onlyPNG).putExtra("maxCount", maxCount);
        SdkSelectPictureActivity activity = Robolectric.buildActivity(SdkSelectPictureActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.sdk_select_list);
        // Waits up to 100 rounds of 20 ms for the adapter to have items, idling the main looper
        // each round so posted loading work can finish.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Measuring and laying out at a fixed screen size makes the list create child views, which
        // tapSelect then reaches by position.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    private void tapSelect(SdkSelectPictureActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.sdk_select_list);
        // getChildAt takes a child index, which matches the adapter position only while the list
        // is unscrolled, as it is after the layout in open.
        list.getChildAt(position).findViewById(R.id.iv_select).performClick();
    }

    private void waitUntilFinished(Activity activity) throws InterruptedException {
        // Idles the main looper until the activity is finishing, at most 200 rounds of 20 ms, so
        // work started by the confirm button can complete.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void logoPickerListsOnlyRealPngsNewestFirstAndStopsAtItsLimit() throws Exception {
        // With onlyPNG true and a limit of one, only the two 2048-byte PNGs qualify.
        SdkSelectPictureActivity activity = open(true, 1);
        RecyclerView list = activity.findViewById(R.id.sdk_select_list);

        // the jpg and the png of 1024 bytes or less are left out
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 0 turns out to be logo_b.png, the last row added, which shows the list is
        // newest first. The second tap goes over the limit of one and is refused with a toast.
        tapSelect(activity, 0);
        tapSelect(activity, 1);
        assertEquals("最多只能选择1张照片", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.sdk_select_confirm).performClick();
        waitUntilFinished(activity);

        // The confirmed pictures come back in the result intent under the selectImage key.
        ArrayList<Image> picked = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("selectImage");
        assertEquals(1, picked.size());
        assertEquals("logo_b.png", picked.get(0).getName());
        assertTrue(picked.get(0).isPng());
        assertEquals(272, picked.get(0).getProcessStatus());
        // handed back as the compressed copy, not the device file
        assertEquals(activity.getTempPath(), new File(picked.get(0).getPath()).getParent());
    }

    @Test
    public void confirmWithoutAPictureIsRefused() throws Exception {
        // With onlyPNG false, three of the four rows are listed; a maxCount of 0 does not matter
        // here because nothing is tapped.
        SdkSelectPictureActivity activity = open(false, 0);
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.sdk_select_list)).getAdapter().getItemCount());

        activity.findViewById(R.id.sdk_select_confirm).performClick();

        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the activity open and sets no OK result.
        assertFalse(activity.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
