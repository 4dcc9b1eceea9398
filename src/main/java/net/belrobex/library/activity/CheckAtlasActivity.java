/*
 * Shows a swipeable image gallery opened through startCheckAtlas, which puts the image list, start
 * position and news flag into the intent. initView reads those extras back. business builds one
 * AtlasFragment per image URL, opens the pager at the start position and fills a label from the
 * position and count. In news mode, the label is a caption line that includes the image's info
 * text; otherwise it is a counter. The same label logic runs again on every page change.
 */
package net.belrobex.library.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.R;
import net.belrobex.library.adapter.MyFragmentPagerAdapter;
import net.belrobex.library.entitys.ImageEntity;
import net.belrobex.library.fragments.AtlasFragment;
import net.belrobex.library.widget.img.ViewPagerFixed;

/**
 * 查看图册
 */
public class CheckAtlasActivity extends BaseActivity {
    private ImageView icBack;
    private RelativeLayout rlTitle;
    private TextView tvTitle;
    private TextView tvNumber;
    private TextView tvPhotoInfo;
    private ViewPagerFixed viewPager;
    /**
     * One fragment per image, built in business in the same order as imgList.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private List<ImageEntity> imgList = new ArrayList<>();
    private int selectPosition = 0;
    /**
     * Chooses between the caption label and the plain counter.
     */
    private boolean isNews = false;

    /**
     * 跳转
     *
     * @param context
     * @param listImg  图片地址
     * @param position 展示位置
     * @param isNews   是否资讯
     */
    public static void startCheckAtlas(Context context,
                                       List<ImageEntity> listImg,
                                       int position,
                                       boolean isNews
    ) {
        Intent intent = new Intent(context, CheckAtlasActivity.class);
        // The cast requires the runtime list to be Serializable; an ArrayList is, but any other
        // List type that is not would throw ClassCastException.
        intent.putExtra("images", (Serializable) listImg);
        intent.putExtra("position", position);
        intent.putExtra("isNews", isNews);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_check_atlas;
    }

    @Override
    public void initView() {
        viewPager = (ViewPagerFixed) findViewById(R.id.viewPager);
        tvNumber = (TextView) findViewById(R.id.tvNumber);
        tvPhotoInfo = (TextView) findViewById(R.id.tvPhotoInfo);
        rlTitle = (RelativeLayout) findViewById(R.id.rlTitle);
        icBack = (ImageView) findViewById(R.id.icBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        // The images extra must be present and hold ImageEntity items, because business reads the
        // list without a check.
        imgList = (List<ImageEntity>) getIntent().getSerializableExtra("images");
        // Defaults to the first image; it must be below the list size, because business indexes
        // imgList with it.
        selectPosition = getIntent().getIntExtra("position", 0);
        isNews = getIntent().getBooleanExtra("isNews", false);
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void business() {
        for (int i = 0; i < imgList.size(); i++) {
            fragmentList.add(AtlasFragment.newInstance(imgList.get(i).getImgUrl()));
        }

        // Keeps every image page alive instead of only the neighbours.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.setCurrentItem(selectPosition);

        // The label is filled here because the page listener is attached only after
        // setCurrentItem, so it does not report the start page.
        if (isNews) {
            tvNumber.setVisibility(View.GONE);
            tvPhotoInfo.setVisibility(View.VISIBLE);
            // One-based position and total go into the string; for example, index 2 of 5 images
            // gives "3" and "5", plus that image's info text.
            tvPhotoInfo.setText(getResources().getString(R.string.photo_info, String.valueOf(selectPosition + 1), String.valueOf(imgList.size()), imgList.get(selectPosition).getInfo()));
        } else {
            tvNumber.setVisibility(View.VISIBLE);
            tvPhotoInfo.setVisibility(View.GONE);
            tvNumber.setText(
                    getResources().getString(R.string.img_position, String.valueOf(selectPosition + 1), String.valueOf(imgList.size()))
            );
        }
        // Only onPageSelected does any work; it mirrors the start-up label logic for the new
        // position.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (isNews) {
                    tvNumber.setVisibility(View.GONE);
                    tvPhotoInfo.setVisibility(View.VISIBLE);
                    tvPhotoInfo.setText(getResources().getString(R.string.photo_info, String.valueOf(position + 1), String.valueOf(imgList.size()), imgList.get(position).getInfo()));
                } else {
                    tvNumber.setVisibility(View.VISIBLE);
                    tvPhotoInfo.setVisibility(View.GONE);
                    tvNumber.setText(getResources().getString(R.string.img_position, String.valueOf(position + 1), String.valueOf(imgList.size())));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


}
