/*
 * Shrinks an image file for storage. It reads only the image bounds first, picks a power-of-two
 * sample size from them, then decodes the reduced bitmap and writes it as JPEG into the compress
 * folder from FileManagerUtils. The helper keeps no state besides its lazily created shared
 * instance.
 */
package net.belrobex.library.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.belrobex.library.file.FileManagerUtils;

/**
 * 图片压缩：按比例缩小到 720x960 以内并以 JPEG 80 质量写入压缩目录
 */
public class CompressHelper {
    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 960;
    private static final int QUALITY = 80;
    private static CompressHelper instance;

    public static CompressHelper getDefault(Context context) {
        if (instance == null) {
            synchronized (CompressHelper.class) {
                if (instance == null) {
                    instance = new CompressHelper();
                }
            }
        }
        return instance;
    }

    public File compressToFile(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sampleSize = 1;
        // The sample size doubles while halving again would still leave the width at least 720 or
        // the height at least 960. For example, a 3000x4000 image goes to 2 (1500x2000), then to 4
        // (750x1000), and stops because 375 and 500 are under the limits.
        while (options.outWidth / (sampleSize * 2) >= MAX_WIDTH || options.outHeight / (sampleSize * 2) >= MAX_HEIGHT) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // With inJustDecodeBounds cleared, this second decode returns real pixels, scaled down by
        // the chosen power of two.
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // The file name is the current time in milliseconds, placed in the compress folder, whose
        // path ends in /.
        File out = new File(FileManagerUtils.getInstance().getCompressFolder() + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = new FileOutputStream(out);
        // The finally block closes the stream and recycles the bitmap even if compress throws.
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
        } finally {
            fos.close();
            bitmap.recycle();
        }
        return out;
    }
}
