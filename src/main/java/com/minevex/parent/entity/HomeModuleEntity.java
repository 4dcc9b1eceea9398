/*
 * A home-screen module that is both parsed from data and stored as an OrmLite table.
 * DatabaseManager creates that table. Display fields can be changed through setters. ids, isLink
 * and linkUrl are read-only. userId and nurseryId can only be set, so code here never reads them
 * back.
 */
package com.minevex.parent.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 首页模块, also stored per user and nursery; isDelete 0 shown, -1 not chosen.
 */
@DatabaseTable
public class HomeModuleEntity extends BaseEntity {

    /**
     * Local row key that OrmLite fills on insert; it has no accessor and is separate from ids.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Identifier from the data, with no setter.
     */
    @DatabaseField
    private String ids;
    @DatabaseField
    private String moduleName;
    @DatabaseField
    private String moduleIcon;
    @DatabaseField
    private String moduleColor;
    /**
     * Integer code naming the module, settable for locally built entries.
     */
    @DatabaseField
    private int moduleCode;
    /**
     * Sort value, settable so the order can be changed before saving.
     */
    @DatabaseField
    private int moduleSort;
    @DatabaseField
    private String description;
    /**
     * Integer flag read beside linkUrl.
     */
    @DatabaseField
    private int isLink;
    @DatabaseField
    private String linkUrl;
    /**
     * Integer state, settable before saving.
     */
    @DatabaseField
    private int isDelete;
    /**
     * Write-only here: set before storing, and matched by column name in queries rather than
     * through a getter.
     */
    @DatabaseField
    private String userId;
    @DatabaseField
    private String nurseryId;

    public String getIds() {
        return ids;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleIcon() {
        return moduleIcon;
    }

    public void setModuleIcon(String moduleIcon) {
        this.moduleIcon = moduleIcon;
    }

    public String getModuleColor() {
        return moduleColor;
    }

    public void setModuleColor(String moduleColor) {
        this.moduleColor = moduleColor;
    }

    public int getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(int moduleCode) {
        this.moduleCode = moduleCode;
    }

    public int getModuleSort() {
        return moduleSort;
    }

    public void setModuleSort(int moduleSort) {
        this.moduleSort = moduleSort;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIsLink() {
        return isLink;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * No getter exists for userId or nurseryId; these setters are the only way the code fills
     * them.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNurseryId(String nurseryId) {
        this.nurseryId = nurseryId;
    }
}
