package com.minevex.parent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 应缴费用: JsonUtils moves the answer's "parent" beside its "data" list.
 */
public class PayCostDataEntity extends BaseEntity {

    private String parent;
    /**
     * Gson reads the JSON key data into this field. Renaming the field does not change the key.
     */
    @SerializedName("data")
    private List<PayCostEntity> list;

    public String getParent() {
        return parent;
    }

    public List<PayCostEntity> getList() {
        return list;
    }
}
