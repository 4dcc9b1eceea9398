// Stand-in for the phone's audio decoder: tells MediaPlayer how long a file or URL plays (from its WAV header), so playback runs to its end.
package driver;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Player {
    public static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(Player::info);
    }

    private static MediaInfo info(DataSource source) {
        String name = ReflectionHelpers.getField(source, "dataSource");
        try (InputStream in = name.startsWith("http") ? new URL(name).openStream() : new FileInputStream(name.replaceFirst("^file://", ""))) {
            ByteBuffer header = ByteBuffer.wrap(in.readNBytes(44)).order(ByteOrder.LITTLE_ENDIAN);
            // Only WAV is read; a real decoder also plays other formats.
            if (header.limit() < 44 || header.getInt(0) != 0x46464952) throw new IOException("not a WAV file: " + name);
            // the data size over the bytes per second
            return new MediaInfo((int) (header.getInt(40) * 1000L / header.getInt(28)), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
