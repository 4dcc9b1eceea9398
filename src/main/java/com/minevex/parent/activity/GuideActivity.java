/*
 * Shows a one-time paged introduction with one image page per entry in guideBg and a row of dots
 * marking the current page. The dots hide and the next button shows only on the last page.
 * Pressing it records that the guide was seen, then opens login or the main screen depending on
 * whether a user id is stored. Back is swallowed so the guide can only be left through that
 * button.
 */
package com.minevex.parent.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.activity.user.LoginActivity;
import com.minevex.parent.fragment.GuideFragment;

import java.util.ArrayList;

import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.adapter.MyFragmentPagerAdapter;
import net.belrobex.library.utils.PreferencesUtils;

public class GuideActivity extends BaseActivity {

    @Bind(R.id.guideViewPager)
    ViewPager guideViewPager;
    @Bind(R.id.linePoint)
    LinearLayout linePoint;
    @Bind(R.id.btnNext)
    TextView btnNext;

    /**
     * Page order here is the order of the pages and dots; adding an entry adds a page and a dot.
     */
    private int[] guideBg = new int[]{R.mipmap.guide_1, R.mipmap.guide_2};
    private ArrayList<Fragment> fragmentsList;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        fragmentsList = new ArrayList<>();
        for (int i = 0; i < guideBg.length; i++) {
            fragmentsList.add(GuideFragment.newInstance(guideBg[i]));
        }
        // A limit equal to the page count keeps every guide page alive, so swiping back never
        // rebuilds one.
        guideViewPager.setOffscreenPageLimit(fragmentsList.size());
        guideViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentsList));
        guideViewPager.setCurrentItem(0);
        guideViewPager.addOnPageChangeListener(new MyOnPageChangeListener());

        imageViews = new ImageView[fragmentsList.size()];
        for (int i = 0; i < fragmentsList.size(); i++) {
            imageView = new ImageView(GuideActivity.this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Puts a 6dp gap on the left and right of each dot and none above or below.
            layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.DIMEN_SIZE_6DP), 0, getResources()
                    .getDimensionPixelOffset(R.dimen.DIMEN_SIZE_6DP), 0);
            imageView.setLayoutParams(layoutParams);
            imageViews[i] = imageView;
            // Only the first dot starts selected, matching setCurrentItem(0) above.
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.common_point_select);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.common_point_normal);
            }

            linePoint.addView(imageViews[i]);
        }
    }

    @Override
    public void business() {

    }

    @OnClick(R.id.btnNext)
    public void onViewClicked() {
        // The flag is saved before the route is chosen, so the guide counts as seen whichever
        // screen opens next.
        PreferencesUtils.saveBooleanValues(this, "guide", true);

        String userId = PreferencesUtils.getStringValues(this, "user_id");
        // No stored user id (null or empty) means no one is logged in, so login opens; otherwise
        // the main screen opens.
        if (TextUtils.isEmpty(userId)) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Finishing removes the guide from the back stack, so back from the next screen does not
        // return here.
        finish();
    }

    private ImageView imageView;
    private ImageView[] imageViews;

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // With two pages, selecting position 1 hides the dots and shows the button; position 0
            // does the reverse.
            if (position == fragmentsList.size() - 1) {
                linePoint.setVisibility(View.GONE);
                btnNext.setVisibility(View.VISIBLE);
            } else {
                linePoint.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.GONE);
            }

            for (int i = 0; i < imageViews.length; i++) {
                imageViews[position].setBackgroundResource(R.drawable.common_point_select);
                if (position != i) {
                    imageViews[i].setBackgroundResource(R.drawable.common_point_normal);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, so the guide cannot be closed this way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
