package com.minevex.parent.entity;

/**
 * 班级相册的一条
 */
public class MeClassEntity extends MomentEntity {

    private String title;

    public String getTitle() {
        return title;
    }
}
