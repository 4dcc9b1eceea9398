package com.aliyun.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * [CN]
 * 图片裁剪工具
 * [/CN]
 *
 * [EN]
 * Image Cropper
 * [/EN]
 */
public class ImageCropper {

    private static final String TAG = ImageCropper.class.getName();

    /**
     * [CN]
     * 裁剪
     * @param sourcePath 源文件路径
     * @param path 输出路径
     * @param rect 选区
     * @param width 输出宽
     * @param height 输出高
     * @return true-ok
     * [/CN]
     *
     * [EN]
     * Cropping
     * @param sourcePath The source file path
     * @param path The output path
     * @param rect Selection
     * @param width Output width
     * @param height Output height
     * @return true-ok
     * [/EN]
     */
    public boolean cropToFile(String sourcePath, String path, Rect rect, int width, int height) {
        boolean result = false;

        // Aspect ratios are compared only to log a warning; a mismatch still produces output,
        // stretched to width x height. A rect with zero height makes this ratio infinite or NaN,
        // so the warning also fires then.
        float scaleInput = rect.width() * 1.0f / rect.height();
        float scaleOutput = width * 1.0f / height;
        if (scaleOutput != scaleInput) {
            Log.w("AliYunLog", "Cutting area and the output ratio is inconsistent， pictures will be tensile deformation.");
        }

        // First pass reads only the header, giving the full image size and MIME type without
        // allocating pixels. The same options object is reused for the region decode once
        // inJustDecodeBounds is cleared.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, options);
        int originWidth = options.outWidth;
        int originHeight = options.outHeight;
        options.inJustDecodeBounds = false;
        String mimeType = options.outMimeType;

        BitmapRegionDecoder bitmapRegionDecoder = null;
        try {
            bitmapRegionDecoder = BitmapRegionDecoder.newInstance(sourcePath, true);
            // An empty or inverted selection means "whole image": the rect passed in by the caller
            // is overwritten in place with the full bounds read above.
            if (rect.width() <= 0 || rect.height() <= 0) {
                rect.left = 0;
                rect.right = originWidth;
                rect.top = 0;
                rect.bottom = originHeight;
            }

            // A null region result is reported as a bad path and returns false; the decoder is
            // recycled on this path too.
            Bitmap sourceCrop = bitmapRegionDecoder.decodeRegion(rect, options);
            if (sourceCrop == null) {
                Log.e(TAG, "invalid input path");
                bitmapRegionDecoder.recycle();
                return false;
            }

            // The scaled copy is written out, then both bitmaps and the decoder are recycled. If
            // saveBitmap throws, these recycles are skipped and only the decoder is recycled in
            // the catch.
            Bitmap bitmap = Bitmap.createScaledBitmap(sourceCrop, width, height, false);
            result = saveBitmap(bitmap, path, mimeType);
            sourceCrop.recycle();
            bitmap.recycle();
            bitmapRegionDecoder.recycle();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "generate crop image file failed", e);
            if (bitmapRegionDecoder != null) {
                bitmapRegionDecoder.recycle();
            }
        }

        return result;
    }

    /**
     * [CN]
     * 生成居中图片
     * @param sourcePath 源文件
     * @param path 输出路径
     * @param originWidth  原始图片 宽
     * @param originHeight 原始图片 高
     * @param width  输出 宽
     * @param height 输出 高
     * @param backgroundColor 背景色
     * @return true - ok
     * [/CN]
     *
     * [EN]
     * To generate centered images
     * @param sourcePath The source file
     * @param path Output path
     * @param originWidth Origin image width
     * @param originHeight Origin image height
     * @param width Output width
     * @param height Output height
     * @param backgroundColor Background color
     * @return true-ok
     * [/EN]
     */
    public boolean fitToFile(String sourcePath, String path, int originWidth, int originHeight, int width, int height, int backgroundColor) {
        // Full decode of the source; outMimeType is filled by this call and later picks the output
        // format.
        BitmapFactory.Options options = new BitmapFactory.Options();
        boolean result = false;
        Bitmap sourceBitmap = BitmapFactory.decodeFile(sourcePath, options);
        String mimeType = options.outMimeType;

        if (sourceBitmap == null) {
            Log.e(TAG, "invalid input path");
            return false;
        }

        Canvas imageCanvas = new Canvas();
        Bitmap bitmap = null;
        // Letterbox fit: the smaller of the two scale factors is used so the whole image fits
        // inside width x height. Example: 1000x500 into 400x400 gives ratios 0.4 and 0.8, so 0.4
        // is used and the result is 400x200.
        float ratioWidth = 1.0f * width / originWidth;
        float ratioHeight = 1.0f * height / originHeight;
        int w, h;

        if (ratioWidth > ratioHeight) {
            w = (int) (originWidth * ratioHeight);
            h = (int) (originHeight * ratioHeight);
        } else {
            w = (int) (originWidth * ratioWidth);
            h = (int) (originHeight * ratioWidth);
        }

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, w, h, false);
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try {
            bitmap.eraseColor(backgroundColor);
            imageCanvas.setBitmap(bitmap);
            // Centers the scaled image; integer division drops an odd leftover pixel. For 400x200
            // in 400x400 the offset is (0, 100). The rest of the canvas keeps backgroundColor.
            imageCanvas.drawBitmap(scaledBitmap, (width - w) / 2, (height - h) / 2, null);
            result = saveBitmap(bitmap, path, mimeType);

            sourceBitmap.recycle();
            scaledBitmap.recycle();
            bitmap.recycle();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "generate crop image file failed", e);
            result = false;
        }

        return result;
    }

    /**
     * Creates missing parent directories and the file, then picks the encoder from the path suffix
     * or the MIME type. JPEG is checked first and wins when either one matches it. An empty MIME
     * type counts as jpeg, so such input is always written as JPEG at quality 100.
     */
    private boolean saveBitmap(Bitmap bitmap, String path, String mimeType) throws IOException {
        File outputFile = new File(path);
        if(!outputFile.exists()){
            // Create the missing parent directory before creating the file
            File dir = outputFile.getParentFile();
            if(!dir.exists()){
                dir.mkdirs();
            }
            outputFile.createNewFile();
        }
        FileOutputStream out = new FileOutputStream(outputFile);
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "jpeg";
        }
        if (path.endsWith("jpg") || path.endsWith("jpeg")
                || mimeType.endsWith("jpg") || mimeType.endsWith("jpeg")) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } else if (path.endsWith("png") || mimeType.endsWith("png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } else if (path.endsWith("webp") || mimeType.endsWith("webp")) {
            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, out);
        } else {
            Log.e(TAG, "not supported image format for '" + path + "'");
            out.flush();
            out.close();
            if (outputFile.exists()) {
                outputFile.delete();
            }
            return false;
        }
        out.flush();
        out.close();
        return true;
    }
}
