/*
 * Shows a pull-to-refresh list of comments for the child id stored in preferences.
 * CommentsPresenter fetches the list page by page and reports back through success or failed.
 * Voice clips in rows are played through MediaManager. The fields voiceAnim, animation and
 * playPosition track the single row whose play animation is running, so a new clip, scrolling
 * away, reaching the clip length or an error can reset that row to its static icon.
 * commentsPresenter is created in initView and used by getComments, so loading must not start
 * before initView has run.
 */
package com.minevex.parent.activity.school;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.adapter.CommentsAdapter;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.entity.CommentsEntity;
import com.minevex.parent.presenters.CommentsPresenter;
import com.minevex.parent.views.CommentsView;

import java.util.List;

import net.belrobex.library.activity.BaseListActivity;
import net.belrobex.library.activity.CheckAtlasActivity;
import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.entitys.ImageEntity;
import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.media.MediaManager;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.pullrefresh.PullToRefreshBase;

/**
 * 描述： Comments 列表
 */


public class CommentsActivity extends BaseListActivity<CommentsEntity> implements CommentsView {
    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    private CommentsPresenter commentsPresenter;
    /**
     * Icon view of the row currently animating; replaced on each onPlay and reset to voice_play_4
     * when playback stops.
     */
    private View voiceAnim;
    /**
     * Frame animation taken from voiceAnim's background; stopped before another row's animation
     * starts so at most one runs.
     */
    private AnimationDrawable animation;
    /**
     * 正在播放的位置
     */
    private int playPosition = -1;

