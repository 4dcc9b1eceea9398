// Stand-in for the video SDK's native face tracker (com.aliyun.aliface.AliFace): the blank preview has no faces, so detection finds none.
package com.aliyun.aliface;

public class AliFace {
    private int angle, width, height;

    public void setSizeAndAngle(int angle, int width, int height) {
        this.angle = angle;
        this.width = width;
        this.height = height;
    }

    /** Returns the number of faces found. */
    public int detectFaceAndLandmark(byte[] data, int[] rects, float[] landmarks) {
        return 0;
    }

    public void releaseFaceModule() {
        // no face model is loaded
    }
}
