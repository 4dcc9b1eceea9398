/*
 * Exercises the class album tab of the main screen. It covers listing picture and video items,
 * liking and unliking, opening the atlas and the video player, sharing, and moving the inline
 * player from one video row to another. Before each test the backend is set to paid, the parent
 * signs in, and the main screen opens on tab position 1, then the test waits for at least three
 * album items. @After turns paid off again. Rows are fetched by their ids and laid out each time,
 * because the list rebinds after each answer and older row views go stale.
 */
package com.minevex.parent.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.internal.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.activity.MainActivity;
import com.minevex.parent.activity.VideoPlayActivity;
import com.minevex.parent.adapter.MeClassAdapter;
import com.umeng.socialize.ShareAction;

import backend.BackendServer;

import net.belrobex.library.activity.CheckAtlasActivity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.pullrefresh.PullToRefreshRecyclerView;
import net.belrobex.umenglibrary.share.ShowShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.danmaku.ijk.media.player.widget.player.MDPlayer;


/** The class album tab; its list runs only behind the backend's paid answer. */
@RunWith(RobolectricTestRunner.class)
public class MeClassFragmentTest {
    private Application app;
    private RecyclerView list;

    @Before
    public void openTheAlbumTab() throws Exception {
        // Set before signing in and opening the screen, so every answer in the test sees paid.
        BackendServer.setPaidForTest(true);
        app = TestBackend.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("position", 1)).setup().get();
        list = ((PullToRefreshRecyclerView) main.findViewById(R.id.recyclerView)).getRefreshableView();
        // Three items are enough for al1, al2 and al3, which the tests use.
        TestBackend.await(() -> list.getAdapter().getItemCount() >= 3);
    }

    @After
    public void unpaid() {
        BackendServer.setPaidForTest(false);
    }

    /** The laid out row of the album item with these ids. */
    private View row(String ids) {
        // Scans positions from 0 until the ids match, so the ids must be present in the adapter.
        MeClassAdapter adapter = (MeClassAdapter) list.getAdapter();
        int position = 0;
        while (!adapter.getItem(position).getIds().equals(ids)) position++;
        list.scrollToPosition(position);
        // Measuring at 720 by 1280 and laying out by hand gives the scrolled-to row a view holder,
        // which findViewHolderForAdapterPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void picturesAndAVideoAreListedAndALikeChangesTheCount() throws Exception {
        assertEquals(2, list.getAdapter().getItemViewType(0));
        // The second image of al2 is shown, so that item holds at least two pictures.
        assertTrue(row("al2").findViewById(R.id.image2).isShown());

        TextView praise = row("al1").findViewById(R.id.btnPraise);
        // The like count is read from the button text before the tap. Each poll fetches the row
        // again because the list rebinds when the answer arrives.
        int before = Integer.parseInt(praise.getText().toString());
        praise.performClick();
        TestBackend.await(() -> ((TextView) row("al1").findViewById(R.id.btnPraise)).getText().equals(String.valueOf(before + 1)));
        // The backend's album data now holds u1 as a liker.
        assertTrue(TestBackend.start().data("album").contains("\"u1\""));

        // A second tap undoes the like, and the count returns to its value from before.
        row("al1").findViewById(R.id.btnPraise).performClick();
        TestBackend.await(() -> ((TextView) row("al1").findViewById(R.id.btnPraise)).getText().equals(String.valueOf(before)));
        assertEquals(String.valueOf(before), ((TextView) row("al1").findViewById(R.id.btnPraise)).getText().toString());
    }

    @Test
    public void aPictureOpensTheAtlasAVideoItsPlayerAndShareHandsOnTheLink() throws Exception {
        // Tapping the second image opens the atlas at index 1, counted from 0.
        row("al2").findViewById(R.id.image2).performClick();
        Intent atlas = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckAtlasActivity.class.getName(), atlas.getComponent().getClassName());
        assertEquals(1, atlas.getIntExtra("position", -1));

        // The video control puts a player into superVideo. Tapping that player's first child
        // starts VideoPlayActivity with an address ending in al3's album file.
        row("al3").findViewById(R.id.videoControl).performClick();
        ViewGroup player = (ViewGroup) ((ViewGroup) row("al3").findViewById(R.id.superVideo)).getChildAt(0);
        player.getChildAt(0).performClick();
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("videoUrl").endsWith("/files/album-al3.mp4"));

        row("al1").findViewById(R.id.btnShare).performClick();
        // A tap on the friends target closes the share dialog and shows the success toast. The
        // last shared content carries al1's ids.
        ShowShareDialog share = (ShowShareDialog) ShadowDialog.getLatestDialog();
        share.findViewById(R.id.btnShareFriends).performClick();
        assertFalse(share.isShowing());
        assertEquals(app.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        assertTrue(ShareAction.getLastShared().contains("ids=al1"));
    }

    @Test
    public void aSecondVideoTakesThePlayerFromTheFirst() throws Exception {
        // Item 2 (al3) is copied as al4 and appended to the backend's album. Event 10022 is then
        // sent, and the list is awaited to hold four items.
        BackendServer backend = TestBackend.start();
        String album = backend.data("album");
        try {
            JsonArray items = JsonParser.parseString(album).getAsJsonArray();
            JsonObject video = items.get(2).getAsJsonObject().deepCopy();
            video.addProperty("ids", "al4");
            items.add(video);
            backend.setData("album", items.toString());
            EventBusUtils.getInstance().sendEventBus(10022);
            TestBackend.await(() -> list.getAdapter().getItemCount() >= 4);

            row("al3").findViewById(R.id.videoControl).performClick();
            // Starting al4 after al3 leaves an MDPlayer as the first child of al4's superVideo.
            row("al4").findViewById(R.id.videoControl).performClick();
            assertTrue(((ViewGroup) row("al4").findViewById(R.id.superVideo)).getChildAt(0) instanceof MDPlayer);
        } finally {
            // The seeded album is put back even when an assertion fails, so later tests see three
            // items again.
            backend.setData("album", album);
        }
    }
}
