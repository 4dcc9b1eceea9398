/*
 * Plain bean on BaseEntity holding an isCloud int flag and five strings for name, icon, url,
 * invite code and banner, each read and written through its own getter and setter.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

public class CloudEntity extends BaseEntity {

    /**
     * isCloud is an int, not a boolean, and reads 0 when never set; the string fields read null in
     * the same case, so callers check them before use.
     */
    private int isCloud;
    private String cloudName;
    private String cloudIcon;
    private String cloudUrl;
    private String inviteCode;
    private String cloudBanner;

    public int getIsCloud() {
        return isCloud;
    }

    public void setIsCloud(int isCloud) {
        this.isCloud = isCloud;
    }

    public String getCloudName() {
        return cloudName;
    }

    public void setCloudName(String cloudName) {
        this.cloudName = cloudName;
    }

    public String getCloudIcon() {
        return cloudIcon;
    }

    public void setCloudIcon(String cloudIcon) {
        this.cloudIcon = cloudIcon;
    }

    public String getCloudUrl() {
        return cloudUrl;
    }

    public void setCloudUrl(String cloudUrl) {
        this.cloudUrl = cloudUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getCloudBanner() {
        return cloudBanner;
    }

    public void setCloudBanner(String cloudBanner) {
        this.cloudBanner = cloudBanner;
    }
}
