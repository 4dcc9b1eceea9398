// Stand-in for the video SDK's native media parser (com.duanqu.transcode.NativeParser, libQuCore): key 16, the format name, is read from the file name's extension.
package com.duanqu.transcode;

public class NativeParser {
    private static final int KEY_FORMAT_NAME = 16;

    private String path;

    public void init(String path) {
        this.path = path;
    }

    /** Only the format name is known; other keys give "". */
    public String getValue(int key) {
        if (key == KEY_FORMAT_NAME && path != null && path.lastIndexOf('.') >= 0) {
            return path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        }
        return "";
    }

    public void release() {
        // nothing is held open between calls
    }

    public void dispose() {
        path = null;
    }
}
