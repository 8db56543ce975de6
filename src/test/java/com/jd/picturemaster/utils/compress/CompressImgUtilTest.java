/*
 * Runs CompressImgUtil on real encoded pictures under Robolectric's native graphics and checks the
 * size limit, the output format and where each compressed copy ends up. noisePicture writes seeded
 * random pixels, so the files are large and the same on every run. compress starts a batch whose
 * listener collects the results, then pumps the main looper until they arrive. With tempPath, each
 * Image keeps its path and gains a temp copy. Without it, the Image's path moves to the copy in
 * the temp folder and the source file stays.
 */
package com.jd.picturemaster.utils.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.jd.picturemaster.entry.Image;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompressImgUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Random pixels, so neither format can shrink them much. */
    static File noisePicture(File dir, String name, boolean png, int side) throws IOException {
        // A fixed seed produces the same pixels, and so the same file sizes, on every run, which
        // keeps the over-limit premise in the tests repeatable.
        Random random = new Random(1);
        int[] pixels = new int[side * side];
        for (int i = 0; i < pixels.length; i++) {
            // Alpha is forced to opaque and each colour is drawn from 0 to 0xFFFFFE; random
            // colours leave the encoders little to exploit.
            pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888);
        File file = new File(dir, name);
        FileOutputStream os = new FileOutputStream(file);
        // Quality 100 keeps the JPEG as large as possible; PNG is lossless and ignores the quality
        // value.
        bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, os);
        os.close();
        return file;
    }

    private List<Image> compress(List<Image> images, boolean toTempPath) throws InterruptedException {
        final List<Image> result = new ArrayList<>();
        // All output goes to a temp subfolder of the JUnit temporary folder, and the second test
        // checks that folder as the copy's parent.
        CompressImgUtil.build().loadList(images).setTargetDir(new File(folder.getRoot(), "temp").getPath())
                .setCompressListener(new BatchCompressCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<Image> compressed) {
                        result.addAll(compressed);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any compression error becomes an assertion failure instead of being
                        // ignored.
                        throw new AssertionError(e);
                    }
                }).launch(toTempPath, false);
        // The loop runs up to 600 rounds of 50 ms, about 30 seconds. Each round idles the main
        // looper so a callback posted there can run, and the loop stops as soon as onSuccess has
        // added anything.
        for (int i = 0; i < 600 && result.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void picturesOverTheLimitAreCompressedBelowItInTheirOwnFormat() throws Exception {
        File jpg = noisePicture(folder.getRoot(), "big.jpg", false, 1200);
        File png = noisePicture(folder.getRoot(), "big.png", true, 800);
        // This guards the premise: if either source were already under MAX_SIZE, the test would
        // not show that compression happened.
        assertTrue(jpg.length() > CompressImgUtil.MAX_SIZE && png.length() > CompressImgUtil.MAX_SIZE);
        Image jpgImage = new Image(jpg.getPath(), false);
        Image pngImage = new Image(png.getPath(), true);

        List<Image> result = compress(Arrays.asList(jpgImage, pngImage), true);

        // The wait in compress stops at the first non-empty result, so a count of two means both
        // pictures were reported in one onSuccess call.
        assertEquals(2, result.size());
        // tempPath mode: the original stays where it was, the copy goes to tempPath
        assertEquals(jpg.getPath(), jpgImage.getPath());
        for (Image image : result) {
            File copy = new File(image.getTempPath());
            // The file name is the failure message, so a failure shows which format missed the
            // limit.
            assertTrue(copy.getName(), copy.length() > 0 && copy.length() <= CompressImgUtil.MAX_SIZE);
            FileInputStream is = new FileInputStream(copy);
            // Decoding proves the copy is still a readable picture and not just a short file.
            assertNotNull(BitmapFactory.decodeStream(is));
            is.close();
        }
        // The extension shows that each copy kept its source format: PNG in gives PNG out, and
        // JPEG in gives JPEG out.
        assertTrue(pngImage.getTempPath().endsWith(".png"));
        assertTrue(jpgImage.getTempPath().endsWith(".jpg"));
    }

    @Test
    public void withoutTempPathThePictureNowPointsAtItsCompressedCopy() throws Exception {
        File jpg = noisePicture(folder.getRoot(), "photo.jpg", false, 1200);
        Image image = new Image(jpg.getPath(), false);

        compress(Arrays.asList(image), false);

        // Without tempPath, getPath itself now names the copy, which lies in the temp folder given
        // to setTargetDir.
        File copy = new File(image.getPath());
        assertEquals(new File(folder.getRoot(), "temp"), copy.getParentFile());
        assertTrue(copy.length() <= CompressImgUtil.MAX_SIZE);
        // The source picture is left in place and not deleted.
        assertTrue(jpg.exists());
    }
}
