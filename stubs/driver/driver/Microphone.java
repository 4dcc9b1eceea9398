// Stand-in for the phone's microphone: MediaRecorder records silence, written when it stops as a short WAV file at the path the app set.
package driver;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Name it in @Config(shadows = Microphone.class). */
@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {
    private static final int RATE = 8000;
    private String path;
    private long started;

    @Override
    @Implementation
    protected void setOutputFile(String path) {
        this.path = path;
        super.setOutputFile(path);
    }

    @Override
    @Implementation
    protected void start() {
        super.start();
        started = SystemClock.uptimeMillis();
    }

    @Override
    @Implementation
    protected void stop() {
        super.stop();
        // The file is always WAV, whatever output format or encoder the app set, unlike a real
        // recorder.
        int samples = (int) ((SystemClock.uptimeMillis() - started) * RATE / 1000);
        // 16-bit mono PCM: a 44-byte header, then the samples (silence)
        ByteBuffer wav = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(2 * RATE).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(2 * samples);
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(wav.array());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
