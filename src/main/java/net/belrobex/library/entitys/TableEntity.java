/*
 * Describes one tab: a title, the fragment shown as its page, a counter and whether the title is
 * displayed.
 */
package net.belrobex.library.entitys;

import android.support.v4.app.Fragment;

/**
 * 描述: 滑动标签业务
 */
public class TableEntity extends BaseEntity {
    private Fragment contentFragment;   //fragment页面
    private String title;   //标题
    private int num;    //底部计数器
    /**
     * Starts true, so tabs built by either constructor show their title until setShowTitle(false)
     * is called.
     */
    private boolean isShowTitle = true;    //是否显示标题

    public TableEntity() {

    }

    /**
     * Sets only the title and the page; num stays 0.
     */
    public TableEntity(String title, Fragment contentFragment) {
        this.title = title;
        this.contentFragment = contentFragment;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Fragment getContentFragment() {
        return contentFragment;
    }

    public void setContentFragment(Fragment contentFragment) {
        this.contentFragment = contentFragment;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
