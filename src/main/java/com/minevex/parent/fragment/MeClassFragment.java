/*
 * Shows a paged list of class entries for the stored class and user. It also handles teacher call
 * buttons, sharing, an image viewer, likes and inline video. initView takes one shared player from
 * the player manager and creates the presenter. business wires the adapter, player and
 * RecyclerView attach callbacks, and the presenter's success, failure and favorite callbacks
 * update the list. The one player is moved into whichever row is played, and three position fields
 * track the selected, playing and liked rows. Event bus messages switch between the payment panel
 * and the list, reload from page 1, or stop playback.
 */
package com.minevex.parent.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.activity.VideoPlayActivity;
import com.minevex.parent.adapter.MeClassAdapter;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.app.ParentsApplication;
import com.minevex.parent.entity.MeClassDataEntity;
import com.minevex.parent.entity.MeClassEntity;
import com.minevex.parent.entity.TeacherEntity;
import com.minevex.parent.entity.UserInfoEntity;
import com.minevex.parent.presenters.MeClassPresenter;
import com.minevex.parent.views.FavoriteView;
import com.minevex.parent.views.MeClassView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import net.belrobex.library.activity.CheckAtlasActivity;
import net.belrobex.library.adapter.BaseCommonRecyclerAdapter;
import net.belrobex.library.entitys.ImageEntity;
import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.fragments.BaseRecyclerViewFragment;
import net.belrobex.library.utils.AppUtils;
import net.belrobex.library.utils.PermissionsUtils;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.umenglibrary.share.ShowShareDialog;

import tv.danmaku.ijk.media.player.widget.player.MDPlayer;
import tv.danmaku.ijk.media.player.widget.player.MDPlayerManager;

