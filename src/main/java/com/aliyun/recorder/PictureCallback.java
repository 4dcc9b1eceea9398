/*
 * Receives captured picture buffers from the camera and hands each one to a new PictureTask on
 * AsyncTask's shared thread pool, so delivery runs off the calling thread.
 */
package com.aliyun.recorder;

import android.hardware.Camera;
import android.os.AsyncTask;

import com.qu.preview.callback.OnPictureCallBack;

import java.nio.ByteBuffer;

class PictureCallback implements OnPictureCallBack {
    final RecorderImpl owner;

    PictureCallback(RecorderImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onPictureBufferBack(int width, int height, Camera.CameraInfo cameraInfo, ByteBuffer byteBuffer) {

        new PictureTask(this,byteBuffer,width,height,cameraInfo).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }
}
