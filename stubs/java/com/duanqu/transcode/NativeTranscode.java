// Stand-in for the video SDK's native transcoder (com.duanqu.transcode.NativeTranscode, libQuCore): start copies the input to the output and reports exit or error.
package com.duanqu.transcode;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

public class NativeTranscode {

    public interface TranscodeCallback {
        void onProgress(int progress);

        void onError(int errorCode);

        void onExit(long duration);

        void onPartComplete(int index);
    }

    private final Map<Integer, Integer> extraParams = new HashMap<>();
    private String inputPath;
    private long startTime, endTime;
    private String outputPath;
    private TranscodeCallback callback;

    public void setExtraParam(int key, int value) {
        extraParams.put(key, value);
    }

    public void setElementParam(String path, long startTime, long endTime, long position, int x, int y,
                                int width, int height, int rotation) {
        inputPath = path;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Size, frame rate, bitrate and temp folder are ignored: start copies the input's bytes rather
     * than encoding to these settings.
     */
    public void init(int width, int height, int fps, int bitrate, String outputPath, String tempDir) {
        this.outputPath = outputPath;
    }

    public void setCallback(TranscodeCallback callback) {
        this.callback = callback;
    }

    public void start() {
        try {
            Files.copy(new File(inputPath).toPath(), new File(outputPath).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
            // Progress jumps straight to 100.
            callback.onProgress(100);
            callback.onExit(endTime - startTime);
        } catch (IOException e) {
            callback.onError(-1);
        }
    }

    public void release() {
        // start() holds nothing open
    }

    public void dispose() {
        callback = null;
    }
}
