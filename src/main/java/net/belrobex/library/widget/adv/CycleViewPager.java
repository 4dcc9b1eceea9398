/*
 * Wraps the caller's adapter in an inner adapter that adds one page at each end when there is more
 * than one real page. toReal turns every inner position into a real one for the wrapped adapter
 * and the caller's listener. setCurrentItem turns real positions into inner ones by adding 1. The
 * listener set on the superclass in the constructor both translates page events and, once
 * scrolling stops on an added page, jumps without animation to its real page. The caller's adapter
 * is read through mAdapter, so setAdapter must come before any page count matters.
 */
package net.belrobex.library.widget.adv;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 无限循环的 ViewPager: 多于一页时首尾各加一个假页(最后一页、第一页), 滑到假页停下后无动画跳回对应真页。
 * 对外的位置都是真实数据的位置; setCurrentItem(count) 表示滑到首页的假页, 即循环到第一页。
 */
public class CycleViewPager extends ViewPager {
    private PagerAdapter mAdapter;
    private OnPageChangeListener mListener;
    /**
     * When false, both touch methods return false, so the pager ignores finger swipes but can
     * still be moved by setCurrentItem.
     */
    private boolean mScanScroll = true;

    public CycleViewPager(Context context) {
        this(context, null);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers this class's own listener on the superclass, so the overridden
        // setOnPageChangeListener below only stores the caller's listener and the jump back to
        // real pages keeps working.
        super.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mListener != null) {
                    mListener.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mListener != null) {
                    mListener.onPageSelected(toReal(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // With 3 real pages the inner pages are 0 to 4; inner 0 shows real page 2 and
                // inner 4 shows real page 0.
                int count = realCount();
                if (state == SCROLL_STATE_IDLE && count > 1) {
                    int current = CycleViewPager.super.getCurrentItem();
                    if (current == 0) {
                        // Resting on inner 0 moves to inner 3, the real last page, without
                        // animation, so the user sees no jump.
                        CycleViewPager.super.setCurrentItem(count, false);
                    } else if (current == count + 1) {
                        // Resting on inner count+1 moves to inner 1, the real first page.
                        CycleViewPager.super.setCurrentItem(1, false);
                    }
                }
                if (mListener != null) {
                    mListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int realCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    private int toReal(int position) {
        int count = realCount();
        // With 3 real pages, inner 0 gives (0-1+3)%3 = 2, inner 1 gives 0 and inner 4 gives 6%3 =
        // 0; with one page or none, positions pass through unchanged.
        return count > 1 ? (position - 1 + count) % count : position;
    }

    public void setAdapter(PagerAdapter adapter) {
        mAdapter = adapter;
        super.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                int count = realCount();
                // No extra pages are added for a single page, so it cannot be swiped in a loop.
                return count > 1 ? count + 2 : count;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // An added page and its real page may both be built for the same real position, so
                // the wrapped adapter must be able to create more than one view per position.
                return mAdapter.instantiateItem(container, toReal(position));
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                mAdapter.destroyItem(container, toReal(position), object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return mAdapter.isViewFromObject(view, object);
            }
        });
    }

    @Override
    public void setCurrentItem(int item) {
        // Shifts by one past the leading added page when looping, e.g. real 0 becomes inner 1.
        super.setCurrentItem(realCount() > 1 ? item + 1 : item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(realCount() > 1 ? item + 1 : item, smoothScroll);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // The caller's listener receives real positions, as translated in the constructor.
        mListener = listener;
    }

    /**
     * 是否允许手指滑动
     */
    public void setScanScroll(boolean scanScroll) {
        mScanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false when swiping is disabled leaves the touch to child views and the parent.
        return mScanScroll && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mScanScroll && super.onTouchEvent(event);
    }
}
