/*
 * Checks the weekly recipe screen. Tapping a day other than today in the week strip loads that
 * day's recipes, and the first recipe opens a details screen whose title depends on which day was
 * tapped. The tap is sent as raw touch events at the middle of the chosen column.
 */
package com.minevex.parent.activity.school;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;

import net.belrobex.library.widget.calender.week.WeekCalendarView;
import net.belrobex.library.widget.calender.week.WeekView;
import net.belrobex.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class RecipeActivityTest {

    @Test
    public void aTappedDayListsItsRecipesAndOneOpensItsDetails() throws Exception {
        TestBackend.signIn();
        RecipeActivity activity = Robolectric.buildActivity(RecipeActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pullListView)).getRefreshableView();
        // a day other than today: Monday, or Tuesday on Mondays (columns start on Sunday)
        int column = LocalDate.now().getDayOfWeek() == DayOfWeek.MONDAY ? 2 : 1;
        WeekView week = ((WeekCalendarView) activity.findViewById(R.id.weekCalendar)).getCurrentWeekView();
        // Columns are a seventh of the width, counted from Sunday at 0, so Monday is column 1. On
        // Mondays column 2, Tuesday, is used so the tap never lands on today. x is that column's
        // middle, and y sits 20 px from the top.
        float x = week.getWidth() * (column + 0.5f) / 7;
        // A down and an up 50 ms apart, stamped with real uptime, make a tap the week view can
        // recognise.
        long down = SystemClock.uptimeMillis();
        week.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 20, 0));
        week.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, 20, 0));
        // Position 0 is the list header, so a count above one means recipes have loaded.
        TestBackend.await(() -> list.getCount() > 1);

        // Position 1 is the first recipe, and its click starts the details screen through an
        // intent that is replayed below.
        list.performItemClick(null, 1, 0);
        RecipeDetailsActivity details = Robolectric.buildActivity(RecipeDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Monday and Tuesday have different seeded breakfasts, so the expected title follows the
        // column tapped.
        assertEquals(column == 1 ? "早餐：小米粥、鸡蛋" : "早餐：牛奶、面包",
                ((TextView) details.findViewById(R.id.tvRecipeTitle)).getText().toString());
    }
}
