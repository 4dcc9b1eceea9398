/*
 * A grid adapter that loads one image per cell. It can overlay the total number of images on the
 * last cell when the grid shows fewer than that total.
 */
package com.minevex.parent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minevex.parent.R;

import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.entitys.ImageEntity;
import net.belrobex.library.glide.GlideUtils;

/**
 * 图片宫格: 每格一张 ImageEntity 图; setNumber 给出总张数, 多于格数时最后一格写出总数
 */
public class PhotoAdapter extends BaseCommAdapter<ImageEntity> {
    /**
     * Total image count, 0 until setNumber is called; with 0 the label never shows.
     */
    private int number;

    public PhotoAdapter(Context context) {
        super(context);
    }

    public void setNumber(int number) {
        this.number = number;
        // Redraws the visible cells so the last one picks up the new total.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_photo_item, parent, false);
        }
        ImageView ivPhoto = (ImageView) convertView.findViewById(R.id.ivPhoto);
        TextView tvNumber = (TextView) convertView.findViewById(R.id.tvNumber);
        ImageEntity imageEntity = getItem(position);
        GlideUtils.getInstance().loadImg(mContext, imageEntity.getImgUrl(), ivPhoto, R.mipmap.dynamic_noimg);
        // The label shows only on the last cell, and only when the total exceeds the cell count.
        // For example, 9 cells with number 12 show 共12张 on cell 9, while number 9 hides it.
        tvNumber.setVisibility(position == getCount() - 1 && number > getCount() ? View.VISIBLE : View.GONE);
        tvNumber.setText("共" + number + "张");
        return convertView;
    }
}
