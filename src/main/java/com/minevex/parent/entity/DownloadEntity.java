/*
 * Holds one file address to download or play, exposed read-only.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 网页下载或播放的文件地址
 */
public class DownloadEntity extends BaseEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
