/*
 * A ViewPager with 520 week pages whose middle page is the week containing the adapter's creation
 * date. Each page is a WeekView that the inner adapter builds on demand and caches by position in
 * a SparseArray. Date taps on any page reach the outer listener through mOnWeekClickListener. Page
 * selection reports the new page's selected date through onPageChange. The adapter is set before
 * setCurrentItem so there are pages to jump to, and the page listener is added afterwards, so the
 * initial jump fires no onPageChange.
 */
package net.belrobex.library.widget.calender.week;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import org.joda.time.LocalDate;

/**
 * 可左右翻页的周日历: 中间一页是本周, 前后各约五年
 */
public class WeekCalendarView extends ViewPager {
    /**
     * Page count; position 260 is the current week and position p shows the week p − 260 weeks
     * away, so 261 is next week and 0 is 260 weeks back.
     */
    private static final int WEEK_COUNT = 520;
    private final WeekAdapter mWeekAdapter = new WeekAdapter();
    private OnCalendarClickListener mOnCalendarClickListener;
    /**
     * Forwards date taps from every page to the outer listener, read at tap time, so a listener
     * set after the pages exist still receives them.
     */
    private final WeekView.OnWeekClickListener mOnWeekClickListener = new WeekView.OnWeekClickListener() {
        @Override
        public void onClickDate(int year, int month, int day) {
            if (mOnCalendarClickListener != null) {
                mOnCalendarClickListener.onClickDate(year, month, day);
            }
        }
    };

    public WeekCalendarView(Context context) {
        this(context, null);
    }

    public WeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(mWeekAdapter);
        // Jumps to page 260 without animation.
        setCurrentItem(WEEK_COUNT / 2, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The selected page may not be cached yet; building it here gives its default
                // selection and stores it in mViews, where instantiateItem can reuse it.
                WeekView weekView = mWeekAdapter.mViews.get(position);
                if (weekView == null) {
                    weekView = mWeekAdapter.instanceWeekView(position);
                }
                if (mOnCalendarClickListener != null) {
                    mOnCalendarClickListener.onPageChange(weekView.getSelectYear(), weekView.getSelectMonth(),
                            weekView.getSelectDay(), position);
                }
            }
        });
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        mOnCalendarClickListener = listener;
    }

    public WeekAdapter getWeekAdapter() {
        return mWeekAdapter;
    }

    public SparseArray<WeekView> getWeekViews() {
        return mWeekAdapter.mViews;
    }

    public WeekView getCurrentWeekView() {
        // Returns null when the current page's view is not in the cache.
        return mWeekAdapter.mViews.get(getCurrentItem());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度未指定时用 60dp
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // AT_MOST and UNSPECIFIED are both replaced, so wrap_content gets 60dp even when more
            // room is offered; at density 2.0 that is 120px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (60 * getResources().getDisplayMetrics().density), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public class WeekAdapter extends PagerAdapter {
        /**
         * Views by page position; destroyItem removes an entry only if it is still the destroyed
         * instance, so a newer view for the same position stays cached.
         */
        private final SparseArray<WeekView> mViews = new SparseArray<>();
        /**
         * Fixed when the adapter is created; every page date is a whole-week offset from it.
         */
        private final LocalDate mThisWeek = CalendarUtils.getWeekStart(LocalDate.now());

        /**
         * 生成某页的 WeekView 并记下, 该页显示时直接使用
         */
        public WeekView instanceWeekView(int position) {
            // Offset from the middle page, e.g. position 258 gives mThisWeek minus two weeks.
            WeekView weekView = new WeekView(getContext(), mThisWeek.plusWeeks(position - WEEK_COUNT / 2));
            weekView.setOnWeekClickListener(mOnWeekClickListener);
            mViews.put(position, weekView);
            return weekView;
        }

        @Override
        public int getCount() {
            return WEEK_COUNT;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            WeekView weekView = mViews.get(position);
            // A cached view that still has a parent is attached elsewhere, and a view can have
            // only one parent, so a fresh view is built and replaces the cache entry.
            if (weekView == null || weekView.getParent() != null) {
                weekView = instanceWeekView(position);
            }
            container.addView(weekView);
            return weekView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // Identity check, so a replacement created by instantiateItem for this position is not
            // dropped.
            if (mViews.get(position) == object) {
                mViews.remove(position);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
