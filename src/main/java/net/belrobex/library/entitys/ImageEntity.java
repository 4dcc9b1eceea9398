/*
 * Image record holding an absolute path, name, modification time, selection flag, info text and a
 * count, built through constructors of varying detail and read through getters and setters.
 * Identity rests on imgUrl alone: equals and hashCode both compare it ignoring case, so two
 * instances naming the same path in different letter case count as one in sets and list lookups.
 * Extending BaseEntity, it also carries that class's untyped payload.
 */
package net.belrobex.library.entitys;

import java.util.Locale;

/**
 * 描述: 图片实体类
 */
public class ImageEntity extends BaseEntity {
    public String imgUrl;    //图片保存的绝对路径
    public String name;    //图片的名字
    public long time;        //图片的最后修改时间
    /**
     * Private, unlike the other fields, so it is read and written only through isSelect and
     * setSelect.
     */
    private boolean select;    //缩略图是否选中
    public String info;
    public int totalNum;

    public ImageEntity() {
    }

    public ImageEntity(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public ImageEntity(String imgUrl, String name, long time) {
        this.imgUrl = imgUrl;
        this.name = name;
        this.time = time;
    }

    public ImageEntity(String imgUrl, String name, String info, long time) {
        this.imgUrl = imgUrl;
        this.name = name;
        this.info = info;
        this.time = time;
    }

    /**
     * Compares only imgUrl ignoring case, so "/a/B.jpg" equals "/A/b.JPG" whatever the name or
     * time; a non-image argument is logged and then handled by Object identity.
     */
    @Override
    public boolean equals(Object obj) {
        try {
            ImageEntity other = (ImageEntity) obj;
            return this.imgUrl.equalsIgnoreCase(other.imgUrl);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(obj);
    }

    /**
     * Follows equals: images whose imgUrl matches ignoring case hash alike.
     */
    @Override
    public int hashCode() {
        return imgUrl == null ? 0 : imgUrl.toLowerCase(Locale.ROOT).hashCode();
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return "ImageEntity{" +
                "imgUrl='" + imgUrl + '\'' +
                ", name='" + name + '\'' +
                ", time=" + time +
                ", select=" + select +
                ", info='" + info + '\'' +
                ", totalNum=" + totalNum +
                '}';
    }
}
