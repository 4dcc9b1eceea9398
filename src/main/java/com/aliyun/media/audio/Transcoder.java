package com.aliyun.media.audio;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.common.utils.FileUtils;
import com.duanqu.transcode.NativeParser;
import com.duanqu.transcode.NativeTranscode;
import com.solvaza.NativeStruct;

import java.util.concurrent.CountDownLatch;

public class Transcoder {

    private String tempDir = FileUtils.getTempDirectoryPath();

    NativeTranscode nativeTranscoder = new NativeTranscode();

    CountDownLatch latch;

    boolean failed;

    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Blocks the calling thread until native transcoding reports an error or exit; only mp3 input
     * is transcoded, and any other format returns false at once. True only when it ended without
     * an error.
     */
    public boolean transcode(String inputPath, String outputPath, long start, long duration) {
        latch = new CountDownLatch(1);
        failed = false;
        NativeParser parser = new NativeParser();
        parser.init(inputPath);
        // Key 16 of the parser is compared against the format name "mp3".
        if (parser.getValue(16).equals("mp3")) {
            parser.release();
            parser.dispose();
            nativeTranscoder.setExtraParam(NativeStruct.QuRecorderKey.VideoCodecIdKey.getValue(),
                    NativeStruct.QuVideoCodecIdValue.AlivcH264Codec.getValue());
            nativeTranscoder.setExtraParam(NativeStruct.QuRecorderKey.AudioCodecIdKey.getValue(),
                    NativeStruct.QuAudioCodecIdValue.HardwareAAC.getValue());
            // Start and end are scaled by 1000, so a 2 to 5 second range turns into 2000 to 5000
            // in the native unit.
            nativeTranscoder.setElementParam(inputPath, start * 1000, (start + duration) * 1000, 0L, 0, 0, 0, 0, 0);
            nativeTranscoder.init(0, 1, 0, 0, outputPath, tempDir);
            nativeTranscoder.setCallback(new TranscodeListener(this));
            nativeTranscoder.start();
            try {
                // Completion callbacks post to the main looper, so calling this on the main thread
                // would block forever.
                latch.await();
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
                return false;
            }
            // False when the native side reported an error.
            return !failed;
        } else {
            parser.release();
            parser.dispose();
            return false;
        }
    }

    public void release() {
        nativeTranscoder.dispose();
    }

}
