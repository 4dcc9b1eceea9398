/*
 * Drives library widgets directly on a plain activity. The month calendar is measured, drawn and
 * tapped, with the expected results worked out from the current month's layout. The
 * hour-and-minute picker and the photo dialog hand their choice to a callback and close. The
 * progress dialog's drawn text is read back. Download broadcasts are sent to the application, and
 * the tada animator is sampled at set play times. Callback results go into picked. Legacy graphics
 * mode makes ShadowCanvas keep a history of draw calls, which the counts rely on.
 */
package com.minevex.parent.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import net.belrobex.library.R;
import net.belrobex.library.download.DownLoadTypeAction;
import net.belrobex.library.entitys.SyllabusEntity;
import net.belrobex.library.utils.AnimUtils;
import net.belrobex.library.widget.calender.ADCircleMonthView;
import net.belrobex.library.widget.dialog.CircleProgressDialog;
import net.belrobex.library.widget.dialog.SelectHourAndSecondDialog;
import net.belrobex.library.widget.dialog.SelectPhotoDialog;
import net.belrobex.library.widget.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;

/** Widgets, dialogs, the download receiver and the animation helper, each driven as its caller would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class WidgetsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private String picked;

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Draws onto a 700 by 700 bitmap and returns the canvas shadow that records the calls.
     */
    private static ShadowCanvas draw(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(700, 700, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas);
    }

    @Test
    public void monthViewMarksCourseDaysAndSelectsTheTappedDay() {
        ADCircleMonthView month = new ADCircleMonthView(activity, null);
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 to 7, so this gives day 1's column from 0 to 6.
        int offset = first.get(Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Day 10 is used, or 11 when today is the 10th, so the marked day is never today's date.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 10 ? 11 : 10;
        SyllabusEntity course = new SyllabusEntity();
        // Builds year-month-day in the current month, with the chosen day padded to two digits.
        course.setStartTime(String.format("%1$tY-%1$tm-%2$02d", first, day));
        month.setCalendarInfos(Collections.singletonList(course));
        // The width is exactly 700 and the height spec is 0, which is UNSPECIFIED, so the view
        // picks its own height.
        month.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), 0);
        month.layout(0, 0, 700, month.getMeasuredHeight());
        draw(month);

        // There are (offset + days + 6) / 7 week rows: offset 3 and 31 days give 40 / 7 = 5. The
        // row height is the measured height divided by that.
        int rowSize = month.getMeasuredHeight() / ((offset + days + 6) / 7);
        // Columns are taken as 700 / 7 = 100 wide. With offset 3 and day 10, cell 12 lies in
        // column 5 and row 1, giving x 550 and y at 1.5 rows.
        float x = (offset + day - 1) % 7 * 100 + 50;
        float y = (offset + day - 1) / 7 * rowSize + rowSize / 2f;
        month.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        month.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        ShadowCanvas canvas = draw(month);
        assertEquals(days, canvas.getTextHistoryCount());
        // Expects one drawn path per week row plus one more.
        assertEquals((offset + days + 6) / 7 + 1, canvas.getPathPaintHistoryCount());
        boolean circled = false;
        // Some drawn circle must be centred exactly on the tap point.
        for (int i = 0; i < canvas.getCirclePaintHistoryCount(); i++) {
            circled |= canvas.getDrawnCircle(i).centerX == x && canvas.getDrawnCircle(i).centerY == y;
        }
        assertTrue(circled);
    }

    @Test
    public void hourAndMinuteDialogHandsBackTheWheelsChoice() {
        SelectHourAndSecondDialog dialog = new SelectHourAndSecondDialog(activity);
        // Opens the picker at 8:30, and the callback records hour and minute joined by a colon.
        dialog.showAlertInfo(8, 30, (hour, minute) -> picked = hour + ":" + minute);
        ((WheelView) dialog.findViewById(R.id.hour)).setCurrentItem(9);
        assertEquals(0, ((WheelView) dialog.findViewById(R.id.second)).getCurrentItem());
        ((WheelView) dialog.findViewById(R.id.second)).setCurrentItem(45);
        dialog.findViewById(R.id.btnConfirm).performClick();
        // The wheel indices come back as the hour and minute values, and confirming closes the
        // dialog.
        assertEquals("9:45", picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void photoDialogHandsBackTheSourceAndProgressDialogShowsItsCount() {
        SelectPhotoDialog dialog = new SelectPhotoDialog(activity);
        dialog.showSelect(new SelectPhotoDialog.SelectPhotoInterface() {
            public void photo() {
                picked = "photo";
            }

            public void camera() {
                picked = "camera";
            }
        });
        dialog.findViewById(R.id.btnCamera).performClick();
        assertEquals("camera", picked);
        assertFalse(dialog.isShowing());

        CircleProgressDialog progress = new CircleProgressDialog(activity);
        progress.show();
        // Progress 40 with 2 of 5 must be drawn as "40%" first and "2/5" second. The view is laid
        // out by hand to give it a size for drawing.
        progress.setProgress(40, 2, 5);
        View circle = progress.findViewById(R.id.circleProgress);
        circle.layout(0, 0, 200, 200);
        ShadowCanvas canvas = draw(circle);
        assertEquals("40%", canvas.getDrawnTextEvent(0).text);
        assertEquals("2/5", canvas.getDrawnTextEvent(1).text);
    }

    @Test
    public void downloadReceiverRelaysProgressAndOpensTheFinishedFile() {
        Application app = RuntimeEnvironment.getApplication();
        // The percent extra is a string that the receiver is expected to log with a trailing "%"
        // under the LogUtils tag.
        app.sendBroadcast(new Intent(DownLoadTypeAction.DOWNLOADFILESIZEACTION)
                .putExtra(DownLoadTypeAction.DOWNLOADFILESIZEPERCENT, "42.50"));
        // The finished-download broadcast is expected to toast and start a view intent whose type,
        // text/plain, matches the .txt path.
        app.sendBroadcast(new Intent(DownLoadTypeAction.DOWNLOADTYPEACTION)
                .putExtra(DownLoadTypeAction.FILEPATHACTION, app.getFilesDir() + "/notice.txt"));
        // Idling 100 ms lets the receivers run on the main looper.
        idle(100);
        assertTrue(ShadowLog.getLogsForTag("LogUtils").stream().anyMatch(l -> l.msg.equals("42.50%")));
        assertEquals("下载完成！", ShadowToast.getTextOfLatestToast());
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
    }

    @Test
    public void tadaTiltsTheViewAndSetsItUprightAgain() {
        View view = new View(activity);
        ObjectAnimator tada = AnimUtils.tada(view, 10f);
        // At 250 ms the view is tilted by the full 10 degrees given, and at 500 ms it is upright
        // again.
        tada.setCurrentPlayTime(250);
        assertEquals(10f, view.getRotation(), 0.01);
        tada.setCurrentPlayTime(500);
        assertEquals(0f, view.getRotation(), 0.01);
    }
}