public class MeClassFragment extends BaseRecyclerViewFragment<MeClassEntity> implements MeClassView, FavoriteView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.lineTeacher)
    LinearLayout lineTeacher;
    @Bind(R.id.btnPay)
    TextView btnPay;
    @Bind(R.id.linePay)
    LinearLayout linePay;
    private MeClassPresenter meClassPresenter;
    /**
     * This single instance is taken in initView and moved between rows. stopPlayer and the
     * lifecycle methods check it for null.
     */
    private MDPlayer mdPlayer;
    /**
     * Holds the adapter position of the row last chosen for playback, and is -1 until the first
     * play tap. The attach and detach listener compare rows against it.
     */
    private int selectPosition = -1;
    /**
     * Holds the adapter position where the player was last attached and started, and stays -1
     * until that first succeeds. It is used to restore the previous row and to pick the entry for
     * full-screen play.
     */
    private int lastPosition = -1;
    /**
     * Holds the row of the last like or unlike request; the favorite success callbacks read it
     * back to update that entry.
     */
    private int selectClassPosition =-1;


    public static MeClassFragment newInstance() {
        MeClassFragment fragment = new MeClassFragment();
        return fragment;
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        // business registers callbacks on mdPlayer, so the player has to be set up here before
        // that runs.
        mdPlayer = MDPlayerManager.getMDManager().initialize(getActivity());
        mdPlayer.setShowTopControl(false).setSupportGesture(false);
        // The fragment is passed as both the class view and the favorite view, so the presenter
        // calls back into this class for both.
        meClassPresenter = new MeClassPresenter(this,this);
    }

    @Override
    public void business() {
        super.business();
        ((MeClassAdapter) baseCommonRecyclerAdapter).setOnMeClassListener(new MeClassAdapter.OnMeClassListener() {
            @Override
            public void onShare(String id) {
                // Before the share dialog opens, playback is stopped and the rows are rebound, so
                // no video keeps playing behind it.
                stopPlayer();
                baseCommonRecyclerAdapter.notifyDataSetChanged();
                final ShowShareDialog showShareDialog = new ShowShareDialog(getActivity());
                // The entry id goes into the share link's ids parameter. The result callbacks only
                // show a toast for success, error or cancel, and onStart does nothing.
                showShareDialog.showShare(getActivity(), getString(R.string.share_title),
                        getString(R.string.share_class_content),
                        "http://www.parentapp.example/m/share?type=1&ids=" + id,
                        R.mipmap.ic_launcher,
                        new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ToastUtils.showToast(getString(R.string.share_success));
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                ToastUtils.showToast(getString(R.string.share_error));
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToastUtils.showToast(getString(R.string.share_cancel));
                            }
                        });
            }

            @Override
            public void onCheckImage(int position, List<ImageEntity> list) {
                // The image viewer is opened only after the inline player has been stopped and the
                // rows rebound.
                stopPlayer();
                baseCommonRecyclerAdapter.notifyDataSetChanged();
                CheckAtlasActivity.startCheckAtlas(getActivity(), list, position,false);
            }

            @Override
            public void onPlayClick(int position, String videoUrl, RelativeLayout videoControl) {
                // The tapped row's play cover is hidden first, even when the check below then
                // ignores the tap.
                videoControl.setVisibility(View.GONE);
                // The tap is handled unless the tapped row is already playing. For example,
                // tapping row 3 while row 3 plays does nothing more, while tapping row 5, or
                // tapping row 3 while paused, restarts playback.
                if (!mdPlayer.isPlaying() || lastPosition !=position) {
                    selectPosition = position;
                    // A player in status 4 belonging to a different row is stopped and released
                    // before it switches rows.
                    if (mdPlayer.getVideoStatus() == 4 && position != lastPosition) {
                        mdPlayer.stopPlayVideo();
                        mdPlayer.release();
                    }

                    // A value of -1 means no earlier play succeeded, so there is no previous row
                    // to restore.
                    if (lastPosition != -1) {
                        mdPlayer.showView(R.id.videoControl);

                        if (lastPosition != position) {
                            // Only a previous row of view type 2 is reset. If that row is off
                            // screen its holder is null, and then only the player is stopped.
                            if (baseCommonRecyclerAdapter.getItemViewType(lastPosition) == 2) {
                                RecyclerView.ViewHolder holder = recyclerView.getRefreshableView().findViewHolderForAdapterPosition(lastPosition);
                                if (holder != null){
                                    holder.itemView.findViewById(R.id.videoControl).setVisibility(View.VISIBLE);
                                }
                                mdPlayer.stopPlayVideo();
                                mdPlayer.release();
                            }
                        }
                    }


                    // findViewHolderForAdapterPosition returns null for rows not laid out. The
                    // resulting exception is caught, and lastPosition is then left unchanged.
                    try {
                        RecyclerView.ViewHolder viewHolder = recyclerView.getRefreshableView().findViewHolderForAdapterPosition(position);
                        FrameLayout frameLayout = (FrameLayout) viewHolder.itemView.findViewById(R.id.superVideo);
                        // Clears the row container so the shared player is its only child; the
                        // player first leaves the previous row's container.
                        frameLayout.removeAllViews();
                        if (mdPlayer.getParent() != null) {
                            ((ViewGroup) mdPlayer.getParent()).removeView(mdPlayer);
                        }
                        // The player is attached and started in this order, and lastPosition
                        // changes only if play returns without an exception.
                        mdPlayer.showView(R.id.videoControl);
                        frameLayout.addView(mdPlayer);
                        mdPlayer.setShowTopControl(false);
                        mdPlayer.showFullscreen();
                        mdPlayer.play(videoUrl);
                        lastPosition = position;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }

            @Override
            public void onPraise(int position, String id,String uids, boolean isFavorite) {
                selectClassPosition = position;
                if(isFavorite){
                    addFavorite(id,uids);
                }else{
                    unFavorite(id);
                }
            }
        });

        // When a video ends, every row is rebound.
        mdPlayer.onComplete(new Runnable() {
            @Override
            public void run() {
                baseCommonRecyclerAdapter.notifyDataSetChanged();
            }
        });

        // Rows are recycled while scrolling. This listener shows the play cover again on each
        // attached video row, and puts the player back when the selected row returns to the
        // screen.
        recyclerView.getRefreshableView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                int position = recyclerView.getRefreshableView().getChildAdapterPosition(view);
                View controlView = view.findViewById(R.id.videoControl);
                // Rows without a videoControl view are not touched.
                if (controlView != null) {
                    view.findViewById(R.id.videoControl).setVisibility(View.VISIBLE);
                    if (position == selectPosition) {
                        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.superVideo);
                        if (frameLayout != null) {
                            frameLayout.removeAllViews();
                        }
                        // The selected row keeps its cover hidden while the player is playing or
                        // in status 4.
                        if (mdPlayer != null && (mdPlayer.isPlaying() || mdPlayer.getVideoStatus() == 4)) {
                            view.findViewById(R.id.videoControl).setVisibility(View.GONE);
                        }
                        // The player is moved back into this row only in status 4; removeAllViews
                        // first empties the container that currently holds it.
                        if (mdPlayer.getVideoStatus() == 4) {
                            if (mdPlayer.getParent() != null) {
                                ((ViewGroup) mdPlayer.getParent()).removeAllViews();
                            }
                            if (frameLayout != null) {
                                frameLayout.addView(mdPlayer);
                            }
                        }
                    }
                }

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Scrolling the selected row off screen stops the player.
                int position = recyclerView.getRefreshableView().getChildAdapterPosition(view);
                if (position == selectPosition) {
                    stopPlayer();
                }
            }
        });
        // The enlarge button stops inline play and opens the lastPosition entry's video in
        // VideoPlayActivity.
        mdPlayer.setMagnifyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayer();
                baseCommonRecyclerAdapter.notifyDataSetChanged();
                // Uses lastPosition, which stays -1 until a play succeeds; getItem(-1) would then
                // be reached.
                MeClassEntity meClassEntity = ((MeClassAdapter) baseCommonRecyclerAdapter).getItem(lastPosition);
                VideoPlayActivity.startVideoPlay(getActivity(), meClassEntity.getVedioUrl());
            }
        });
    }

    @Override
    public void loadingData() {
        getMeClass();
    }

    @Override
    public void getMeClass() {
        // The current page is requested for the stored "classId" and "user_id"; page is moved
        // forward only in success.
        meClassPresenter.getMeClass(page, PreferencesUtils.getStringValues(getActivity(), "classId"),
                PreferencesUtils.getStringValues(getActivity(),"user_id"));
    }

    @Override
    public void success(MeClassDataEntity meClassDataEntity) {
        // Any inline video is stopped before the header and list change.
        stopPlayer();
        tvTitle.setText(TextUtils.isEmpty(meClassDataEntity.getClassName()) ? "" : meClassDataEntity.getClassName());
        // Teacher rows are rebuilt only when the response has at least one teacher, and at most
        // the first three are added. With five teachers, indices 0 to 2 are shown and the old rows
        // are removed first.
        if (meClassDataEntity.getTeachers().size() > 0) {
            lineTeacher.removeAllViews();
            for (int i = 0; i < meClassDataEntity.getTeachers().size(); i++) {
                if (i < 3) {
                    setTeachers(meClassDataEntity.getTeachers().get(i));
                }
            }
        }

        // A non-empty page raises page by one and hands the items to setList. An empty page shows
        // the all-loaded toast only when page is above 1. For example, page 1 returns items and
        // page becomes 2; a later empty reply then shows the toast.
        if (meClassDataEntity.getList() != null && meClassDataEntity.getList().size() > 0) {
            page++;
            baseCommonRecyclerAdapter.setList(meClassDataEntity.getList());
        } else if (page > 1) {
            ToastUtils.showToast("已经全部加载完毕");
        }
        stopRefreshView();
    }

    @Override
    public void failed(String errMsg) {
        stopRefreshView();
    }

    @Override
    public BaseCommonRecyclerAdapter getAdapter() {
        return new MeClassAdapter(getActivity());
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_me_class;
    }


    /**
     * The pay button's only effect here is to post START_PLAY on the event bus.
     */
    @OnClick({R.id.btnPay})
    public void onViewClicked() {
        EventBusUtils.getInstance().sendEventBus(EventBusConfig.START_PLAY);
    }

    /**
     * Inflates one teacher row into lineTeacher, with the name and a call button. A null entry
     * still adds a row with neither name nor click handling.
     */
    private void setTeachers(final TeacherEntity teacherEntity) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.common_teacher_item, null);
        TextView tvName = (TextView) view.findViewById(R.id.tvName);
        ImageView btnCall = (ImageView) view.findViewById(R.id.btnCall);
        if (teacherEntity != null) {
            tvName.setText(TextUtils.isEmpty(teacherEntity.getName()) ? "" : teacherEntity.getName());
            // When the "isPay" preference is true, the call button gets the class_call_cant image
            // and is disabled; otherwise it gets class_call and is enabled.
            if (PreferencesUtils.getBooleanValues(getActivity(), "isPay")) {
                btnCall.setImageResource(R.mipmap.class_call_cant);
                btnCall.setEnabled(false);
            } else {
                btnCall.setImageResource(R.mipmap.class_call);
                btnCall.setEnabled(true);
            }
            btnCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At build level 23 or higher, the call is placed only if the call permission
                    // check passes, and otherwise an error toast appears. Below that level the
                    // call is attempted, and any exception becomes the same toast.
                    if (AppUtils.getBuildLevel() >= 23) {
                        if (PermissionsUtils.getInstance().checkCallPhone(getActivity())) {
                            AppUtils.startCall(getActivity(), teacherEntity.getPhone());
                        } else {
                            ToastUtils.showToast(getString(R.string.call_phone_error));
                        }
                    } else {
                        try {
                            AppUtils.startCall(getActivity(), teacherEntity.getPhone());
                        } catch (Exception ex) {
                            ToastUtils.showToast(getString(R.string.call_phone_error));
                        }
                    }
                }
            });
        }

        lineTeacher.addView(view);
    }

    @Override
    public void event(EventBusEntity eventBusEntity) {
        // The base class handles the event first, and then the type-specific cases below run.
        super.event(eventBusEntity);
        switch (eventBusEntity.getType()) {
            // NO_PLAY shows the payment panel in place of the list; RESH_CLASS_LIST resets to page 1
            // and reloads from scratch; SWITCH_PAGE stops video playback.
            case EventBusConfig.NO_PLAY:
                linePay.setVisibility(View.VISIBLE);
                loadView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                break;
            // SOFT_PLAY (software fee paid or not yet due, as MainActivity clears isPay) shows the list again.
            case EventBusConfig.SOFT_PLAY:
                linePay.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case EventBusConfig.RESH_CLASS_LIST:
                page = 1;
                loadView.setVisibility(View.VISIBLE);
                baseCommonRecyclerAdapter.clear();
                loadView.loading();
                loadingData();
                break;
            case EventBusConfig.SWITCH_PAGE:
                stopPlayer();
                baseCommonRecyclerAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void stopRefreshView() {
        super.stopRefreshView();
        // This runs after every load result, and the "isPay" preference then decides again between
        // the payment panel and the list. That overrides whatever an earlier NO_PLAY or SOFT_PLAY
        // event set.
        loadView.loadDataEmptyAndError(R.mipmap.nothing_logo,getString(R.string.class_null));
        if (PreferencesUtils.getBooleanValues(getActivity(), "isPay")) {
            linePay.setVisibility(View.VISIBLE);
            loadView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            linePay.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void pause() {
        // Pausing, resuming and destroying the fragment are forwarded to the player, so playback
        // follows the fragment's lifecycle.
        super.pause();
        if (mdPlayer != null) {
            mdPlayer.onPause();
        }
    }

    @Override
    public void resume() {
        super.resume();
        if (mdPlayer != null) {
            mdPlayer.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mdPlayer != null) {
            mdPlayer.onDestroy();
        }
    }

    /**
     * Stops and releases the player and shows its videoControl view. It does not detach the player
     * from its row or reset selectPosition or lastPosition.
     */
    public void stopPlayer() {
        if (mdPlayer != null) {
            mdPlayer.stop();
            mdPlayer.release();
            mdPlayer.showView(R.id.videoControl);
        }
    }

    @Override
    public void addFavorite(String objectId,String uids) {
        // The identity sent to the presenter is 0 when no user info is loaded.
        int userType = 0;
        UserInfoEntity userInfoEntity = ParentsApplication.getInstance().getUserInfoEntity();
        if(userInfoEntity != null){
            userType = userInfoEntity.getIdentity();
        }
        // The entry id and uids are sent together with the stored user id, child id, child name
        // and the identity.
        meClassPresenter.addFavorite(objectId,uids, PreferencesUtils.getStringValues(getActivity(),"user_id"),
                PreferencesUtils.getStringValues(getActivity(),"childId"),PreferencesUtils.getStringValues(getActivity(),"childName"),userType);
    }

    @Override
    public void favoriteSuccess() {
        // Marks the entry at selectClassPosition as liked and adds 1 to its count, so a count of 4
        // becomes 5; the rows are then rebound.
        stopPlayer();
        ((MeClassAdapter) baseCommonRecyclerAdapter).getItem(selectClassPosition).setIsFavorite(1);
        ((MeClassAdapter) baseCommonRecyclerAdapter).getItem(selectClassPosition).setCount(((MeClassAdapter) baseCommonRecyclerAdapter).getItem(selectClassPosition).getCount()+1);
        baseCommonRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void favoriteFailed(String errMsg) {
        stopPlayer();
        // The presenter's error message is shown unchanged.
        ToastUtils.showToast(errMsg);
    }

    @Override
    public void unFavorite(String objectId) {
        stopPlayer();
        // Playback stops before the request; the stored user id and a fixed 2 are passed with the
        // entry id.
        meClassPresenter.unFavorite(objectId,PreferencesUtils.getStringValues(getActivity(),"user_id"),2);
    }

    @Override
    public void unFavoriteSuccess() {
        ((MeClassAdapter) baseCommonRecyclerAdapter).getItem(selectClassPosition).setIsFavorite(0);
        ((MeClassAdapter) baseCommonRecyclerAdapter).getItem(selectClassPosition).setCount(((MeClassAdapter) baseCommonRecyclerAdapter).getItem(selectClassPosition).getCount()-1);
        baseCommonRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * A failed unlike changes no data and shows no message.
     */
    @Override
    public void unFavoriteFailed(String errMsg) {

    }
}
