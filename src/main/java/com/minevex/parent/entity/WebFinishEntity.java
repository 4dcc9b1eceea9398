/*
 * Carries a single isLastPage flag, false until setLastPage is called.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 网页加载完毕标示
 */
public class WebFinishEntity extends BaseEntity {
    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    private boolean isLastPage;
}
