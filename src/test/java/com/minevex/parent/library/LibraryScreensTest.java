/*
 * Exercises the library's screen base classes through small subclasses declared here, each
 * supplying only the data that its base asks for in business() or in the loading callbacks. The
 * column editor is driven by item clicks and by drag events built by hand, and the preference
 * string it saves shows the resulting order. The switch-bar, tab and column-tab bases are checked
 * by which page or fragment becomes current. The recycler base is checked by paging through its
 * pull callbacks. After each step the main looper is advanced a second, so posted work has run
 * before anything is asserted.
 */
package com.minevex.parent.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.minevex.parent.activity.school.LeaveActivity;
import com.minevex.parent.app.Setting;

import net.belrobex.library.R;
import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.activity.BaseRecyclerViewActivity;
import net.belrobex.library.activity.BaseSwitchBarActivity;
import net.belrobex.library.activity.BaseTableActivity;
import net.belrobex.library.activity.ColumnActivity;
import net.belrobex.library.adapter.BaseCommonRecyclerAdapter;
import net.belrobex.library.entitys.TableEntity;
import net.belrobex.library.fragments.BaseColumnFragment;
import net.belrobex.library.fragments.BaseTableFragment;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.column.DragDropListView;
import net.belrobex.library.widget.column.TabItemEentity;
import net.belrobex.pullrefresh.PullToRefreshBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The base library's screens and bases, each with a small caller of its own. */
@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * DragEvent has no public constructor, so one is built by reflection and its action, position
     * and local-state fields are set directly. The position is the tile's centre: a tile at left 0
     * and width 100 gives x 50. DRAG_TILE is passed as the local state the grid receives with the
     * drag.
     */
    private static void drag(DragDropListView grid, int action, View tile) {
        DragEvent event = ReflectionHelpers.callConstructor(DragEvent.class);
        ReflectionHelpers.setField(event, "mAction", action);
        ReflectionHelpers.setField(event, "mX", tile.getLeft() + tile.getWidth() / 2f);
        ReflectionHelpers.setField(event, "mY", tile.getTop() + tile.getHeight() / 2f);
        ReflectionHelpers.setField(event, "mLocalState", DragDropListView.DRAG_TILE);
        grid.onDragEvent(event);
        idle();
    }

    /**
     * Clicks grid children first to last, both inclusive, and passes the child index as both
     * position and id, so it assumes that child i shows item i.
     */
    private static void pick(GridView all, int first, int last) {
        for (int i = first; i <= last; i++) {
            all.performItemClick(all.getChildAt(i), i, i);
            idle();
        }
    }

    @Test
    public void columnsArePickedReorderedDroppedAndSaved() {
        // visible() attaches the window, so the views get laid out and the selected tiles have
        // real positions for the drag coordinates.
        ColumnActivity activity = Robolectric.buildActivity(ColumnActivity.class).setup().visible().get();
        GridView all = activity.findViewById(R.id.allColumn);
        DragDropListView selected = activity.findViewById(R.id.dragDropView);
        // The right title button is pressed here before picking and once more after the edits; the
        // preference is read only after that second press.
        activity.findViewById(R.id.tvRight).performClick();
        // Adds the columns at grid positions 1 to 3 to the selected list.
        pick(all, 1, 3);
        // Starts a drag on the third selected tile, moves it over the first tile and ends it
        // there, which moves the third tile to the front.
        drag(selected, DragEvent.ACTION_DRAG_STARTED, selected.getChildAt(2));
        drag(selected, DragEvent.ACTION_DRAG_LOCATION, selected.getChildAt(0));
        drag(selected, DragEvent.ACTION_DRAG_ENDED, selected.getChildAt(0));
        // While editing, clicking a selected tile drops it; here that is the tile now in third
        // place.
        selected.getChildAt(2).performClick();
        idle();
        activity.findViewById(R.id.tvRight).performClick();
        idle();
        // The saved value is the selected titles in their new order, joined by commas, after the
        // reorder and the drop.
        assertEquals("请假,课程表", PreferencesUtils.getStringValues(activity, Setting.SELECT_COLUMNS));

        // Once saved, clicking a selected tile opens its screen; the first column is expected to
        // open LeaveActivity.
        selected.getChildAt(0).performClick();
        assertEquals(LeaveActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Three titled pages with blank fragments, starting at index 0.
     */
    public static class SwitchBar extends BaseSwitchBarActivity {
        @Override
        public void business() {
            super.business();
            setData(Arrays.asList(new TableEntity("一", new Fragment()), new TableEntity("二", new Fragment()),
                    new TableEntity("三", new Fragment())), 0);
        }
    }

    @Test
    public void switchBarStepsThroughItsPages() {
        SwitchBar activity = Robolectric.buildActivity(SwitchBar.class).setup().get();
        TextView left = activity.findViewById(R.id.btnLeft);
        // Three right presses on three pages end at index 2, so the right button is not expected
        // to wrap. The title then shows the current page and the left button shows the previous
        // one.
        activity.findViewById(R.id.btnRight).performClick();
        activity.findViewById(R.id.btnRight).performClick();
        activity.findViewById(R.id.btnRight).performClick();
        idle();
        assertEquals("三", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("二", left.getText().toString());
        assertEquals(2, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /**
     * A new mutable list is built for every caller, so no two screens share one list.
     */
    private static ArrayList<TableEntity> pages() {
        return new ArrayList<>(Arrays.asList(new TableEntity("A", new Fragment()), new TableEntity("B", new Fragment())));
    }

    /**
     * The first child of tabBar holds the tab views. Clicking the second tab must move the pager
     * to index 1 and mark that tab as selected. This works with either an activity decor view or a
     * fragment view as root.
     */
    private static void assertTabSwitchesPage(View root) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) root.findViewById(R.id.tabBar)).getChildAt(0);
        strip.getChildAt(1).performClick();
        idle();
        assertEquals(1, ((android.support.v4.view.ViewPager) root.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(strip.getChildAt(1).isSelected());
    }

    public static class Table extends BaseTableActivity {
        @Override
        public void business() {
            setData(pages());
        }
    }

    /**
     * A bare activity that reuses the recycler layout only to host framework fragments; its setup
     * methods do nothing.
     */
    public static class Host extends BaseActivity {
        @Override
        public int getLayoutResID() {
            return R.layout.activity_base_recycler;
        }

        @Override
        public void initView() {
        }

        @Override
        public void business() {
        }
    }

    public static class TableFragment extends BaseTableFragment {
        @Override
        public void business() {
            setData(pages());
        }
    }

    public static class ColumnFragment extends BaseColumnFragment {
        final Fragment first = new Fragment();
        final Fragment second = new Fragment();

        @Override
        public void business() {
            setData(new ArrayList<>(Arrays.asList(new TabItemEentity("A", first), new TabItemEentity("B", second))));
        }
    }

    /**
     * commitNow attaches the fragment into the activity's content frame synchronously, and the
     * idle afterwards lets its posted work run before the caller inspects it.
     */
    private static Host host(android.app.Fragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return host;
    }

    @Test
    public void tabsSwitchPagesInTableActivityAndFragment() {
        assertTabSwitchesPage(Robolectric.buildActivity(Table.class).setup().get().getWindow().getDecorView());
        TableFragment fragment = new TableFragment();
        host(fragment);
        assertTabSwitchesPage(fragment.getView());
    }

    @Test
    public void columnFragmentShowsThePickedColumn() {
        // The first column's fragment is expected to be added at start. Clicking the second tab
        // must add the second fragment and hide the first one, not remove it.
        ColumnFragment fragment = new ColumnFragment();
        host(fragment);
        assertTrue(fragment.first.isAdded());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) fragment.getView().findViewById(R.id.columnView)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        idle();
        assertTrue(fragment.second.isAdded());
        assertTrue(fragment.first.isHidden());
        assertFalse(fragment.second.isHidden());
    }

    /**
     * Each row is a bare TextView that shows the title of the entity at its position.
     */
    static class Rows extends BaseCommonRecyclerAdapter<RecyclerView.ViewHolder, TableEntity> {
        Rows(android.content.Context context) {
            super(context);
        }

        @Override
        public void bindData(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(getItem(position).getTitle());
        }

        @Override
        public RecyclerView.ViewHolder createView(ViewGroup parent, int position) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }
    }

    /**
     * Each loadingData call appends one row titled with the current page, allows a further page
     * only while page is below 2, then advances page and stops the refresh indicator.
     */
    public static class Paged extends BaseRecyclerViewActivity<TableEntity> {
        @Override
        public LinearLayoutManager getLayoutManager() {
            return new LinearLayoutManager(this);
        }

        @Override
        public BaseCommonRecyclerAdapter getAdapter() {
            return new Rows(this);
        }

        @Override
        public void loadingData() {
            baseCommonRecyclerAdapter.addObject(new TableEntity("page " + page, null));
            setNextPage(page < 2);
            page++;
            stopRefreshView();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void recyclerActivityLoadsPageByPage() {
        // The test expects setup to load "page 1" and advance to page 2. The first pull-up then
        // loads "page 2" and turns further pages off. The second pull-up loads nothing and shows
        // the "没有更多内容" toast instead, which leaves two rows.
        Paged activity = Robolectric.buildActivity(Paged.class).setup().get();
        // The listener is read from the pull view's "onRefreshListener" field by reflection, so
        // its callbacks can be invoked directly without gestures.
        PullToRefreshBase.OnRefreshListener2<RecyclerView> pull =
                ReflectionHelpers.getField(activity.recyclerView, "onRefreshListener");
        pull.onPullUpToRefresh(activity.recyclerView);
        pull.onPullUpToRefresh(activity.recyclerView);
        idle();
        assertEquals("没有更多内容", ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.baseCommonRecyclerAdapter.getItemCount());
        assertEquals(View.GONE, activity.loadView.getVisibility());

        // A pull-down restarts the paging: only the freshly loaded "page 1" row remains.
        pull.onPullDownToRefresh(activity.recyclerView);
        assertEquals(1, activity.baseCommonRecyclerAdapter.getItemCount());
        assertEquals("page 1", ((TableEntity) activity.baseCommonRecyclerAdapter.getItem(0)).getTitle());
    }

    public static class OnePage extends BaseSwitchBarActivity {
        @Override
        public void business() {
            super.business();
            setData(Arrays.asList(new TableEntity("一", new Fragment())), 0);
        }
    }

    @Test
    public void switchBarShowsASinglePage() {
        OnePage activity = Robolectric.buildActivity(OnePage.class).setup().get();
        assertEquals("一", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // With a single page there is no next one, so the right button shows no title.
        assertEquals("", ((TextView) activity.findViewById(R.id.btnRight)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h120dp")
    public void columnsAreAddedAndDroppedWhileTheSelectedListIsScrolled() {
        ColumnActivity activity = Robolectric.buildActivity(ColumnActivity.class).setup().visible().get();
        GridView all = activity.findViewById(R.id.allColumn);
        DragDropListView selected = activity.findViewById(R.id.dragDropView);
        activity.findViewById(R.id.tvRight).performClick();
        // Columns 1 to 7 are picked, and the scroll is asserted before column 8 is added while the
        // list is scrolled.
        pick(all, 1, 7);
        selected.setSelection(6);
        idle();
        assertTrue(selected.getFirstVisiblePosition() > 0);
        pick(all, 8, 8);
        // getChildAt counts from the first visible row, so the last visible row's index is the
        // last visible position minus the first. Clicking that tile drops it.
        selected.getChildAt(selected.getLastVisiblePosition() - selected.getFirstVisiblePosition()).performClick();
        idle();
        activity.findViewById(R.id.tvRight).performClick();
        // Eight columns are picked and one is dropped, leaving the seven titles in their saved
        // order.
        assertEquals("课程表,每周食谱,请假,园所通知,缴费,活动通知,医务",
                PreferencesUtils.getStringValues(activity, Setting.SELECT_COLUMNS));
    }

    /**
     * Calls setData twice; the test expects the second list to replace the first, so the second
     * list's fragments are the only tabs.
     */
    public static class TwoLists extends ColumnFragment {
        final Fragment third = new Fragment();
        final Fragment fourth = new Fragment();

        @Override
        public void business() {
            super.business();
            setData(new ArrayList<>(Arrays.asList(new TabItemEentity("C", third), new TabItemEentity("D", fourth))));
        }
    }

    @Test
    public void columnFragmentGivenNewTabsSwitchesAmongThem() {
        TwoLists fragment = new TwoLists();
        host(fragment);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) fragment.getView().findViewById(R.id.columnView)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        tabs.getChildAt(1).performClick();
        idle();
        assertTrue(fragment.fourth.isAdded());
        // The first list's second fragment must never be added once the first list has been
        // replaced.
        assertFalse(fragment.second.isAdded());
    }
}
