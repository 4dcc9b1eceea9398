/*
 * List adapter that shows each FoundEntity as a name and an icon loaded through GlideUtils,
 * reusing recycled row views.
 */
package com.minevex.parent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.entity.FoundEntity;

import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.glide.GlideUtils;

/**
 * 发现列表: 图标和名称
 */
public class FoundAdapter extends BaseCommAdapter<FoundEntity> {

    public FoundAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is given; the child views are looked up again on
        // every call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_found_item, parent, false);
        }
        ImageView ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
        TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
        FoundEntity foundEntity = getItem(position);
        GlideUtils.getInstance().loadImg(mContext, foundEntity.getIcon(), ivIcon, R.mipmap.dynamic_noimg);
        // A null or empty name is written as an empty string, so a recycled row never keeps the
        // previous item's text.
        tvName.setText(TextUtils.isEmpty(foundEntity.getName()) ? "" : foundEntity.getName());
        return convertView;
    }
}
