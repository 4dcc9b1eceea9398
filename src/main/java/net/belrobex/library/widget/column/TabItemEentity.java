/*
 * Holds a tab's title, which TabIndicatorView.initTabs reads, and a Fragment for that tab's
 * content; both are set only by the constructor.
 */
package net.belrobex.library.widget.column;

import android.support.v4.app.Fragment;

/**
 * 栏目标签: 标题与对应页面
 */
public class TabItemEentity {
    private String title;
    private Fragment contentFragment;

    public TabItemEentity(String title, Fragment contentFragment) {
        this.title = title;
        this.contentFragment = contentFragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getContentFragment() {
        return contentFragment;
    }
}
