/*
 * Checks under Robolectric that ImageCropper writes output pictures of exactly the requested pixel
 * size, and that it reports a missing source as a failure. The input is a blank 400x300 PNG
 * written into a JUnit temporary folder. The size helper reads each output's dimensions back from
 * the file header.
 */
package com.minevex.parent.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;

import com.aliyun.image.ImageCropper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageCropperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Decodes only the header because inJustDecodeBounds is set, so no pixels are loaded, and
     * returns width and height as "WxH", for example "100x100" for the crop below.
     */
    private static String size(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options.outWidth + "x" + options.outHeight;
    }

    @Test
    public void picturesAreCroppedAndFittedToTheSizeAsked() throws Exception {
        File source = folder.newFile("source.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageCropper cropper = new ImageCropper();
        // The out folder does not exist yet, so the assertion below also expects cropToFile to
        // create it.
        File crop = new File(folder.getRoot(), "out/crop.png");
        // The region from (50,50) to (250,250) is 200x200 pixels and is expected to come out
        // scaled to 100x100.
        assertTrue(cropper.cropToFile(source.getPath(), crop.getPath(), new Rect(50, 50, 250, 250), 100, 100));
        assertEquals("100x100", size(crop));

        File fit = new File(folder.getRoot(), "fit.jpg");
        // The 400x300 source does not have the 1:1 shape of the 200x200 target, so only the output
        // canvas size is checked here.
        assertTrue(cropper.fitToFile(source.getPath(), fit.getPath(), 400, 300, 200, 200, Color.BLACK));
        assertEquals("200x200", size(fit));

        // A source path that was never written, given with an empty Rect, must give false.
        assertFalse(cropper.cropToFile(new File(folder.getRoot(), "none.png").getPath(), crop.getPath(), new Rect(), 10, 10));
    }
}
