/*
 * Fills recipe list rows from RecipeEntity items held by the base adapter. getView reuses a row
 * and its tagged holder and shows the dish name and description. It loads the dish image through
 * GlideUtils or hides the image view, then labels the meal type. An extra info line appears under
 * the last row only.
 */
package com.minevex.parent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minevex.parent.R;
import com.minevex.parent.entity.RecipeEntity;

import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.glide.GlideUtils;

public class RecipeAdapter extends BaseCommAdapter<RecipeEntity> {


    public RecipeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_recipe_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RecipeEntity recipeEntity = getItem(position);
        if (recipeEntity != null) {

            // A null or empty name or description is shown as empty text, which also clears the
            // old text of a reused row.
            holder.tvTitle.setText(TextUtils.isEmpty(recipeEntity.getDishName()) ? "" : recipeEntity.getDishName());
            holder.tvContent.setText(TextUtils.isEmpty(recipeEntity.getDescription()) ? "" : recipeEntity.getDescription());

            // With an image URL, the image is loaded with big_del as the placeholder and the view
            // is shown. With no URL the view is set to gone, so a reused row shows no earlier
            // picture.
            if (!TextUtils.isEmpty(recipeEntity.getDishImg())) {
                GlideUtils.getInstance().loadImg(mContext, recipeEntity.getDishImg(), holder.bigImage, R.mipmap.big_del);
                holder.bigImage.setVisibility(View.VISIBLE);
            } else {
                holder.bigImage.setVisibility(View.GONE);
            }

            // Types 1 to 5 each get their own label and background colour. For any other type,
            // neither the label nor the colour is set here.
            switch (recipeEntity.getType()) {
                case 1:
                    holder.tvType.setText("早餐");
                    holder.tvType.setBackgroundColor(Color.parseColor("#6bbc6e"));
                    break;
                case 2:
                    holder.tvType.setText("早点");
                    holder.tvType.setBackgroundColor(Color.parseColor("#f6ad3c"));
                    break;
                case 3:
                    holder.tvType.setText("午餐");
                    holder.tvType.setBackgroundColor(Color.parseColor("#f08437"));
                    break;
                case 4:
                    holder.tvType.setText("午点");
                    holder.tvType.setBackgroundColor(Color.parseColor("#a674b0"));
                    break;
                case 5:
                    holder.tvType.setText("晚餐");
                    holder.tvType.setBackgroundColor(Color.parseColor("#4694d1"));
                    break;
            }

        }

        // The info line is shown only at the last position, for example position 4 when there are
        // 5 items. Every other row hides it, so a reused row does not keep it. This step runs even
        // when the item is null.
        if (getCount() > 0 && position == getCount() - 1) {
            holder.tvRecipeInfo.setVisibility(View.VISIBLE);
        } else {
            holder.tvRecipeInfo.setVisibility(View.GONE);
        }


        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tvType)
        TextView tvType;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.bigImage)
        ImageView bigImage;
        @Bind(R.id.tvRecipeInfo)
        TextView tvRecipeInfo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
