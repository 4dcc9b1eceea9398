/*
 * Lets the user choose which of four in-app screens get launcher shortcuts, then applies the
 * choice. loadingData builds one ShortcutsEntity per target, using whether a shortcut of that name
 * already exists, adds them to the adapter and records each starting selection in listSelect. The
 * adapter's entities hold the live selection. On submit, missing shortcuts are installed for
 * selected entries and removed for unselected ones, and then listSelect is taken again. Submit is
 * refused with a toast only when nothing is selected and nothing changed since the last snapshot.
 */
package com.minevex.parent.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.activity.MainActivity;
import com.minevex.parent.activity.school.ClockActivity;
import com.minevex.parent.activity.school.RecipeActivity;
import com.minevex.parent.activity.school.SyllabusActivity;
import com.minevex.parent.adapter.ShortcutsAdapter;
import com.minevex.parent.entity.ShortcutsEntity;

import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.activity.BaseListActivity;
import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.utils.LauncherUtil;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.pullrefresh.PullToRefreshBase;

/**
 * 首页快捷选择页面
 */
public class ShortcutsActivity extends BaseListActivity<ShortcutsEntity> {

    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvRight)
    TextView tvRight;

    /**
     * Selection as of the last load or submit, index-aligned with the adapter; isUpdate compares
     * against it, so it needs one entry per adapter item.
     */
    private List<Boolean> listSelect = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_shortcuts;
    }

    @Override
    public void initView() {
        super.initView();
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.me_shortcuts));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.submit);
    }

    @Override
    public void itemClick(Object o, int position) {

    }

    @Override
    public void loadingData() {
        // The add order below fixes adapter positions 0 to 3, which listSelect mirrors.
        ShortcutsEntity clockShortcut, syllabusShortcut, recipeShortcut, classShortcut;
        // checkInstall's result is the fourth argument, found by the same display name later used
        // to add or delete the shortcut.
        clockShortcut = new ShortcutsEntity(R.mipmap.me_shortcuts_clockin, R.mipmap.short_icon_clockin, getString(R.string.shortcuts_clock), checkInstall(getString(R.string.shortcuts_clock)), ClockActivity.class);
        syllabusShortcut = new ShortcutsEntity(R.mipmap.me_shortcuts_syllabus, R.mipmap.short_icon_syllabus, getString(R.string.shortcuts_syllabus), checkInstall(getString(R.string.shortcuts_syllabus)), SyllabusActivity.class);
        recipeShortcut = new ShortcutsEntity(R.mipmap.me_shortcuts_recipe, R.mipmap.short_icon_recipe, getString(R.string.shortcuts_recipe), checkInstall(getString(R.string.shortcuts_recipe)), RecipeActivity.class);
        classShortcut = new ShortcutsEntity(R.mipmap.me_shortcuts_class, R.mipmap.short_icon_class, getString(R.string.shortcuts_class), checkInstall(getString(R.string.shortcuts_class)), MainActivity.class);
        baseCommAdapter.addObject(clockShortcut);
        baseCommAdapter.addObject(syllabusShortcut);
        baseCommAdapter.addObject(recipeShortcut);
        baseCommAdapter.addObject(classShortcut);
        // Records each entry's starting selection so isUpdate can later detect changes.
        for (int i = 0; i < baseCommAdapter.getCount(); i++) {
            ShortcutsEntity shortcutsEntity = (ShortcutsEntity) baseCommAdapter.getItem(i);
            listSelect.add(shortcutsEntity.isSelect());
        }
        // Ends the base list's refresh state; no network load happens here.
        stopRefreshView();
    }

    @Override
    public BaseCommAdapter getAdapter() {
        return new ShortcutsAdapter(this);
    }

    @Override
    public PullToRefreshBase.Mode getListViewMode() {
        // Pull gestures are turned off; the list holds only the four entries built in loadingData.
        return PullToRefreshBase.Mode.DISABLED;
    }


    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight: {
                // Example: all four unselected at load and still unselected gives 0 and false, so
                // the toast shows; unchecking one installed shortcut gives 0 but true, so its
                // deletion goes ahead.
                if (selectNum() > 0 || isUpdate()) {
                    for (int i = 0; i < baseCommAdapter.getCount(); i++) {
                        final ShortcutsEntity shortcutsEntity = (ShortcutsEntity) baseCommAdapter.getItem(i);
                        // The launcher icon comes from getShortResId, and the intent targets the
                        // entity's stored activity class.
                        Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(this, shortcutsEntity.getShortResId());
                        Intent intent = new Intent(this, shortcutsEntity.getClassName());
                        // Each known name adds a position extra to the intent, matched by display
                        // name from string resources.
                        if (shortcutsEntity.getName().equals(getResources().getString(R.string.shortcuts_moment))) {
                            intent.putExtra("position", 1);
                        } else if (shortcutsEntity.getName().equals(getResources().getString(R.string.shortcuts_class))) {
                            intent.putExtra("position", 2);
                        } else if (shortcutsEntity.getName().equals(getResources().getString(R.string.shortcuts_clock))) {
                            intent.putExtra("position", "3");
                        } else if (shortcutsEntity.getName().equals(getResources().getString(R.string.shortcuts_syllabus))) {
                            intent.putExtra("position", "4");
                        } else if (shortcutsEntity.getName().equals(getResources().getString(R.string.shortcuts_recipe))) {
                            intent.putExtra("position", "5");
                        }
                        if (shortcutsEntity.isSelect()) {
                            // Only missing shortcuts are added, so a repeated submit does not add
                            // an existing one again.
                            if (!LauncherUtil.getInstance().hasInstallShortcut(this, shortcutsEntity.getName())) {
                                LauncherUtil.getInstance().addShortcut(this, shortcutsEntity.getName(), intent, iconRes, true);
                                // Check after a delay whether the launcher actually created the shortcut
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs on the main thread one second later, re-querying
                                        // the launcher for the entity captured in this iteration.
                                        if (LauncherUtil.getInstance().hasInstallShortcut(ShortcutsActivity.this, shortcutsEntity.getName())) {
                                            ToastUtils.showToast(getString(R.string.shortcuts_success));
                                        } else {
                                            ToastUtils.showToast(getString(R.string.shortcuts_error));
                                        }
                                    }
                                }, 1000);
                            }
                        } else {
                            // Unselected entries are deleted whether or not a shortcut exists,
                            // using the same name and intent built above.
                            LauncherUtil.getInstance().deleteShortcut(this, shortcutsEntity.getName(), intent, false);
                        }
                    }
                    // The snapshot is taken again from the adapter's list, so after a submit,
                    // pressing submit with nothing selected and nothing changed is refused.
                    listSelect.clear();
                    for (ShortcutsEntity s : ((ShortcutsAdapter) baseCommAdapter).getListData()) {
                        listSelect.add(s.isSelect());
                    }
                } else {
                    // Reached only when no entry is selected and none differs from the snapshot.
                    ToastUtils.showToast(getResources().getString(R.string.shortcuts_select_null));
                }
            }
            break;
        }
    }

    /**
     * Queries the launcher by the shortcut's display name.
     */
    private boolean checkInstall(String name) {
        return LauncherUtil.getInstance().hasInstallShortcut(this, name);
    }

    /**
     * Counts selected adapter entries; an empty adapter gives 0.
     */
    private int selectNum() {
        int number = 0;
        ShortcutsEntity shortcutsEntity;
        for (int i = 0; i < baseCommAdapter.getCount(); i++) {
            shortcutsEntity = (ShortcutsEntity) baseCommAdapter.getItem(i);
            if (shortcutsEntity.isSelect()) {
                number++;
            }
        }
        return number;
    }

    /**
     * Returns true at the first index whose selection differs from the snapshot; listSelect must
     * be at least as long as the adapter or get throws IndexOutOfBoundsException.
     */
    private boolean isUpdate() {
        for (int i = 0; i < baseCommAdapter.getCount(); i++) {
            ShortcutsEntity shortcutsEntity = (ShortcutsEntity) baseCommAdapter.getItem(i);
            if (shortcutsEntity.isSelect() != listSelect.get(i)) {
                return true;
            }
        }
        return false;
    }


}
