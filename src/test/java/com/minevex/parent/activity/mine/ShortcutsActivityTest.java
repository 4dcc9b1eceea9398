/*
 * Checks the shortcuts screen. Sending with no row selected is refused with a toast. Selecting one
 * row and then sending installs only that row's launcher shortcut. Launcher.install runs before
 * the screen opens, and installed shortcuts are checked through LauncherUtil by their label text.
 */
package com.minevex.parent.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.adapter.ShortcutsAdapter;

import driver.Launcher;

import net.belrobex.library.utils.LauncherUtil;
import net.belrobex.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShortcutsActivityTest {

    @Test
    public void aChosenShortcutIsInstalledAndNoneChosenIsRefused() throws Exception {
        Application app = TestBackend.signIn();
        Launcher.install(app);
        ShortcutsActivity shortcuts = Robolectric.buildActivity(ShortcutsActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) shortcuts.findViewById(R.id.pullListView)).getRefreshableView();
        // The list's adapter is a header wrapper, so the rows adapter is unwrapped to build a row
        // view and tap its select icon.
        ShortcutsAdapter rows = (ShortcutsAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();

        shortcuts.findViewById(R.id.tvRight).performClick();
        // Runs the main-looper work the click queued, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.shortcuts_select_null), ShadowToast.getTextOfLatestToast());

        // Row 1 of the unwrapped adapter is expected to be the syllabus shortcut, the one that
        // must end up installed while the clock shortcut stays absent.
        rows.getView(1, null, list).findViewById(R.id.ivSelect).performClick();
        shortcuts.findViewById(R.id.tvRight).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(app.getString(R.string.shortcuts_success), ShadowToast.getTextOfLatestToast());
        assertTrue(LauncherUtil.getInstance().hasInstallShortcut(app, app.getString(R.string.shortcuts_syllabus)));
        assertFalse(LauncherUtil.getInstance().hasInstallShortcut(app, app.getString(R.string.shortcuts_clock)));
    }
}
