/*
 * My-class data: the class name, its teachers, the counts of boys and girls, and the list of album
 * entries. All of these are read-only.
 */
package com.minevex.parent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 我的班级: JsonUtils gathers className, teachers, boys and girls beside the album list.
 */
public class MeClassDataEntity extends BaseEntity {

    private String className;
    private List<TeacherEntity> teachers;
    /**
     * Whole-number counts, 0 when not supplied.
     */
    private int boys;
    private int girls;
    /**
     * Gson fills this field from the JSON key "listClass" instead of "list".
     */
    @SerializedName("listClass")
    private List<MeClassEntity> list;

    public String getClassName() {
        return className;
    }

    public List<TeacherEntity> getTeachers() {
        return teachers;
    }

    public int getBoys() {
        return boys;
    }

    public int getGirls() {
        return girls;
    }

    public List<MeClassEntity> getList() {
        return list;
    }
}
