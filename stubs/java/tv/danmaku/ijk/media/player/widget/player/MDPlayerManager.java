// Stand-in for the ijkplayer video widget's MDPlayerManager: makes the one player the app shares between list rows.
package tv.danmaku.ijk.media.player.widget.player;

import android.content.Context;

public class MDPlayerManager {
    private static MDPlayerManager mdManager;
    private MDPlayer mdPlayer;

    public static synchronized MDPlayerManager getMDManager() {
        if (mdManager == null) {
            mdManager = new MDPlayerManager();
        }
        return mdManager;
    }

    public MDPlayer initialize(Context context) {
        mdPlayer = new MDPlayer(context);
        return mdPlayer;
    }
}
