/*
 * Wraps a list of medical check entries, read-only.
 */
package com.minevex.parent.entity;

import java.util.List;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 体检列表
 */
public class MedicalListEntity extends BaseEntity {

    private List<MedicalEntity> list;

    public List<MedicalEntity> getList() {
        return list;
    }
}
