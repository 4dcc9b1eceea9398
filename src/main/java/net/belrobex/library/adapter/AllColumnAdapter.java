/*
 * Grid adapter for the full column list shown next to SelectColumnAdapter, the list of chosen
 * columns. Each cell shows the column's image and name; in edit mode, every cell after the first
 * also shows a marker for whether that column is already chosen. Whether a column is chosen is
 * found by comparing names with the other adapter's drag entries, and setEdit toggles the mode and
 * redraws.
 */
package net.belrobex.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.belrobex.library.R;
import net.belrobex.library.entitys.TitleEntity;
import net.belrobex.library.utils.BaseViewUtils;

public class AllColumnAdapter extends BaseCommAdapter<TitleEntity> {

    /**
     * False until setEdit; while false, no cell shows the edit marker.
     */
    private boolean isEdit = false;
    private SelectColumnAdapter selectColumnAdapter;

    /**
     * The passed adapter is read on every redraw in edit mode, so its current entries decide the
     * markers.
     */
    public AllColumnAdapter(Context context, SelectColumnAdapter selectColumnAdapter) {
        super(context);
        this.selectColumnAdapter = selectColumnAdapter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_all_column, parent,
                    false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null item leaves the recycled cell's old contents in place.
        TitleEntity titleEntity = getItem(position);
        if (titleEntity != null) {
            // The mipmap image is looked up by the entity's image name through BaseViewUtils
            // rather than by a fixed resource id.
            viewHolder.ivImg.setImageResource(BaseViewUtils.getResId(mContext, "mipmap", titleEntity.getImgSelect()));
            viewHolder.tvName.setText(titleEntity.getName());

            if (isEdit) {
                // The first cell never gets a marker, even in edit mode.
                if (position == 0) {
                    viewHolder.ivEdit.setVisibility(View.GONE);
                } else {
                    viewHolder.ivEdit.setVisibility(View.VISIBLE);
                    // Chosen columns get the "have" icon and the rest the "add" icon.
                    if (checkData(titleEntity.getName())) {
                        viewHolder.ivEdit.setImageResource(R.mipmap.program_icon_have);
                    } else {
                        viewHolder.ivEdit.setImageResource(R.mipmap.program_icon_add);
                    }
                }

            } else {
                viewHolder.ivEdit.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Scans all entries of the chosen-columns adapter and returns true if any has an equal name;
     * entries are cast to TitleEntity, so that adapter must hold only TitleEntity items, each with
     * a non-null name.
     */
    public boolean checkData(String name) {
        boolean isFlag = false;
        for (int i = 0; i < selectColumnAdapter.getmDragEntries().size(); i++) {
            if (((TitleEntity) selectColumnAdapter.getmDragEntries().get(i)).getName().equals(name)) {
                isFlag = true;
            }
        }
        return isFlag;
    }

    /**
     * Redraws so every visible cell switches its marker at once.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        ImageView ivImg;
        ImageView ivEdit;
        TextView tvName;

        ViewHolder(View view) {
            ivImg = (ImageView) view.findViewById(R.id.ivImg);
            ivEdit = (ImageView) view.findViewById(R.id.ivEdit);
            tvName = (TextView) view.findViewById(R.id.tvName);
        }
    }
}
