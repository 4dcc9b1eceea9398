/*
 * Holds a user profile: mobile, nursery id, identity and sex codes, age and head image, the
 * nowStudent and nowStudentBirthday strings, and a list of StudentEntity records. Each accessor
 * reads or assigns its field directly, so getStudent returns the same list object that was passed
 * to setStudent.
 */
package com.minevex.parent.entity;

import java.util.List;

import net.belrobex.library.entitys.BaseEntity;

public class UserInfoEntity extends BaseEntity {


    private String mobile;
    private String now;
    private String nurseryId;
    /**
     * identity and sex are int codes that default to 0 until set and are stored without a range
     * check.
     */
    private int identity;
    private int sex;
    /**
     * age is held as a string, so any arithmetic on it needs parsing first.
     */
    private String age;
    private String nowStudent;
    private String nowStudentBirthday;
    private String headImg;
    /**
     * Null until setStudent is called, so iterating it first needs a null check.
     */
    private List<StudentEntity> student;

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public String getNowStudentBirthday() {
        return nowStudentBirthday;
    }

    public void setNowStudentBirthday(String nowStudentBirthday) {
        this.nowStudentBirthday = nowStudentBirthday;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNowStudent(String nowStudent) {
        this.nowStudent = nowStudent;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }


    public void setStudent(List<StudentEntity> student) {
        this.student = student;
    }

    public String getAge() {
        return age;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getIdentity() {
        return identity;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNowStudent() {
        return nowStudent;
    }

    public int getSex() {
        return sex;
    }


    public List<StudentEntity> getStudent() {
        return student;
    }

    public String getNurseryId() {
        return nurseryId;
    }

    public void setNurseryId(String nurseryId) {
        this.nurseryId = nurseryId;
    }
}
