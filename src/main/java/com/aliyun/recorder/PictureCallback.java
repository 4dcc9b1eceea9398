package com.aliyun.recorder;

import android.hardware.Camera;
import android.os.AsyncTask;

import com.qu.preview.callback.OnPictureCallBack;

import java.nio.ByteBuffer;

/**
 * Converts picture buffers on the thread pool, off the calling thread.
 */
class PictureCallback implements OnPictureCallBack {
    final RecorderImpl owner;

    PictureCallback(RecorderImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onPictureBufferBack(int i, int i1, Camera.CameraInfo cameraInfo, ByteBuffer byteBuffer) {

        PictureTask task = new PictureTask(this,byteBuffer,i,i1,cameraInfo);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }
}