    @Override
    public void initView() {
        super.initView();
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.comments));
        commentsPresenter = new CommentsPresenter(this);
    }

    @Override
    public void business() {
        super.business();
        // On every scroll callback, and again when scrolling stops, tests whether the playing row
        // lies outside the visible range; if so it calls MediaManager.release and puts the icon
        // back to its static image.
        pullListView.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        //当屏幕停止滚动时
                        if (playPosition < pullListView.getRefreshableView().getFirstVisiblePosition() - 1) {
                            MediaManager.release();
                            if (animation != null) {
                                animation.stop();
                            }
                            if (voiceAnim != null) {
                                voiceAnim.setBackgroundResource(R.mipmap.voice_play_4);
                            }
                        }
                        // Example: with last visible position 10, playPosition 12 meets this test,
                        // as does playPosition 10 itself.
                        if (playPosition >= pullListView.getRefreshableView().getLastVisiblePosition()) {
                            MediaManager.release();
                            if (animation != null) {
                                animation.stop();
                            }
                            if (voiceAnim != null) {
                                voiceAnim.setBackgroundResource(R.mipmap.voice_play_4);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Same two tests as the idle case, so the range is also checked while the list is
                // still moving.
                if (playPosition < pullListView.getRefreshableView().getFirstVisiblePosition() - 1) {
                    MediaManager.release();
                    if (animation != null) {
                        animation.stop();
                    }
                    if (voiceAnim != null) {
                        voiceAnim.setBackgroundResource(R.mipmap.voice_play_4);
                    }
                }
                if (playPosition >= pullListView.getRefreshableView().getLastVisiblePosition()) {
                    MediaManager.release();
                    if (animation != null) {
                        animation.stop();
                    }
                    if (voiceAnim != null) {
                        voiceAnim.setBackgroundResource(R.mipmap.voice_play_4);
                    }
                }
            }
        });
        ((CommentsAdapter) baseCommAdapter).setOnCommentsListener(new CommentsAdapter.OnCommentsListener() {
            @Override
            public void onReply(String commentId) {
                Intent intent = new Intent(CommentsActivity.this, CommentsReleaseActivity.class);
                intent.putExtra(CommentsReleaseActivity.COMMENTID, commentId);
                startActivity(intent);
            }

            @Override
            public void onCheckImage(int position, List<ImageEntity> listImg) {
                CheckAtlasActivity.startCheckAtlas(CommentsActivity.this, listImg, position, false);
            }

            // img, tvPlayTime, voiceSecond and position belong to the row that asked to play; the
            // callbacks below update that row's label and move the shared animation state to it.
            @Override
            public void onPlay(final ImageView img, final TextView tvPlayTime, String voicePath, final int voiceSecond, final int position) {
                MediaManager.play(voicePath, new MediaManager.OnPlayListener() {
                    @Override
                    public void onLoading() {
                        // Shows a loading message in place of the duration until playback begins.
                        tvPlayTime.setText("正在加载中...");
                    }

                    @Override
                    public void onPlay() {
                        tvPlayTime.setText(voiceSecond + "”");
                        // Stops the previous row's animation and restores its icon before this row
                        // takes over the shared fields.
                        if (voiceAnim != null && animation != null) {
                            animation.stop();
                            voiceAnim.setBackgroundResource(R.mipmap.voice_play_4);
                        }
                        // Recorded so the scroll listener can tell when this row leaves the
                        // visible range.
                        playPosition = position;
                        voiceAnim = img;
                        voiceAnim.setBackgroundResource(R.drawable.play_anim);
                        // The cast relies on play_anim, set as background just above, being an
                        // AnimationDrawable.
                        animation = (AnimationDrawable) voiceAnim.getBackground();
                        animation.start();
                    }

                    @Override
                    public void onPlaying(int time) {
                        tvPlayTime.setText(voiceSecond + "”");
                        // Ends playback once time reaches the clip length, e.g. voiceSecond 5 and
                        // time 5 gives 0, so the animation stops and MediaManager.release is
                        // called.
                        if (voiceSecond - time <= 0) {
                            if (animation != null) {
                                animation.stop();
                            }
                            if (voiceAnim != null) {
                                voiceAnim.setBackgroundResource(R.mipmap.voice_play_4);
                            }
                            MediaManager.release();
                        }
                    }

                    @Override
                    public void onStop() {
                        // Restores the duration label, which replaces the loading text if playback
                        // never began.
                        tvPlayTime.setText(voiceSecond + "”");
                        if (animation != null) {
                            animation.stop();
                        }
                        if (voiceAnim != null) {
                            voiceAnim.setBackgroundResource(R.mipmap.voice_play_4);
                        }
                    }

                    @Override
                    public void onError() {
                        tvPlayTime.setText(voiceSecond + "”");
                        if (animation != null) {
                            animation.stop();
                        }
                        if (voiceAnim != null) {
                            voiceAnim.setBackgroundResource(R.mipmap.voice_play_4);
                        }
                    }
                });

            }
        });
    }

    @Override
    public void itemClick(Object o, int position) {

    }

    @Override
    public void loadingData() {
        getComments();
    }

    @Override
    public BaseCommAdapter getAdapter() {
        return new CommentsAdapter(CommentsActivity.this);
    }

    @OnClick({R.id.ivLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    @Override
    public void getComments() {
        // Calls MediaManager.release before each fetch, then requests the current page for the
        // childId saved in preferences.
        MediaManager.release();
        commentsPresenter.getComments(page, PreferencesUtils.getStringValues(this, "childId"));
    }

    @Override
    public void success(List<CommentsEntity> listData) {
        // Only a non-empty page advances page, so a null or empty result keeps the same page
        // number and shows an everything-loaded toast instead.
        if (listData != null && listData.size() > 0) {
            baseCommAdapter.setList(listData);
            page++;
        } else {
            ToastUtils.showToast("已经全部加载完毕");
        }
        // Ends the refresh in both branches; failed does the same without touching the list or
        // page.
        stopRefreshView();
    }

    @Override
    public void failed(String error) {
        stopRefreshView();
    }

    @Override
    public void stopRefreshView() {
        super.stopRefreshView();
        // Runs after every stop, on success or failure alike, and hands the loader the empty-state
        // image and the comments_null text.
        loadView.loadDataEmptyAndError(R.mipmap.nothing_logo, getString(R.string.comments_null));
    }

    @Override
    public void event(EventBusEntity eventBusEntity) {
        super.event(eventBusEntity);
        switch (eventBusEntity.getType()) {
            case EventBusConfig.RESH_COMMENTS_LIST:
                // Starts over from page 1; the adapter is cleared and the loader shown before
                // loadingData so the new first page does not mix with old rows.
                page = 1;
                baseCommAdapter.clear();
                loadView.setVisibility(View.VISIBLE);
                loadView.loading();
                loadingData();
                break;
        }
    }

    @Override
    public PullToRefreshBase.Mode getListViewMode() {
        // BOTH enables pulling from either end of the list.
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Calls MediaManager.release and then notifyDataSetChanged so rows redraw; onPause does
        // the same, so audio is released whenever the screen pauses.
        MediaManager.release();
        baseCommAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaManager.release();
        baseCommAdapter.notifyDataSetChanged();
    }
}
