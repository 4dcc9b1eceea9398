package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 最新版本: versionNum is compared with the app version code; isForce 1 forces the update.
 */
public class VersionEntity extends BaseEntity {

    /**
     * Kept as an int so it can be compared directly with the app's version code.
     */
    private int versionNum;
    private String versionMsg;
    /**
     * Where the newer package is fetched, shown with versionMsg.
     */
    private String versionUrl;
    private int isForce;

    public int getVersionNum() {
        return versionNum;
    }

    public String getVersionMsg() {
        return versionMsg;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public int getIsForce() {
        return isForce;
    }
}
