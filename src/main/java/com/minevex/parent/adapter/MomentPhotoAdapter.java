/*
 * Adapts a list of ImageEntity items to photo cells: an entry with a URL loads that image and
 * shows a delete badge, while an entry with an empty URL, or a null item, shows the add_img
 * resource with the badge hidden. Rows are recycled through convertView with a ButterKnife-bound
 * holder in the tag. A tap on the badge reports the cell's position to a listener set from
 * outside.
 */
package com.minevex.parent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minevex.parent.R;

import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.entitys.ImageEntity;
import net.belrobex.library.glide.GlideUtils;

public class MomentPhotoAdapter extends BaseCommAdapter<ImageEntity> {
    /**
     * Null until setOnDeleteListener is called; badge taps do nothing until then.
     */
    private OnDeleteListener onDeleteListener;

    public MomentPhotoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_moment_photo_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageEntity entity = getItem(position);
        if (entity != null) {
            // Visibility is set in every branch, so a recycled cell never keeps the badge state of
            // its previous item.
            if (!TextUtils.isEmpty(entity.getImgUrl())) {
                holder.del.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().loadImg(mContext, entity.getImgUrl(), holder.img, R.mipmap.del);

            } else {
                // The entry's empty URL is still passed to loadImg, along with the add_img
                // resource.
                GlideUtils.getInstance().loadImg(mContext, entity.getImgUrl(), holder.img, R.mipmap.add_img);
                holder.del.setVisibility(View.GONE);
            }
        } else {
            // A null item shows the placeholder as the image, as an entry with no URL does.
            GlideUtils.getInstance().loadImg(mContext, null, holder.img, R.mipmap.add_img);
            holder.del.setVisibility(View.GONE);
        }
        // The listener is attached even when the badge is hidden; it captures this bind's
        // position, and the next bind of the view replaces it.
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteListener != null) {
                    onDeleteListener.onDeleteClick(position);
                }
            }
        });

        return convertView;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Filled by the generated MomentPhotoAdapter$ViewHolder$$ViewBinder when ButterKnife.bind runs
     * in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.del)
        ImageView del;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnDeleteListener {
        void onDeleteClick(int position);
    }
}
