// Stand-in for the video SDK's native dubbing (com.duanqu.qupai.audio.NativeVideoDub, libQuCore): the output is the video file copied; the music is kept but not mixed in.
package com.duanqu.qupai.audio;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class NativeVideoDub {
    private String videoSource;
    private String dubSource;

    public void setVideoSource(String path) {
        videoSource = path;
    }

    public void setDubSource(String path, long startTime, long endTime, boolean loop) {
        dubSource = path;
    }

    /** 0 on success, -1 when the video cannot be copied. */
    public int start(String outputPath) {
        try {
            Files.copy(new File(videoSource).toPath(), new File(outputPath).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    public void Dispose() {
        videoSource = null;
        dubSource = null;
    }
}
