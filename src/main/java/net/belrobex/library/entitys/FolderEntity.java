/*
 * Plain holder for one image folder: its name, path, cover image and image list, with equality
 * decided by the path alone.
 */
package net.belrobex.library.entitys;

import java.util.List;

/**
 * 描述: 图片文件夹实体
 */
public class FolderEntity {
    public String name; //当前文件夹的名字
    public String path; //当前文件夹的路径
    public ImageEntity cover; //当前文件夹需要要显示的缩略图，默认为最近的一次图片
    public List<ImageEntity> images; //当前文件夹下所有图片的集合

    /**
     * Two folders are equal when their paths match ignoring case, e.g. "/DCIM" and "/dcim"; a
     * non-folder argument is logged and falls back to identity.
     */
    @Override
    public boolean equals(Object obj) {
        try {
            FolderEntity other = (FolderEntity) obj;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(obj);
    }
}
