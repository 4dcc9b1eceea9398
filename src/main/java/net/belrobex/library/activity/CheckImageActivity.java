/*
 * Shows a list of ImageEntity images in a swipeable ViewPager, one page per entry, with a cancel
 * button and a send button. Two launchers put the list into the intent. One adds a "selectType"
 * code and leaves send visible, so a tap posts that code and the list on the event bus. The other
 * adds a start "position", hides send and opens on that page. initView must run before business,
 * which reads the intent and uses the views it binds.
 */
package net.belrobex.library.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.List;

import net.belrobex.library.R;
import net.belrobex.library.entitys.ImageEntity;
import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.eventBus.EventBusUtils;

public class CheckImageActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    /**
     * Deserialised from the "images" extra in business; the pager adapter reads it for the page
     * count and each page's URL.
     */
    private List<ImageEntity> listImg;
    private MyPagerAdapter myPagerAdapter;

    private TextView tvSend;
    private ImageView tvCancel;

    /**
     * 启动显示本地图片
     *
     * @param mActivity
     * @param selectId
     */
    public static void startCheckImage(Context mActivity, List<ImageEntity> listImg, int selectId) {
        Intent intent = new Intent(mActivity, CheckImageActivity.class);
        // The cast needs the caller's list to be Serializable at runtime, since putExtra takes a
        // Serializable here.
        intent.putExtra("images", (Serializable) listImg);
        intent.putExtra("selectType", selectId);
        mActivity.startActivity(intent);
    }

    /**
     * 显示网络列表
     *
     * @param mActivity
     * @param listImg
     * @param position
     */
    public static void startCheckImageList(Context mActivity, List<ImageEntity> listImg, int position) {
        Intent intent = new Intent(mActivity, CheckImageActivity.class);
        intent.putExtra("images", (Serializable) listImg);
        intent.putExtra("position", position);
        mActivity.startActivity(intent);
    }

    @Override
    public void business() {
        listImg = (List<ImageEntity>) getIntent().getSerializableExtra("images");
        // An empty list leaves the pager without an adapter, so no page is shown.
        if (listImg.size() > 0) {
            myPagerAdapter = new MyPagerAdapter();
            viewPager.setAdapter(myPagerAdapter);
        }

        // The presence of "position", not its value, picks view-only mode, and hiding send means
        // no selection event can be posted; e.g. position 2 opens on the third image.
        if (getIntent().hasExtra("position")) {
            tvSend.setVisibility(View.GONE);
            viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        } else {
            tvSend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tvCancel = (ImageView) findViewById(R.id.tvCancel);
        tvSend = (TextView) findViewById(R.id.tvSend);

        tvCancel.setOnClickListener(this);
        tvSend.setOnClickListener(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_check_image;
    }

    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return listImg.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is inflated fresh; nothing is recycled between pages.
            View view = View.inflate(CheckImageActivity.this, R.layout.common_check_item, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.ivPic);

            Glide.with(CheckImageActivity.this)
                    .load(listImg.get(position).getImgUrl())
                    .crossFade()
                    .fitCenter()
                    .into(imageView);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Returning the page view itself as the key is what lets isViewFromObject match with
            // equals and lets destroyItem remove it by a plain cast.
            container.addView(view, 0);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            System.gc();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvCancel) {
            finish();
        } else if (v.getId() == R.id.tvSend) {
            // A missing "selectType" sends type 0 together with the full list.
            EventBusEntity eventBusEntity = new EventBusEntity(getIntent().getIntExtra("selectType", 0), listImg);
            EventBusUtils.getInstance().sendEventBus(eventBusEntity);
            finish();
        }
    }
}
