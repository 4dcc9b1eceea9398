/*
 * Shows a paged syllabus list for the stored class, in which rows can play a voice clip with an
 * animated icon. The adapter's listener starts playback through MediaManager and records the row
 * and its animation in shared fields. The scroll listener reads those fields to stop playback once
 * that row leaves the visible range. Reloading, pausing, destroying and starting another clip all
 * release current playback first. The back key and the back arrow both go through close.
 */
package com.minevex.parent.activity.school;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.activity.WelcomeActivity;
import com.minevex.parent.adapter.SyllabusAdapter;
import com.minevex.parent.entity.SyllabusEntity;
import com.minevex.parent.presenters.SyllabusPresenters;
import com.minevex.parent.views.SyllabusView;

import java.util.List;

import net.belrobex.library.activity.BaseListActivity;
import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.app.ActivityManager;
import net.belrobex.library.media.MediaManager;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.pullrefresh.PullToRefreshBase;

public class SyllabusActivity extends BaseListActivity<SyllabusEntity> implements SyllabusView {

    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    private SyllabusPresenters syllabusPresenters;
    /**
     * Holds the animation of the most recently tapped row. Each tap replaces it, and every
     * playback callback and the scroll listener read it, so callbacks from an older clip act on
     * the newest row's icon.
     */
    private AnimationDrawable animation;

    /**
     * Stays -1 until a clip is tapped.
     */
    private int playPosition = -1;

    @Override
    public void initView() {
        super.initView();
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.syllabus);
        syllabusPresenters = new SyllabusPresenters(this);
    }

    @Override
    public void business() {
        super.business();
        ((SyllabusAdapter) baseCommAdapter).setOnPlayVoiceAndCheckPhotoListener(new SyllabusAdapter.OnPlayVoiceAndCheckPhotoListener() {
            @Override
            public void onCheckPhoto() {
            }

            @Override
            public void onPlayVoice(ImageView ivPlay, final TextView tvDuration, String voice, final int duration, final int position) {
                // Releases current playback before the new clip is requested.
                MediaManager.releaseActivity();
                // The play icon's background must be an AnimationDrawable or the cast throws.
                // Turning off one-shot makes it loop until a callback stops it.
                animation = (AnimationDrawable) ivPlay.getBackground();
                animation.setOneShot(false);
                // Recorded at the tap, so the scroll check below judges a clip that is still
                // loading by its own row, not by the last one played.
                playPosition = position;
                MediaManager.play(voice, new MediaManager.OnPlayListener() {
                    @Override
                    public void onLoading() {
                        tvDuration.setText("正在加载中...");
                    }

                    @Override
                    public void onPlay() {
                        tvDuration.setText(duration + "”");
                        animation.start();
                    }

                    @Override
                    public void onPlaying(int currentPosition) {
                        tvDuration.setText(duration + "”");
                        // Playback ends here once progress reaches duration. For duration 12, a
                        // currentPosition of 12 or more gives 0 or less, so the icon returns to
                        // frame 0 and stops, and the player is released.
                        if (duration - currentPosition <= 0) {
                            animation.selectDrawable(0);
                            animation.stop();
                            MediaManager.release();
                        }
                    }

                    @Override
                    public void onStop() {
                        // Stop and error both restore the duration text and leave the icon on its
                        // first frame.
                        tvDuration.setText(duration + "”");
                        if (animation != null) {
                            animation.selectDrawable(0);
                            animation.stop();
                        }
                    }

                    @Override
                    public void onError() {
                        tvDuration.setText(duration + "”");
                        if (animation != null) {
                            animation.selectDrawable(0);
                            animation.stop();
                        }
                    }
                });
            }
        });

        // Stop playback once the playing item scrolls out of view
        pullListView.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: with first visible position 5, a playPosition of 3 is below 4 and stops
                // playback, while 4 is kept. Before any tap, playPosition -1 triggers a release as
                // soon as the first visible position is 1 or more.
                if (playPosition < (pullListView.getRefreshableView().getFirstVisiblePosition() - 1)) {
                    MediaManager.release();
                    if (animation != null) {
                        animation.selectDrawable(0);
                        animation.stop();
                    }
                }
                // A row at or past the last visible position also stops playback: with last
                // visible position 10, a playPosition of 10 releases it.
                if (playPosition >= pullListView.getRefreshableView().getLastVisiblePosition()) {
                    MediaManager.release();
                    if (animation != null) {
                        animation.selectDrawable(0);
                        animation.stop();
                    }
                }
            }
        });
    }

    @Override
    public void itemClick(Object o, int position) {

    }

    @Override
    public void loadingData() {
        getSyllabus();
    }

    @Override
    public BaseCommAdapter getAdapter() {
        return new SyllabusAdapter(this);
    }

    @OnClick({R.id.ivLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                close();
                break;

            default:
                break;
        }
    }

    @Override
    public void getSyllabus() {
        // Any clip is released before each page request, on both pull-down and pull-up loads.
        MediaManager.releaseActivity();
        // Sends the saved class id and the base class's page, which only success advances.
        syllabusPresenters.getSyllabus(PreferencesUtils.getStringValues(this, "classId"), page);
    }

    @Override
    public void success(List<SyllabusEntity> list) {
        // A non-empty result sets the list and increments page. An empty result after page 1 shows
        // the end-of-list toast, and an empty page 1 shows none.
        if (list != null && list.size() > 0) {
            baseCommAdapter.setList(list);
            page++;
        } else {
            if (page > 1) {
                ToastUtils.showToast("已经全部加载完毕");
            }
        }
        stopRefreshView();
    }

    @Override
    public void failed(String msg) {
        stopRefreshView();
    }

    @Override
    public void stopRefreshView() {
        super.stopRefreshView();
        // After every load ends, passes loadView the image and text to use for its empty and error
        // state.
        loadView.loadDataEmptyAndError(R.mipmap.nothing_logo, getString(R.string.syllabus_null));
    }

    @Override
    public PullToRefreshBase.Mode getListViewMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            // Returning true consumes the back key, so the default handling does not also run
            // after close.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void close() {
        // Return to the welcome screen when this is the only activity left
        if (ActivityManager.getInstance().getActivityStack().size() > 1) {
            // With more than one activity on the stack, finishing reveals the one below.
            finish();
        } else {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        }
    }

    @Override
    public void pause() {
        super.pause();
        // Playback is released on pause and again on destroy, and the list then redraws its rows.
        MediaManager.releaseActivity();
        baseCommAdapter.notifyDataSetChanged();
    }

    @Override
    public void destroy() {
        super.destroy();
        MediaManager.releaseActivity();
        baseCommAdapter.notifyDataSetChanged();
    }
}
