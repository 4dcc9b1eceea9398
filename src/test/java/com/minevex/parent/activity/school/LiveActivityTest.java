/*
 * Follows one viewing of a live stream. Loading the live details records a viewer on the backend,
 * the play screen shows that count, and closing the play screen removes the viewer. The backend's
 * live data is read as JSON after each step.
 */
package com.minevex.parent.activity.school;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import backend.BackendServer;

import com.google.gson.JsonParser;
import com.minevex.parent.R;
import com.minevex.parent.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @Test
    public void theDetailsStartAViewingThatThePlayScreenCountsAndItsCloseEnds() throws Exception {
        TestBackend.signIn();
        BackendServer server = TestBackend.start();
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        // A non-empty title means the details have loaded, and by then the viewing has been
        // counted.
        TestBackend.await(() -> ((TextView) live.findViewById(R.id.tvLiveTitle)).length() > 0);
        assertEquals(1, viewers(server));

        live.findViewById(R.id.btnStart).performClick();
        // The start button launches the play screen asynchronously, so the test waits for the
        // intent before replaying it.
        TestBackend.await(() -> shadowOf(live).peekNextStartedActivity() != null);
        LivePlayActivity play = Robolectric.buildActivity(LivePlayActivity.class, shadowOf(live).getNextStartedActivity()).setup().get();
        TextView number = play.findViewById(R.id.tvUserNumber);
        TestBackend.await(() -> number.getText().toString().equals("1"));
        assertEquals("1", number.getText().toString());

        play.findViewById(R.id.btnClose).performClick();
        TestBackend.await(play::isFinishing);
        assertEquals(0, viewers(server));
    }

    private static int viewers(BackendServer server) {
        // number in the backend's live record is the current viewer count.
        return JsonParser.parseString(server.data("live")).getAsJsonObject().get("number").getAsInt();
    }
}
