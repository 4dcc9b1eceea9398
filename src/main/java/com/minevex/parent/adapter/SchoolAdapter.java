/*
 * Fills a list of schools, giving each row the school's name and one of its two icons. One pay
 * flag, shared by every row, picks the icon: when it is true, the default, the row shows the
 * entity's selected image, and when false it shows the normal one. Rows reuse recycled views, and
 * each keeps its ViewHolder in the view tag so lookups happen once per view.
 */
package com.minevex.parent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minevex.parent.R;
import com.minevex.parent.entity.SchoolEntity;

import net.belrobex.library.adapter.BaseCommAdapter;

public class SchoolAdapter extends BaseCommAdapter<SchoolEntity> {

    private boolean isPay = true;

    public boolean isPay() {
        return isPay;
    }

    /**
     * getView reads the flag for every row, so after a change the whole list is redrawn to switch
     * all icons together.
     */
    public void setPay(boolean pay) {
        isPay = pay;
        notifyDataSetChanged();
    }

    public SchoolAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; otherwise the holder saved in
        // its tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_school_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SchoolEntity schoolEntity = getItem(position);
        // For a null item nothing is set, so the row keeps what it showed before.
        if (schoolEntity != null) {
            if (isPay) {
                holder.imgIcon.setImageResource(schoolEntity.getImgSelect());
            } else {
                holder.imgIcon.setImageResource(schoolEntity.getImgNormal());
            }
            // A null or empty name becomes an empty string.
            holder.tvName.setText(TextUtils.isEmpty(schoolEntity.getName()) ? "" : schoolEntity.getName());
        }
        return convertView;
    }

    /**
     * ButterKnife.bind fills both fields from the row view when the holder is built.
     */
    static class ViewHolder {
        @Bind(R.id.imgIcon)
        ImageView imgIcon;
        @Bind(R.id.tvName)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
