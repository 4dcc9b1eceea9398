/*
 * Shows a paged, pull-to-refresh list of mailbox entries for the stored user and child, fetched
 * through DirectorMailboxPresenter, which answers through success and failed. Entries can carry a
 * voice clip: the adapter passes taps to onPlay, which plays one clip at a time through
 * MediaManager and swaps the tapped icon for a frame animation. playPosition, voiceAnim and
 * animation track the playing row. The scroll listener, the end-of-clip callbacks and every
 * reload, pause or destroy release the player. A RESH_DIRECTOR_MAILBOX event restarts loading from
 * page 1.
 */
package com.minevex.parent.activity.mine;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.adapter.DirectorMailboxAdapter;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.entity.DirectorMailboxEntity;
import com.minevex.parent.presenters.DirectorMailboxPresenter;
import com.minevex.parent.views.DirectorMailboxView;

import java.util.List;

import net.belrobex.library.activity.BaseListActivity;
import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.media.MediaManager;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.pullrefresh.PullToRefreshBase;

/**
 * 园长信箱
 */
public class DirectorMailboxActivity extends BaseListActivity<DirectorMailboxEntity> implements DirectorMailboxView {
    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvRight)
    TextView tvRight;

    private DirectorMailboxPresenter directorMailboxPresenter;

    private AnimationDrawable animation;
    private View voiceAnim;
    /**
     * -1 until the first tap. It is never set back, so after a clip ends it still holds the last
     * tapped row.
     */
    private int playPosition = -1;

    @Override
    public void initView() {
        super.initView();
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.me_mail));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.send_director_mailbox);
        // The presenter receives this activity as its view, so its results come back through
        // success and failed below.
        directorMailboxPresenter = new DirectorMailboxPresenter(this);
    }

    @Override
    public void business() {
        super.business();
        pullListView.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            // stop playback once the playing item has scrolled out of view
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With the first visible row at 5, a clip in row 3 gives 3 < 4 and is stopped,
                // while a clip in row 4 plays on.
                if (playPosition < pullListView.getRefreshableView().getFirstVisiblePosition() - 1) {
                    MediaManager.release();
                    if (animation != null)
                        animation.stop();
                    if (voiceAnim != null)
                        voiceAnim.setBackgroundResource(R.mipmap.voice_play_4);
                }
                // With the last visible row at 9, a clip in row 9 or any later row is stopped, and
                // one in row 8 keeps playing.
                if (playPosition >= pullListView.getRefreshableView().getLastVisiblePosition()) {
                    MediaManager.release();
                    if (animation != null)
                        animation.stop();
                    if (voiceAnim != null)
                        voiceAnim.setBackgroundResource(R.mipmap.voice_play_4);
                }
            }
        });

        ((DirectorMailboxAdapter) baseCommAdapter).setOnPlayVoiceListener(new DirectorMailboxAdapter.OnPlayVoiceListener() {
            @Override
            public void onPlay(final ImageView img, final TextView tvPlayTime, final String voicePath, final int voiceSecond, final int position) {
                // Releasing first stops whatever clip is already playing, so at most one plays.
                MediaManager.release();
                // Recorded at the tap, so the scroll listener judges a clip that is still loading
                // by its own row, not by the last one played.
                playPosition = position;
                MediaManager.play(voicePath, new MediaManager.OnPlayListener() {
                    @Override
                    public void onLoading() {
                        tvPlayTime.setText("正在加载中...");
                    }

                    @Override
                    public void onPlay() {
                        tvPlayTime.setText(voiceSecond + "”");
                        // Returns the previously playing row to its idle icon before the fields
                        // are taken over for this row.
                        if (voiceAnim != null && animation != null) {
                            animation.stop();
                            voiceAnim.setBackgroundResource(R.mipmap.voice_play_4);
                        }
                        // These two fields are set together, as playPosition was at the tap; the
                        // scroll listener and the stop callbacks rely on them pointing at the same
                        // item.
                        voiceAnim = img;
                        voiceAnim.setBackgroundResource(R.drawable.play_anim);
                        // The cast needs the play_anim drawable set on the line above to be an
                        // AnimationDrawable, or it throws ClassCastException.
                        animation = (AnimationDrawable) voiceAnim.getBackground();
                        animation.start();
                    }

                    @Override
                    public void onPlaying(int time) {
                        tvPlayTime.setText(voiceSecond + "”");
                        // Playback ends here once time reaches voiceSecond. With voiceSecond 5,
                        // time 4 keeps going, and time 5 stops the animation, restores the idle
                        // icon and releases the player.
                        if (voiceSecond - time > 0) {

                        } else {
                            if (animation != null)
                                animation.stop();
                            if (voiceAnim != null)
                                voiceAnim.setBackgroundResource(R.mipmap.voice_play_4);
                            MediaManager.release();
                        }
                    }

                    @Override
                    public void onStop() {
                        // onStop and onError restore the duration label and the idle icon but do
                        // not release the player themselves.
                        tvPlayTime.setText(voiceSecond + "”");
                        if (animation != null)
                            animation.stop();
                        if (voiceAnim != null)
                            voiceAnim.setBackgroundResource(R.mipmap.voice_play_4);
                    }

                    @Override
                    public void onError() {
                        tvPlayTime.setText(voiceSecond + "”");
                        if (animation != null)
                            animation.stop();
                        if (voiceAnim != null)
                            voiceAnim.setBackgroundResource(R.mipmap.voice_play_4);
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
        getDirectorMailbox();
    }

    @Override
    public void getDirectorMailbox() {
        // Stops any playing clip before each page request, and notifyDataSetChanged redraws the
        // rows.
        MediaManager.release();
        baseCommAdapter.notifyDataSetChanged();
        // page goes out with the request and is advanced only in success.
        directorMailboxPresenter.getDirectorMailbox(PreferencesUtils.getStringValues(this, "user_id"),
                PreferencesUtils.getStringValues(this, "childId"), page);
    }

    @Override
    public void success(List<DirectorMailboxEntity> list) {
        // A non-empty result goes to the adapter and advances page, so the next load asks for the
        // following page. An empty result after page 1 shows the all-loaded toast, while an empty
        // first page stays silent.
        if (null != list && list.size() > 0) {
            baseCommAdapter.setList(list);
            page++;
        } else {
            if (page > 1)
                ToastUtils.showToast("已经全部加载完毕");
        }
        stopRefreshView();
    }

    @Override
    public void failed(String msg) {
        // A failure only ends the refresh indicator and shows no message.
        stopRefreshView();
    }

    @Override
    public BaseCommAdapter getAdapter() {
        return new DirectorMailboxAdapter(this);
    }

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                startActivity(new Intent(this, SendDirectorMailboxActivity.class));
                break;
        }
    }

    @Override
    public void stopRefreshView() {
        super.stopRefreshView();
        // Each end of a refresh, after success or failure, passes the empty-list image and text to
        // loadView.
        loadView.loadDataEmptyAndError(R.mipmap.nothing_logo, getString(R.string.director_mailbox_null));
    }

    @Override
    public void event(EventBusEntity eventBusEntity) {
        super.event(eventBusEntity);
        switch (eventBusEntity.getType()) {
            case EventBusConfig.RESH_DIRECTOR_MAILBOX:
                // Resetting page and clearing the adapter first makes the reload start from the
                // first page with no old rows left.
                page = 1;
                loadView.setVisibility(View.VISIBLE);
                baseCommAdapter.clear();
                loadView.loading();
                loadingData();
                break;
        }
    }

    @Override
    public PullToRefreshBase.Mode getListViewMode() {
        // BOTH enables pulling from the top as well as from the bottom of the list.
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Releasing here and in onPause stops the audio once the screen is left.
        MediaManager.release();
        baseCommAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaManager.release();
    }
}
