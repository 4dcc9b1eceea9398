/*
 * Handles the launch picture. systemStartPic asks the system service for the nursery's start
 * image. download fetches an image URL through Glide as raw bytes, writes them to the image folder
 * and tells the view either the saved path or a failure. saveImage signals failure by returning an
 * empty string, which the download callback checks.
 */
package com.minevex.parent.presenters;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.minevex.parent.https.services.impl.SystemServiceImpl;
import com.minevex.parent.views.StartPicView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import net.belrobex.library.file.FileManagerUtils;
import net.belrobex.library.utils.PreferencesUtils;

public class StartPicPresenter {

    private StartPicView startPicView;

    public StartPicPresenter(StartPicView startPicView) {
        this.startPicView = startPicView;
    }

    public void systemStartPic(Context context) {
        Map<String, Object> params = new HashMap<>();
        // The nursery id is read from preferences, so it must have been stored before this
        // request.
        String nurseryId = PreferencesUtils.getStringValues(context, "nurseryId");
        params.put("nurseryId", nurseryId);
        SystemServiceImpl.getInstance().systemStartPic(startPicView, params);
    }

    public void download(Context context, String url) {
        // Glide loads the URL as a bitmap and encodes it to a byte array; onResourceReady runs
        // only once those bytes are ready.
        Glide.with(context).load(url).asBitmap().toBytes().into(new SimpleTarget<byte[]>() {
            @Override
            public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {

                try {

                    String imgPath = saveImage(resource);

                    // An empty path means saveImage caught an exception, so it is reported as a
                    // failure, not a success.
                    if (!TextUtils.isEmpty(imgPath)) {
                        startPicView.saveSuccess(imgPath);
                    } else {
                        startPicView.saveFailed();
                    }

                } catch (Exception e) {
                    // An exception thrown by the view's own saveSuccess is also caught here and
                    // turns into a saveFailed call.
                    e.printStackTrace();
                    startPicView.saveFailed();
                }
            }
        });
    }

    /**
     * Returns the path of the saved image, or "" if saving it failed.
     */
    private String saveImage(byte[] resource) {

        String result = "";

        try {

            String imgFolder = FileManagerUtils.getInstance().getImgFolder();

            // Missing folders are created first so the FileOutputStream below can open the file
            // inside them.
            File file = new File(imgFolder);
            if (!file.exists()) {
                file.mkdirs();
            }

            // 文件路径
            result = imgFolder + System.currentTimeMillis() + ".jpg";

            // try-with-resources closes the stream even if the write throws. The millisecond
            // timestamp gives each download its own file name.
            try (FileOutputStream fos = new FileOutputStream(result)) {
                fos.write(resource);
            }

        } catch (Exception e) {

            e.printStackTrace();
            // Reset so that a path built before the failure is never returned.
            result = "";

        }

        return result;
    }


}
