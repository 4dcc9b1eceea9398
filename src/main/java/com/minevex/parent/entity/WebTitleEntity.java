package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 网页标题栏 (setNavigation): whether the title bar shows, and its title
 */
public class WebTitleEntity extends BaseEntity {

    /**
     * Decides whether setNavigation shows the title bar above the web page.
     */
    private boolean isShow;
    private String title;

    public boolean isShow() {
        return isShow;
    }

    public String getTitle() {
        return title;
    }
}
