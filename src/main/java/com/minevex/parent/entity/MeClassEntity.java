/*
 * One album entry, adding a title, a praise flag and a praise count to MomentEntity.
 * MeClassAdapter shows count on the praise button and highlights it when isFavorite is 1.
 */
package com.minevex.parent.entity;

/**
 * 班级相册的一条
 */
public class MeClassEntity extends MomentEntity {

    private String title;
    private int isFavorite;//1 已点赞
    private int count;//点赞数

    public String getTitle() {
        return title;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    /**
     * The praise flag and count have setters so they can change after loading; the title cannot.
     */
    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
