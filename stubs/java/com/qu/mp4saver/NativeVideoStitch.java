// Stand-in for the video SDK's native clip joiner (com.qu.mp4saver.NativeVideoStitch, libQuCore): the output file is the clip files' bytes one after another.
package com.qu.mp4saver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class NativeVideoStitch {

    /** 0 on success, -1 when a clip is missing or the output cannot be written. */
    public static int stitchVideo(String[] files, String outputPath) {
        try (OutputStream out = new FileOutputStream(outputPath)) {
            for (String file : files) {
                Files.copy(new File(file).toPath(), out);
            }
            return 0;
        } catch (IOException e) {
            new File(outputPath).delete();
            return -1;
        }
    }
}
