package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 广告图; websiteId other than "0" marks a page of the nursery website.
 */
public class BannerEntity extends BaseEntity {

    private String imgUrl;
    private String linkUrl;
    private String title;
    /**
     * This is kept as a string, so compare it with "0" as text, not as a number.
     */
    private String websiteId;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getWebsiteId() {
        return websiteId;
    }
}
