// Stand-in for the video SDK's preview texture callback (com.qu.preview.callback.OnTextureIdCallBack).
package com.qu.preview.callback;

public interface OnTextureIdCallBack {
    /** Returns the texture to show in place of the given one. */
    int onTextureIdBack(int textureId, int width, int height, float[] matrix);
}
