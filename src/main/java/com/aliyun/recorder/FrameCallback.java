/*
 * Turns camera preview frames into face positions for the recorder's face pasters. For each frame
 * it works out the detector angle from camera facing, sensor orientation and device rotation, runs
 * landmark detection, normalizes chosen landmark points to the frame size and passes the result to
 * updateFaces.
 */
package com.aliyun.recorder;

import android.hardware.Camera;

import com.qu.preview.CameraProxy;

class FrameCallback implements CameraProxy.OnFrameCallBackInternal {

    final RecorderImpl owner;

    FrameCallback(RecorderImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onFrameBack(byte[] data, int width, int height, Camera.CameraInfo info) {

        // Frames are ignored unless face detection is on and the recorder is initialized.
        if (owner.faceDetecting && owner.initialized) {
            int rot = 0;
            if (Camera.CameraInfo.CAMERA_FACING_FRONT == info.facing) {
                // Adding 360 keeps the sum non-negative before the modulo; a front sensor at 270
                // with rotation 0 gives (270 - 270 + 360) % 360 = 0.
                rot = (info.orientation + (owner.rotation - 270) + 360) % 360;
            } else {
                // A back sensor at 90 with rotation 90 gives (90 + 0 + 360) % 360 = 90.
                rot = (info.orientation + (owner.rotation - 90) + 360) % 360;
            }

            int result = 0;
            int[] rects = new int[4];
            float[] landmark = new float[134];

            //对faceDetector在竖屏下对data进行处理
            if (owner.lastFaceAngle != rot) {
                // The detector is reconfigured only when the angle changes; lastFaceAngle starts
                // at -1, so the first frame always sets it.
                owner.faceDetector.setSizeAndAngle(rot, width, height);
            }
            owner.lastFaceAngle = rot;
            result = owner.faceDetector.detectFaceAndLandmark(data, rects, landmark);
            // One row of six values per detected face: three x/y pairs taken from fixed landmark
            // indices, divided by frame width and height.
            float[][] faces = new float[result][6];
            for (int i = 0; i < result; i++) {
                //TODO 计算得到正确的人脸数据
                faces[i][0] = landmark[80] / width;
                faces[i][1] = landmark[81] / height;

                faces[i][2] = landmark[94] / width;
                faces[i][3] = landmark[95] / height;

                faces[i][4] = landmark[124] / width;
                faces[i][5] = landmark[125] / height;
            }
            // Called even when no face is found; updateFaces then keeps a single paster at an
            // all-zero position.
            owner.updateFaces(faces);
        }
    }
}
