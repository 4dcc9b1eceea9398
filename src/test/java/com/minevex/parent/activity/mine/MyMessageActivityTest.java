/*
 * Tests the message centre. Messages are stored locally as if pushed, then read through the
 * message list and counted by the unread badge on the main screen's mine tab. Opening a message
 * marks it read and opens the screen for its type, and the mark-all-read button clears the rest. A
 * message of an unhandled type opens nothing. The main looper is idled before badge and list
 * checks, because the list loads with a delay.
 */
package com.minevex.parent.activity.mine;

import static com.minevex.parent.Touch.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.TestScreens;
import com.minevex.parent.activity.MainActivity;
import com.minevex.parent.db.MessageHelper;
import com.minevex.parent.entity.MessageEntity;

import net.belrobex.library.utils.TimeUtils;
import net.belrobex.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {

    /** A push as PushIntentService stores it for the signed-in parent and child. */
    private static void push(Application app, String fromId, int type, String content) {
        MessageEntity message = new MessageEntity();
        // Status 0 starts the message unread; the tests read it back as 1 once it has been opened.
        message.setStatus(0);
        message.setContent(content);
        message.setType(type);
        message.setUserId("u1");
        message.setCreateTime(TimeUtils.getDateTime());
        message.setMessageId(fromId);
        message.setStudentId("s1");
        MessageHelper.getInstance(app).saveMessage(message);
    }

    /** Waits for the list's delayed load and taps the message's row. */
    private static void tap(MyMessageActivity messages, String messageId) throws InterruptedException {
        ListView list = ((PullToRefreshListView) messages.findViewById(R.id.pullListView)).getRefreshableView();
        // Idling one second lets the delayed load run. The wait then needs more than two adapter
        // entries before the scan starts.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.await(() -> list.getAdapter().getCount() > 2);
        // Scans upward from position 1 until the row's message id matches. The found position is
        // passed as both the position and the id of the click.
        int row = 1;
        while (!((MessageEntity) list.getItemAtPosition(row)).getMessageId().equals(messageId)) row++;
        list.performItemClick(list.getChildAt(row), row, row);
    }

    @Test
    public void openingAMessageReadsItAndAllReadClearsTheBadge() throws Exception {
        Application app = TestBackend.signIn();
        push(app, "mail-1", 3, "园长回复了您的信件");
        push(app, "fee-1", 6, "新的缴费项目");
        MainActivity main = TestScreens.mineTab();
        TextView badge = main.findViewById(R.id.tvMessageNum);
        TestBackend.await(() -> badge.getText().toString().equals("2"));
        assertEquals("2", badge.getText().toString());

        // Kept as a controller so the activity can be paused and resumed later in the test.
        ActivityController<MyMessageActivity> controller = Robolectric.buildActivity(MyMessageActivity.class).setup();
        MyMessageActivity messages = controller.get();
        tap(messages, "mail-1");
        // Tapping a type-3 message must start the director mailbox and store that message with
        // status 1.
        assertEquals(DirectorMailboxActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, MessageHelper.getInstance(app).getMessageStatus(3, "mail-1"));
        // Pausing and resuming makes the screens reload. With one of the two messages read, the
        // badge must drop from 2 to 1.
        controller.pause().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.await(() -> badge.getText().toString().equals("1"));
        assertEquals("1", badge.getText().toString());

        // The top-right button marks the remaining messages read. The type-6 message reaching
        // status 1 and the badge turning GONE confirm it.
        click(messages.findViewById(R.id.tvRight));
        TestBackend.await(() -> MessageHelper.getInstance(app).getMessageStatus(6, "fee-1") == 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.await(() -> badge.getVisibility() == View.GONE);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void aMessageOfAnUnknownKindOpensNothing() throws Exception {
        Application app = TestBackend.signIn();
        // Type 0 has no screen to open, so tapping it must start no activity.
        push(app, "x-1", 0, "新功能上线");
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        tap(messages, "x-1");
        assertNull(shadowOf(messages).getNextStartedActivity());
    }
}
