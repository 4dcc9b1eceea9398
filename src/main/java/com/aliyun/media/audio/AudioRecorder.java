/*
 * Records 44.1 kHz mono 16-bit PCM from the microphone on a background thread and passes each
 * buffer read to a NativeAudio instance under its sound id, stamped with microseconds since the
 * sync time. start sizes the buffer and launches the thread. stop clears the shared flag so the
 * read loop ends, and the thread then releases the AudioRecord and may report onStop.
 * syncTimestamp sets the reference time on the current thread object and reports it through the
 * listener.
 */
package com.aliyun.media.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.duanqu.qupai.audio.NativeAudio;

public class AudioRecorder {

    private AudioRecord audioRecord;

    /**
     * Written by stop on the caller's thread and polled by the read loop, so it must be volatile
     * for the loop to see the change.
     */
    private volatile boolean recording = false;

    private int soundId = 0;

    private int bufferSize;

    private byte[] buffer;

    private NativeAudio nativeAudio;

    private Handler handler = new Handler(Looper.getMainLooper());

    private RecordThread recordThread;

    private RecordListener listener;

    private boolean notifyOnStop;

    public void setNativeAudio(NativeAudio nativeAudio) {
        this.nativeAudio = nativeAudio;
        if (this.nativeAudio != null) {
            soundId = nativeAudio.getSoundId();
        }
    }

    public int getSoundId() {
        return soundId;
    }

    public void start(RecordListener listener) {
        this.listener = listener;
        recording = true;
        // Twice the platform minimum. A negative result from getMinBufferSize marks unsupported
        // parameters and stays negative after doubling.
        bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) * 2;
        if (bufferSize < 0) {
            Log.e("AudioRecorder", "audio buffer size error");
        } else {
            buffer = new byte[bufferSize];
        }
        recordThread = new RecordThread();
        recordThread.start();
    }

    public void stop(boolean notifyStop) {
        this.notifyOnStop = notifyStop;
        recording = false;
    }

    public void syncTimestamp() {
        if (recordThread != null) {
            recordThread.recordTimestamp();
        }
    }

    private class RecordThread extends Thread {

        private boolean started = true;
        private long timestamp;

        public void recordTimestamp() {
            timestamp = System.nanoTime();
            listener.onTimestamp(timestamp);
        }

        @Override
        public void run() {

            try {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        bufferSize
                );
                audioRecord.startRecording();
            } catch (Exception e) {
                started = false;
            }

            // Start or error is reported only while no sync timestamp has been taken yet.
            if (timestamp == 0 && listener != null ) {
                if (started) {
                    listener.onStart();
                } else {
                    listener.onError();
                }
            }

            while (recording) {
                int count = 0;
                try {
                    // A throwing read leaves count at 0, so the loop just tries again.
                    count = audioRecord.read(buffer, 0, bufferSize);
                } catch (Exception e) {
                }

                if (count > 0) {
                    // Converts nanoseconds to microseconds: 5,000,000 ns after the sync time gives
                    // 5000.
                    long timestampUs = (System.nanoTime() - timestamp) / 1000;

                    if (nativeAudio != null) {
                        // Each 16-bit mono sample takes two bytes, so 4096 bytes read is 2048
                        // samples.
                        nativeAudio.addSound(soundId, count, count / 2, buffer, timestampUs);
                    }
                }
            }

            try {
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
            } catch (Exception e) {
            }

            if (listener != null && notifyOnStop) {
                Log.e("AliyunMediaRecorder", "onStop");
                listener.onStop();
            }
            timestamp = 0;
        }

    }

    public interface RecordListener {
        void onStart();

        void onTimestamp(long timestamp);

        void onError();

        void onStop();
    }

}
