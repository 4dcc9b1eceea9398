/*
 * Carries one child's record as plain fields: getters read them, and setters write the ids, names
 * and birthday. Ids, names, dates and age are strings and sex is an int; nothing here checks the
 * values or links them to each other.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 一个孩子: from the login arrays or the student list of the user info.
 */
public class StudentEntity extends BaseEntity {

    /**
     * Ids are strings, so compare them with equals, not ==.
     */
    private String studentId;
    private String studentName;
    private String classId;
    private String className;
    private String nurseryId;
    private String userId;
    private String birthday;
    /**
     * age is stored apart from birthday, so setting birthday leaves age unchanged and the two can
     * disagree.
     */
    private String age;
    /**
     * sex is an int code with no range check; if it is never set it reads 0.
     */
    private int sex;
    private String headImg;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getNurseryId() {
        return nurseryId;
    }

    public void setNurseryId(String nurseryId) {
        this.nurseryId = nurseryId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadImg() {
        return headImg;
    }
}
