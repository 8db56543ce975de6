/*
 * Checks ImageUtil's size-limited compression and its EXIF-based rotation, with Robolectric's
 * native graphics so bitmaps are really encoded and decoded. Pictures are random-noise bitmaps
 * written as quality-100 JPEGs into a temporary folder.
 */
package com.jd.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Random pixels, which JPEG cannot shrink much. */
    private static Bitmap noise(int width, int height) {
        // A fixed seed gives the same pixels every run, so the compressed sizes are reproducible.
        Random random = new Random(1);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // Alpha forced to full; nextInt's bound is exclusive, so colours run from 0 up to
            // 0xFFFFFE.
            pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private File jpeg(Bitmap bitmap) throws IOException {
        // newFile fails if the name already exists in the folder, so each test can call jpeg only
        // once.
        File file = folder.newFile("photo.jpg");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        return file;
    }

    @Test
    public void compressedPictureStaysWithinTheLimitInKilobytes() throws IOException {
        Bitmap bitmap = noise(600, 600);
        byte[] bytes = ImageUtil.compressImage(bitmap, 20);
        // A limit of 20 means 20 × 1024 = 20480 bytes; the message shows the actual size when the
        // check fails.
        assertTrue(bytes.length + " bytes", bytes.length <= 20 * 1024);
        assertNotNull(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));

        // The path overload, with a limit of 100 KB, read from the JPEG written from the same
        // bitmap.
        byte[] fromFile = ImageUtil.compressImage(jpeg(bitmap).getPath(), 100);
        assertTrue(fromFile.length <= 100 * 1024);
    }

    @Test
    public void unreadablePictureFailsWithIOException() throws IOException {
        File notAPicture = folder.newFile("notes.txt");
        try {
            // The file is empty, so it cannot decode as a picture; reaching fail() means no
            // IOException was thrown.
            ImageUtil.compressImage(notAPicture.getPath(), 512);
            fail();
        } catch (IOException expected) {
        }
    }

    @Test
    public void rotateHandlerTurnsAPictureUprightByItsExifOrientation() throws IOException {
        File file = jpeg(noise(40, 20));
        // With no orientation tag the picture keeps its 40 px width.
        assertEquals(40, ImageUtil.rotateHandler(file.getPath()).getWidth());

        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        // Rewrites the tag into the same file, so the next read sees a 90-degree orientation.
        exif.saveAttributes();
        Bitmap upright = ImageUtil.rotateHandler(file.getPath());

        // A 90-degree turn swaps the sides: the 40 × 20 picture becomes 20 wide and 40 high.
        assertEquals(20, upright.getWidth());
        assertEquals(40, upright.getHeight());
    }
}
