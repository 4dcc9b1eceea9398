/*
 * Holds one examination record as a plain bean on BaseEntity: examinationTime, ids, height and
 * weight with a comment string for each, sex, and a nested StandardEntity. All are reached through
 * getters and setters, with no checks.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

public class MedicalEntity extends BaseEntity {

    private String examinationTime;
    /**
     * height, weight and sex are ints, so they read 0 when never set and cannot hold a fractional
     * part.
     */
    private int height;
    private String heightComment;
    private String ids;
    /**
     * The StandardEntity is stored by reference and is null until setStandard is called.
     */
    private StandardEntity standard;
    private int weight;
    private String weightComment;
    private int sex;

    public void setExaminationTime(String examinationTime) {
        this.examinationTime = examinationTime;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHeightComment(String heightComment) {
        this.heightComment = heightComment;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setStandard(StandardEntity standard) {
        this.standard = standard;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setWeightComment(String weightComment) {
        this.weightComment = weightComment;
    }

    public String getExaminationTime() {
        return examinationTime;
    }

    public int getHeight() {
        return height;
    }

    public String getHeightComment() {
        return heightComment;
    }

    public String getIds() {
        return ids;
    }

    public StandardEntity getStandard() {
        return standard;
    }

    public int getWeight() {
        return weight;
    }

    public String getWeightComment() {
        return weightComment;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
