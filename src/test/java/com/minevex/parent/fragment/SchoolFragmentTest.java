/*
 * Tests the school tab: the advert banner, editing the module grid, and the badge and news shown
 * for class notices. @Before signs in, saves the backend's activities and notices, replaces them
 * with a fixed set and empties the stored modules. It then opens the main screen and waits for the
 * grid, and @After writes the saved data back. Helpers lay out a grid cell on demand, find a
 * module's position by name, and drain started intents until one for the wanted screen appears.
 */
package com.minevex.parent.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.activity.MainActivity;
import com.minevex.parent.activity.WebDetailsActivity;
import com.minevex.parent.activity.school.HomeModuleAllActivity;
import com.minevex.parent.activity.school.SchoolNoticeActivity;
import com.minevex.parent.adapter.HomeModuleAdapter;
import com.minevex.parent.adapter.HomeModuleAllAdapter;
import com.minevex.parent.db.HomeModuleHelper;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SchoolFragmentTest {
    private Application app;
    private MainActivity main;
    private RecyclerView grid;
    private HomeModuleAdapter modules;

    private BackendServer server;
    private final Map<String, String> seeded = new HashMap<>();

    @Before
    public void openTheSchoolTab() throws Exception {
        app = TestBackend.signIn();
        server = TestBackend.start();
        // this class's own class notices (two of c1 unconfirmed by s1) and agent news, the seeded ones back after it
        for (String name : new String[]{"activities", "notices"}) seeded.put(name, server.data(name));
        // t1 and t4 belong to c1 and are confirmed by nobody. t2 is in c1 but confirmed by s1, and
        // t3 is in another class.
        server.setData("activities", "[{'ids': 't1', 'classId': 'c1', 'confirmed': []}, {'ids': 't2', 'classId': 'c1', 'confirmed': ['s1']},"
                + " {'ids': 't3', 'classId': 'c2', 'confirmed': []}, {'ids': 't4', 'classId': 'c1', 'confirmed': []}]");
        // n2, second in the list, is the news the notice screen is asserted to show.
        server.setData("notices", "[{'ids': 'n1', 'title': '上周的新闻', 'confirmed': []}, {'ids': 'n2', 'title': '本周的新闻', 'confirmed': []}]");
        // the grid then fills only from this screen's own module answer
        HomeModuleHelper.getInstance(app).deleteAllModule(app);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = main.findViewById(R.id.homeModule);
        // Both a non-null adapter and at least one item are awaited, because the adapter is set
        // only once the module answer arrives.
        TestBackend.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        modules = (HomeModuleAdapter) grid.getAdapter();
    }

    @After
    public void restoreTheSeed() {
        seeded.forEach(server::setData);
    }

    /** The laid-out cell of the grid at that position. */
    private View cell(int position) {
        // Measures the grid at its current size and lays it out in place, so the scrolled-to cell
        // gets a view holder.
        grid.scrollToPosition(position);
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private int position(String name) {
        for (int i = 0; i < modules.getItemCount(); i++) {
            // Null items are skipped. The result is -1 when no module has that name.
            if (modules.getItem(i) != null && name.equals(modules.getItem(i).getModuleName())) return i;
        }
        return -1;
    }

    private Intent started(Class<?> screen) {
        // Drains intents until the wanted screen, dropping any started before it. An
        // AssertionError is thrown once the queue is empty.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) return next;
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    @Test
    public void theShownAdvertOpensItsLink() throws Exception {
        // The banner view's first child is taken as its ViewPager. Page 1 is set without smooth
        // scrolling.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.bannerView)).getChildAt(0);
        TestBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1);
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();

        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only the page whose left edge equals the scroll offset is the one on screen, so only
            // that page is tapped.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
        assertEquals("http://www.school-portal.example/m/enroll", started(WebDetailsActivity.class).getStringExtra(WebDetailsActivity.WEB_URL));
    }

    @Test
    public void aLongPressEditsTheGridAndTheAllCellBringsADeletedModuleBack() throws Exception {
        // count is taken before editing. The cell at count - 1 is the all cell, and getItem
        // returns null for it after the delete.
        int count = modules.getItemCount();
        cell(0).performLongClick();
        assertTrue(modules.isSelect());
        int notices = position("园所通知");
        cell(notices).findViewById(R.id.ivDelete).performClick();
        assertEquals(-1, position("园所通知"));
        assertNull(modules.getItem(count - 1));

        // in edit mode a tap on the "all" cell only ends it; the next tap opens all modules
        cell(count - 1).performClick();
        assertFalse(modules.isSelect());
        cell(count - 1).performClick();
        HomeModuleAllActivity all = Robolectric.buildActivity(HomeModuleAllActivity.class, started(HomeModuleAllActivity.class)).setup().get();
        GridView choices = all.findViewById(R.id.selectAll);
        HomeModuleAllAdapter allModules = (HomeModuleAllAdapter) choices.getAdapter();
        // Selects the notices module on the all screen by tapping a view built straight from its
        // adapter.
        for (int i = 0; i < allModules.getCount(); i++) {
            if (allModules.getItem(i).getModuleName().equals("园所通知")) allModules.getView(i, null, choices).performClick();
        }
        all.findViewById(R.id.tvRight).performClick();
        // Two idle seconds let the save and finish run. The module is then back, and the grid
        // again holds count items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(all.isFinishing());
        assertTrue(position("园所通知") >= 0);
        assertEquals(count, modules.getItemCount());
    }

    @Test
    public void unconfirmedClassNoticesAndTheLatestNewsShow() throws Exception {
        TextView number = cell(position("班级活动")).findViewById(R.id.tvNumber);
        TestBackend.await(() -> number.getVisibility() == View.VISIBLE);
        // Only t1 and t4 are in c1 and unconfirmed by s1, hence 2.
        assertEquals("2", number.getText().toString());

        cell(position("园所通知")).performClick();
        // The notice screen is built from the intent the cell started. Its agent line is awaited
        // until the news answer makes it visible.
        SchoolNoticeActivity notices = Robolectric.buildActivity(SchoolNoticeActivity.class, started(SchoolNoticeActivity.class)).setup().get();
        View agent = notices.findViewById(R.id.lineAgentInfo);
        TestBackend.await(() -> agent.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, agent.getVisibility());
        assertEquals("本周的新闻", ((TextView) notices.findViewById(R.id.tvAgentInfo)).getText().toString());
    }
}
