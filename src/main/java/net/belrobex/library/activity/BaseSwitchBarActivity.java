/*
 * Shows a sequence of fragment pages that the user moves through with left and right buttons in a
 * title bar, one step at a time. setData copies the entries, builds the pager and jumps to the
 * start page. Each move goes through switchPage, which updates the title-bar visibility, title,
 * button icons and neighbour titles for the new position, then sets the pager item. selectPosition
 * is the state shared between the button handlers and switchPage, so setData must run before the
 * buttons can move.
 */
package net.belrobex.library.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.R;
import net.belrobex.library.adapter.TableFragmentStatePagerAdapter;
import net.belrobex.library.animations.DepthPageTransformer;
import net.belrobex.library.entitys.TableEntity;
import net.belrobex.library.utils.TextDrawableUtils;
import net.belrobex.library.widget.custom.CustomViewPager;

public class BaseSwitchBarActivity extends BaseActivity{

    private RelativeLayout rlTitleBar;
    private ImageView ivLeft;
    private TextView tvTitle;
    private TextView btnLeft;
    private TextView btnRight;
    private CustomViewPager viewPager;
    /**
     * Index into listData of the page shown; the buttons keep it within 0 to size - 1.
     */
    private int selectPosition = 0;
    private TableFragmentStatePagerAdapter tableFragmentStatePagerAdapter;
    /**
     * Owned copy of the entries; setData clears and refills it, and the button bounds and labels
     * read it.
     */
    private List<TableEntity> listData = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_switch_bar;
    }

    @Override
    public void initView() {
        rlTitleBar = (RelativeLayout) findViewById(R.id.rlTitleBar);
        ivLeft = (ImageView) findViewById(R.id.ivLeft);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        btnLeft = (TextView) findViewById(R.id.btnLeft);
        btnRight = (TextView) findViewById(R.id.btnRight);

        //左侧按钮
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void business() {
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectPosition > 0) {
                    selectPosition -= 1;
                    switchPage(selectPosition);
                }
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list, size - 1 is -1, so the right button never moves.
                if (selectPosition < listData.size() - 1) {
                    selectPosition += 1;
                    switchPage(selectPosition);
                }
            }
        });
    }

    /**
     * 填充数据
     *
     * @param list           数据源
     * @param selectPosition Fragment装载位置
     */
    public void setData(List<TableEntity> list, int selectPosition) {
        listData.clear();
        listData.addAll(list);

        tableFragmentStatePagerAdapter = new TableFragmentStatePagerAdapter(getSupportFragmentManager());
        tableFragmentStatePagerAdapter.setListData(listData);
        // The offscreen limit equals the page count, so the pager keeps every page alive instead
        // of only the neighbours.
        viewPager.setOffscreenPageLimit(listData.size());
        viewPager.setAdapter(tableFragmentStatePagerAdapter);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        viewPager.setScanScroll(false);

        // Stored before switchPage so the button handlers step from the requested page; it must be
        // within 0 to size - 1 for a non-empty list, or get throws in switchPage.
        this.selectPosition = selectPosition;
        switchPage(selectPosition);
    }

    /**
     * 切换页面
     *
     * @param selectPosition
     */
    public void switchPage(int selectPosition) {
        // An empty list skips every label and icon update but still sets the pager item.
        if (listData.size() > 0) {

            if (listData.get(selectPosition).isShowTitle()) {
                rlTitleBar.setVisibility(View.VISIBLE);
            } else {
                rlTitleBar.setVisibility(View.GONE);
            }
            tvTitle.setText(listData.get(selectPosition).getTitle());
            // Only a middle page shows both neighbours' titles; with 3 entries at position 1, left
            // shows entry 0's title and right shows entry 2's.
            if (selectPosition > 0 && selectPosition < listData.size() - 1) {
                btnLeft.setText(listData.get(selectPosition - 1).getTitle());
                btnRight.setText(listData.get(selectPosition + 1).getTitle());
            }
            // The first entry: the left button loses its icon and text, and so does the right one
            // when it is the only entry.
            if (selectPosition == 0) {
                //首个
                TextDrawableUtils.getInstance(BaseSwitchBarActivity.this).setDrawableLeft(btnLeft, 0);
                btnLeft.setText("");
                // With a single entry, the right button also gets icon 0 and empty text, so
                // neither button shows anything.
                TextDrawableUtils.getInstance(BaseSwitchBarActivity.this).setDrawableRight(btnRight, listData.size() > 1 ? R.mipmap.basic_next : 0);
                btnRight.setText(listData.size() > 1 ? listData.get(selectPosition + 1).getTitle() : "");
            } else if (selectPosition == listData.size() - 1) {
                //末尾
                TextDrawableUtils.getInstance(BaseSwitchBarActivity.this).setDrawableRight(btnRight, 0);
                // On the last page the right button is cleared, and the left button gets the back
                // icon and the previous entry's title. A single entry never reaches here because
                // the position-0 branch is taken first.
                btnRight.setText("");
                TextDrawableUtils.getInstance(BaseSwitchBarActivity.this).setDrawableLeft(btnLeft, R.mipmap.basic_back);
                btnLeft.setText(listData.get(selectPosition - 1).getTitle());
            } else {
                // Middle pages only set icons here; their texts were already set by the block
                // above.
                TextDrawableUtils.getInstance(BaseSwitchBarActivity.this).setDrawableLeft(btnLeft, R.mipmap.basic_back);
                TextDrawableUtils.getInstance(BaseSwitchBarActivity.this).setDrawableRight(btnRight, R.mipmap.basic_next);
            }
        }

        // This runs even when the list is empty.
        viewPager.setCurrentItem(selectPosition);
    }

}
