/*
 * A horizontally scrolling strip of TabItemView tabs held in one LinearLayout and rebuilt from
 * data by initTabs. It tracks at most one checked tab by index. A click checks the tab, scrolls it
 * toward the center, then reports it to the listener; setDefaultCheckedPos does the same without
 * the report. Text size from setTabTextSize applies to current tabs and to tabs built later.
 */
package net.belrobex.library.widget.column;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 可横向滚动的栏目标签栏, 每个标签是一个 TabItemView
 */
public class TabIndicatorView extends HorizontalScrollView {
    private final LinearLayout tabLayout;
    private int tabTextSize;    //px, 0 为默认大小
    /**
     * -1 means none is checked; it is reset on every rebuild so no old index points into the new
     * children.
     */
    private int checkedPos = -1;
    private OnTabItemCheckListener listener;

    public interface OnTabItemCheckListener {
        void onTabItemCheck(TabItemView itemTabView, int position);
    }

    public TabIndicatorView(Context context) {
        this(context, null);
    }

    public TabIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // When the tabs are narrower than the view, the strip stretches to full width and their
        // weight of 1 shares the spare space.
        setFillViewport(true);
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSize(int size) {
        tabTextSize = size;
        // Every child is cast to TabItemView, since the layout holds only tabs added by initTabs.
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            ((TabItemView) tabLayout.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /**
     * 按数据重建标签, 点击标签时选中并回调
     */
    public void initTabs(List<TabItemEentity> list, OnTabItemCheckListener listener) {
        // After a rebuild no tab is checked until setDefaultCheckedPos is called.
        this.listener = listener;
        tabLayout.removeAllViews();
        checkedPos = -1;
        for (int i = 0; i < list.size(); i++) {
            final TabItemView tab = new TabItemView(getContext());
            tab.setText(list.get(i).getTitle());
            // A size of 0 or less keeps the TextView's default size.
            if (tabTextSize > 0) {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab is checked before the callback, so the listener already sees the new
                    // state.
                    setDefaultCheckedPos(position);
                    if (TabIndicatorView.this.listener != null) {
                        TabIndicatorView.this.listener.onTabItemCheck(tab, position);
                    }
                }
            });
            tabLayout.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * 选中标签(不回调)并滚动到它居中的位置
     */
    public void setDefaultCheckedPos(int position) {
        // Out-of-range positions are ignored, including every position while there are no tabs.
        if (position < 0 || position >= tabLayout.getChildCount()) {
            return;
        }
        if (checkedPos >= 0) {
            ((TabItemView) tabLayout.getChildAt(checkedPos)).setChecked(false);
        }
        checkedPos = position;
        View tab = tabLayout.getChildAt(position);
        ((TabItemView) tab).setChecked(true);
        // Puts the tab's center at the viewport's center; e.g. a tab at left 500 with width 100 in
        // a 400-wide view scrolls to 500 − 150 = 350.
        smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }
}
