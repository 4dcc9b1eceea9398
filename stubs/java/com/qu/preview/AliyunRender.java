// Stand-in for the video SDK's native renderer (com.qu.preview.AliyunRender, libQuCore): filter, pasters, faces and beauty are kept; nothing is drawn.
package com.qu.preview;

import java.util.HashMap;
import java.util.Map;

public class AliyunRender {
    private long handle = -1;
    private String effectPath;
    private final Map<Integer, String> pasters = new HashMap<>();
    private final Map<Integer, float[]> faces = new HashMap<>();
    private int beautyLevel;
    private boolean beautyStatus;

    public void setHandle(long handle) {
        this.handle = handle;
    }

    public int switchEff(String path) {
        effectPath = path;
        return 0;
    }

    /**
     * Only the id and path are kept; duration, placement, size, rotation and mirror are ignored,
     * so nothing is positioned or drawn.
     */
    public void addPaster(int id, String path, long duration, int x, int y, int width, int height, int rotation,
                          boolean mirror) {
        pasters.put(id, path);
    }

    public void deletePaster(int id) {
        pasters.remove(id);
        faces.remove(id);
    }

    public void setFace(float[] face, int id) {
        faces.put(id, face);
    }

    public void setBeautyLevel(int level) {
        beautyLevel = level;
    }

    public void setBeautyStatus(boolean on) {
        beautyStatus = on;
    }
}
