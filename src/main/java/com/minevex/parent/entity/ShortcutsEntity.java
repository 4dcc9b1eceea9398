/*
 * Describes one shortcut entry: two int ids, a display name, a selected flag and a Class object.
 * The fields are public, and the accessors wrap the same fields, so writes through either path are
 * seen by both.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

public class ShortcutsEntity extends BaseEntity {
    public int resId;
    public int shortResId;
    public String name;
    public boolean select;
    public Class className;

    /**
     * Leaves every field at its default: both ids 0, name and className null, select false.
     */
    public ShortcutsEntity() {

    }

    /**
     * The isSelect argument is stored in the select field, and every argument is kept as given
     * with no checks.
     */
    public ShortcutsEntity(int resId, int shortResId, String name, boolean isSelect, Class className) {
        this.resId = resId;
        this.shortResId = shortResId;
        this.name = name;
        this.select = isSelect;
        this.className = className;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getShortResId() {
        return shortResId;
    }

    public void setShortResId(int shortResId) {
        this.shortResId = shortResId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public Class getClassName() {
        return className;
    }

    public void setClassName(Class className) {
        this.className = className;
    }

}
