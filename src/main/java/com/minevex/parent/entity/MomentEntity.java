/*
 * Holds one moment post as a plain bean on BaseEntity. Its fields are text content, a list of
 * ImageEntity items with a separate imgCount, vedioUrl and vedioCover, plus ids, uids, source,
 * teacherName, userFavoriteCount and gmtCreate. Each field has its own getter and setter.
 */
package com.minevex.parent.entity;

import java.util.List;

import net.belrobex.library.entitys.BaseEntity;
import net.belrobex.library.entitys.ImageEntity;

public class MomentEntity extends BaseEntity {

    private String ids;
    /**
     * gmtCreate is a String, so sorting moments on it orders text unless the caller parses it.
     */
    private String gmtCreate;
    /**
     * imgList is kept by reference and is null until set. It and imgCount are set independently
     * and nothing here keeps them in step, so imgCount may differ from imgList.size().
     */
    private List<ImageEntity> imgList;
    private String uids;
    /**
     * source, userFavoriteCount and imgCount are ints and read 0 until set.
     */
    private int source;
    private int userFavoriteCount;
    private String content;
    private String vedioUrl;
    private int imgCount;
    private String teacherName;
    private String vedioCover;

    public String getVedioCover() {
        return vedioCover;
    }

    public void setVedioCover(String vedioCover) {
        this.vedioCover = vedioCover;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getVedioUrl() {
        return vedioUrl;
    }

    public void setVedioUrl(String vedioUrl) {
        this.vedioUrl = vedioUrl;
    }

    public int getImgCount() {
        return imgCount;
    }

    public void setImgCount(int imgCount) {
        this.imgCount = imgCount;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public List<ImageEntity> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImageEntity> imgList) {
        this.imgList = imgList;
    }

    public String getUids() {
        return uids;
    }

    public void setUids(String uids) {
        this.uids = uids;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getUserFavoriteCount() {
        return userFavoriteCount;
    }

    public void setUserFavoriteCount(int userFavoriteCount) {
        this.userFavoriteCount = userFavoriteCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
