/*
 * Checks the result page of SdkProcessActivity, opened with pageType 6. The page saves the
 * processed pictures to the activity's external path and drops them from the selected list. Its
 * upload button then refuses to send while a picture has the rejected size model. The pictures are
 * set up through the PictureUtil singleton, which keeps state between tests, so leftovers are
 * deleted first. The test then polls the main looper until the saved-pictures toast appears.
 */
package com.jd.picturemaster.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.jd.picturemaster.R;
import com.jd.picturemaster.entry.Image;
import com.jd.picturemaster.utils.PictureUtil;
import com.jd.picturemaster.view.activity.SdkProcessActivity;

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
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProcessFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a blank 40 by 40 JPEG and returns an Image for it with fixed process and upload
     * status values; only the name and the size model differ between the pictures.
     */
    private Image uploadedPicture(String name, int sizeModel) throws Exception {
        File file = new File(folder.getRoot(), name);
        FileOutputStream os = new FileOutputStream(file);
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        os.close();
        Image image = new Image(file.getPath(), false);
        image.setName(name);
        image.setProcessStatus(272);
        image.setUploadStatus(257);
        image.setSizeModel(sizeModel);
        return image;
    }

    @Test
    public void resultPageSavesThePicturesAndRefusesToUploadOnesOffSpec() throws Exception {
        Image square = uploadedPicture("square.jpg", 2);
        Image offSpec = uploadedPicture("free.jpg", 1);
        Image waiting = uploadedPicture("waiting.jpg", 2);
        PictureUtil store = PictureUtil.getInstance();
        // PictureUtil is shared, so images left by an earlier test are removed before this test's
        // lists are saved.
        for (Image left : store.readSelectedImages()) {
            store.deleteProcessImages(left);
        }
        // Three pictures are selected but only two are processed, so waiting should be the only
        // picture still selected once the page has saved.
        store.saveSelectedImages(Arrays.asList(square, offSpec, waiting));
        store.saveProcessImages(Arrays.asList(square, offSpec));

        SdkProcessActivity activity = Robolectric.buildActivity(SdkProcessActivity.class,
                new Intent().putExtra("pageType", 6)).setup().get();
        // Polls up to 200 rounds of 20 ms, idling the main looper each time so the page's posted
        // work can run, and stops once the latest toast matches.
        for (int i = 0; i < 200 && !"图片已保存至本地".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // both results saved where the host finds them, and no longer waiting to be processed
        assertEquals("图片已保存至本地", ShadowToast.getTextOfLatestToast());
        // Both processed pictures are saved, including the off-spec one; the size model only
        // matters when uploading.
        assertTrue(new File(activity.getExternalPath(), "square.jpg").exists());
        assertTrue(new File(activity.getExternalPath(), "free.jpg").exists());
        List<Image> unprocessed = store.readSelectedImages();
        // Only the picture that was never processed remains in the selected list.
        assertEquals(Arrays.asList(waiting), unprocessed);

        activity.findViewById(R.id.sdk_title_upload).performClick();

        // Size model 1 is rejected: the picture made with it is marked unqualified, and the one
        // made with 2 is not.
        assertEquals("红框图片不符合主图尺寸要求，请勾掉再上传", ShadowToast.getTextOfLatestToast());
        assertTrue(offSpec.isUnqualified());
        assertFalse(square.isUnqualified());
        // nothing was sent for upload
        assertEquals(272, square.getProcessStatus());
    }
}
