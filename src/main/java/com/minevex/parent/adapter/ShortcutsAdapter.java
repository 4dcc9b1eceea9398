/*
 * Lists shortcuts, each with an icon, a name and a selection mark. The selected state lives in the
 * entities in listData, not in the views. Tapping a mark flips that entity's flag and redraws the
 * list, and each redraw picks the mark image from the flag again.
 */
package com.minevex.parent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minevex.parent.R;
import com.minevex.parent.entity.ShortcutsEntity;

import net.belrobex.library.adapter.BaseCommAdapter;

public class ShortcutsAdapter extends BaseCommAdapter<ShortcutsEntity> {

    public ShortcutsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_shortcuts_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null item leaves the recycled row as it was, along with its old click listener.
        ShortcutsEntity shortcutsEntity = getItem(position);
        if (shortcutsEntity != null) {
            holder.ivShortcuts.setImageResource(shortcutsEntity.getResId());
            holder.tvName.setText(shortcutsEntity.getName());
            // The mark image is chosen on every bind, so recycled rows always match their entity's
            // flag.
            if (shortcutsEntity.isSelect()) {
                holder.ivSelect.setImageResource(R.mipmap.me_shortcuts_sel);
            } else {
                holder.ivSelect.setImageResource(R.mipmap.me_shortcuts_no);
            }
            // A new listener is set on each bind and captures this call's final position. A tap
            // therefore toggles the item the row now shows: isSelect false becomes true, the list
            // redraws, and getView sets me_shortcuts_sel.
            holder.ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listData.get(position).setSelect(!listData.get(position).isSelect());
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    /**
     * The three view fields are filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.ivShortcuts)
        ImageView ivShortcuts;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.ivSelect)
        ImageView ivSelect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
