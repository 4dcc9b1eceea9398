/*
 * List adapter for the all-modules grid: each row shows an icon, a name and a corner mark chosen
 * by isDelete. A row tap is passed to OnSelectClickListener with the bound position and entity.
 */
package com.minevex.parent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.entity.HomeModuleEntity;

import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.glide.GlideUtils;

/**
 * 全部首页模块宫格: 已选 (isDelete 0) 的角标为已有, 未选的为添加; 点一格交给 OnSelectClickListener
 */
public class HomeModuleAllAdapter extends BaseCommAdapter<HomeModuleEntity> {
    private OnSelectClickListener onSelectClickListener;

    public HomeModuleAllAdapter(Context context) {
        super(context);
    }

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_all_column, parent, false);
        }
        ImageView ivImg = (ImageView) convertView.findViewById(R.id.ivImg);
        ImageView ivEdit = (ImageView) convertView.findViewById(R.id.ivEdit);
        TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
        final HomeModuleEntity homeModuleEntity = getItem(position);
        GlideUtils.getInstance().loadImg(mContext, homeModuleEntity.getModuleIcon(), ivImg, R.mipmap.dynamic_noimg);
        tvName.setText(homeModuleEntity.getModuleName());
        // Set visible on every bind, so a recycled row always shows the mark.
        ivEdit.setVisibility(View.VISIBLE);
        // isDelete 0 shows the have icon; any other value, such as 1, shows the add icon.
        ivEdit.setImageResource(homeModuleEntity.getIsDelete() == 0 ? R.mipmap.program_icon_have : R.mipmap.program_icon_add);
        // The listener is replaced on every bind, so a recycled row reports its current position
        // and entity, not those of the item it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (onSelectClickListener != null) {
                    onSelectClickListener.onSelect(position, homeModuleEntity);
                }
            }
        });
        return convertView;
    }

    public interface OnSelectClickListener {
        void onSelect(int position, HomeModuleEntity homeModuleEntity);
    }
}
