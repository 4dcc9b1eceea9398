/*
 * Shows one recipe that RecipeActivity passes as the Serializable "recipe" extra. initView sets up
 * the header and reads the extra; business then fills the views, so initView must run first.
 * Without the extra, recipeEntity stays null and the detail views are left as the layout defines
 * them. The image is shown only when the recipe has an image URL.
 */
package com.minevex.parent.activity.school;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.entity.RecipeEntity;
import com.minevex.parent.enums.RecipeType;

import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.glide.GlideUtils;

/**
 * 食谱详情
 */
public class RecipeDetailsActivity extends BaseActivity {

    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvRecipeTitle)
    TextView tvRecipeTitle;
    @Bind(R.id.tvRecipeContent)
    TextView tvRecipeContent;
    @Bind(R.id.bigImg)
    ImageView bigImg;
    private RecipeEntity recipeEntity;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_recipe_details;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.recipe_details);
        // The hasExtra check keeps recipeEntity null when the extra is missing, and business then
        // fills nothing.
        if (getIntent().hasExtra("recipe")) {
            recipeEntity = (RecipeEntity) getIntent().getSerializableExtra("recipe");
        }
    }

    @Override
    public void business() {
        if (recipeEntity != null) {
            // The title is the type's name from RecipeType, a full-width colon, then the dish
            // name.
            tvRecipeTitle.setText(RecipeType.getName(recipeEntity.getType()) + "：" + recipeEntity.getDishName());
            // An empty or null description is shown as an empty string.
            tvRecipeContent.setText(TextUtils.isEmpty(recipeEntity.getDescription()) ? "" : recipeEntity.getDescription());
            // Without an image URL the view is set to GONE, so it takes up no space in the layout.
            if (!TextUtils.isEmpty(recipeEntity.getDishImg())) {
                bigImg.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().loadImg(this, recipeEntity.getDishImg(), bigImg, R.mipmap.big_img_del);
            } else {
                bigImg.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.ivLeft)
    public void onViewClicked() {
        finish();
    }
}
