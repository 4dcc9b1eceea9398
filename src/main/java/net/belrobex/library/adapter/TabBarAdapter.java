/*
 * Adapter for a bottom tab bar list: each tab shows its icon, an optional name and a count badge
 * or dot. The tab at selectPosition uses its selected icon and text color and all others use their
 * normal ones. setSelectPosition moves the highlight and redraws all tabs.
 */
package net.belrobex.library.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.belrobex.library.R;
import net.belrobex.library.entitys.TabBarEntity;

public class TabBarAdapter extends BaseCommAdapter<TabBarEntity> {

    /**
     * Starts at 0, so the first tab is highlighted until setSelectPosition is called.
     */
    private int selectPosition = 0;

    public TabBarAdapter(Context context) {
        super(context);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Views are looked up once per inflated row and kept in the tag for reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.common_tabbar_item, parent,
                    false);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.tvNumber);
            holder.ivHint = (ImageView) convertView.findViewById(R.id.ivHint);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TabBarEntity eMainTab = getItem(position);
        // Both icon and color are set in each branch so recycled rows lose the previous tab's
        // state.
        if (selectPosition == position) {
            holder.icon.setImageResource(eMainTab.getImageSelect());
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.tab_bar_size_select));
        } else {
            holder.icon.setImageResource(eMainTab.getImageNormal());
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.tab_bar_size_normal));
        }
        // Tabs with a null or empty name hide the label entirely.
        if (!TextUtils.isEmpty(eMainTab.getName())) {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(eMainTab.getName());
        } else {
            holder.tvName.setVisibility(View.GONE);
        }
        // A positive count shows either a number badge when isNum is true or a dot hint otherwise;
        // zero or a negative count hides both.
        if (eMainTab.getNumber() > 0) {
            if (eMainTab.isNum()) {
                holder.tvNumber.setVisibility(View.VISIBLE);
                // Counts above 99 show "99+": 150 gives "99+", 5 gives "5".
                holder.tvNumber.setText(String.valueOf(eMainTab.getNumber() > 99 ? "99+"
                        : eMainTab.getNumber()));
                holder.ivHint.setVisibility(View.GONE);
            } else {
                holder.tvNumber.setVisibility(View.GONE);
                holder.ivHint.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvNumber.setVisibility(View.GONE);
            holder.ivHint.setVisibility(View.GONE);
        }
        return convertView;
    }

    private final class ViewHolder {
        private ImageView icon;
        private TextView tvName;
        private TextView tvNumber;
        private ImageView ivHint;
    }
}
