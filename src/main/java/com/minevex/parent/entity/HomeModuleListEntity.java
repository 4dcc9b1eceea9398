/*
 * Wraps a list of the HomeModuleEntity rows that HomeModuleHelper stores; the list is kept by
 * reference as given and is null until set.
 */
package com.minevex.parent.entity;

import java.util.List;

import net.belrobex.library.entitys.BaseEntity;

public class HomeModuleListEntity extends BaseEntity {

    /**
     * 首页模块列表
     */

    private List<HomeModuleEntity> modules;

    public List<HomeModuleEntity> getModules() {
        return modules;
    }

    public void setModules(List<HomeModuleEntity> modules) {
        this.modules = modules;
    }
}
