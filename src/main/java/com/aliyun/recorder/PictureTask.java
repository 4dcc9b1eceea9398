/*
 * Delivers a captured picture to the recorder's listener on a background thread: the raw bytes
 * always, and, while recording, a Bitmap rotated for the camera and mirrored.
 */
package com.aliyun.recorder;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.AsyncTask;

import java.nio.ByteBuffer;

class PictureTask extends AsyncTask{
    final ByteBuffer buffer;
    final int width;
    final int height;
    final PictureCallback owner;
    final Camera.CameraInfo info;

    PictureTask(PictureCallback owner,ByteBuffer buffer, int width, int height, Camera.CameraInfo info) {
        this.owner = owner;
        this.buffer = buffer;
        this.width = width;
        this.height = height;
        this.info = info;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Nothing happens without a listener.
        if(null != owner.owner.listener) {
            // The raw array goes out before any conversion and also when not recording.
            owner.owner.listener.onPictureDataBack(buffer.array());
            if (owner.owner.recording) {

                //convert RGBA buffer to Bitmap
                Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // copyPixelsFromBuffer reads from the buffer's current position, so it must be
                // reset after array access or earlier reads.
                buffer.rewind();
                result.copyPixelsFromBuffer(buffer);
                //get image orientation
                int rotation = owner.owner.getDisplayOrientation(info);
                result = owner.owner.rotateAndMirror(result, rotation);

                owner.owner.listener.onPictureBack(result);
            }
        }
        return null;
    }
}
