/*
 * Carries one dish: a numeric meal type plus name, image and description strings, read and written
 * through plain accessors.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

public class RecipeEntity extends BaseEntity {
    /**
     * Meal code; RecipeType.getName maps 1 to 5 to a label and returns an empty string for other
     * values, including the unset 0.
     */
    private int type;
    private String dishName;
    private String dishImg;
    private String description;

    public void setType(int type) {
        this.type = type;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public void setDishImg(String dishImg) {
        this.dishImg = dishImg;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public String getDishName() {
        return dishName;
    }

    public String getDishImg() {
        return dishImg;
    }

    public String getDescription() {
        return description;
    }
}
