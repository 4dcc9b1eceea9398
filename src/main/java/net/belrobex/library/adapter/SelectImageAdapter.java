/*
 * Binds each ImageEntity's local file path to a recycled ImageView in a GridView, loading it with
 * Glide and dimming it when selected.
 */
package net.belrobex.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

import net.belrobex.library.entitys.ImageEntity;

/**
 * Square thumbnails of local images for the picker grid; a selected image is shown dimmed.
 */
public class SelectImageAdapter extends BaseCommAdapter<ImageEntity> {

    public SelectImageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // New views get a height equal to the grid's column width, which makes each cell square;
        // recycled views keep their height.
        if (imageView == null) {
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ((GridView) parent).getColumnWidth()));
        }
        ImageEntity imageEntity = getItem(position);
        // A Glide load into a recycled view replaces its earlier request, so fast scrolling shows
        // the right image.
        Glide.with(mContext).load(new File(imageEntity.getImgUrl())).centerCrop().into(imageView);
        // 选中加半透明遮罩，未选中时颜色0不改变图片
        imageView.setColorFilter(imageEntity.isSelect() ? 0x88000000 : 0);
        return imageView;
    }
}
