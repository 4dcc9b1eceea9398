/*
 * Composes a moment from photos or one short video plus text, uploads the media, and posts it
 * through AddMomentPresenter. Photos arrive from the camera via onActivityResult and from the
 * image picker via the SELECT_MOMENT event. Both paths rebuild momentPhotoAdapter from list and
 * append an empty ImageEntity as the add tile while fewer than maxNumber photos are held. Tapping
 * tvRight starts the upload chain: a video is uploaded first and then its cover, otherwise every
 * photo is uploaded and the callback that completes the set calls releaseMoment. The presenter
 * answers through success or failed, and success resets all composition state for another post.
 */
package com.minevex.parent.activity.moment;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aliyun.demo.recorder.AliyunVideoRecorder;
import com.minevex.parent.R;
import com.minevex.parent.adapter.MomentPhotoAdapter;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.presenters.AddMomentPresenter;
import com.minevex.parent.video.QuPaiUtils;
import com.minevex.parent.views.AddMomentView;
import com.minevex.parent.widget.ShowPhotoDialog;

import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.activity.CheckAtlasActivity;
import net.belrobex.library.activity.SelectImageActivity;
import net.belrobex.library.entitys.ImageEntity;
import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.file.FileManagerUtils;
import net.belrobex.library.glide.GlideUtils;
import net.belrobex.library.log.LogUtils;
import net.belrobex.library.upload.UploadFileCallback;
import net.belrobex.library.upload.UploadFileUtils;
import net.belrobex.library.utils.AppUtils;
import net.belrobex.library.utils.PermissionsUtils;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.custom.CustomGridView;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.library.widget.dialog.PromptDialogInterface;
import net.belrobex.library.widget.dialog.ShowPromptDialog;

import tv.danmaku.ijk.media.player.widget.player.MDPlayer;

/**
 * 添加朋友圈
 */

public class AddMomentActivity extends BaseActivity implements AddMomentView {
    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.btnAdd)
    ImageView btnAdd;
    @Bind(R.id.imgGrid)
    CustomGridView imgGrid;
    @Bind(R.id.superVideo)
    FrameLayout superVideo;
    @Bind(R.id.bigImg)
    ImageView bigImg;
    @Bind(R.id.videoControl)
    RelativeLayout videoControl;
    @Bind(R.id.videoLayout)
    RelativeLayout videoLayout;
    @Bind(R.id.btnDel)
    ImageView btnDel;
    @Bind(R.id.playVideo)
    RelativeLayout playVideo;
    @Bind(R.id.edContent)
    EditText edContent;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.view_super_player)
    MDPlayer mdPlayer;
    /**
     * Request code for the camera capture; its result is read back through fileImgPath.
     */
    private static final int REQUEST_CODE = 1000;
    /**
     * Request code for the short-video recorder started through QuPaiUtils.
     */
    private static final int REQUEST_VIDEO_CODE = 1001;
    /**
     * Photo cap. The add tile disappears at this count, and the picker is asked for at most
     * maxNumber minus list.size() images, e.g. 16 - 5 = 11 when five are held.
     */
    private int maxNumber = 16;
    /**
     * Chosen photos in display order, where getImgUrl is the local path that uploadImg sends. The
     * adapter mirrors this list plus a trailing empty add tile, so adapter positions match indexes
     * here.
     */
    private List<ImageEntity> list = new ArrayList<>();
    private MomentPhotoAdapter momentPhotoAdapter;
    /**
     * Target path of the pending camera shot. It is set just before the camera launches and read
     * back in onActivityResult.
     */
    private String fileImgPath;
    /**
     * Local video path. A non-empty value makes this a video post, and tvRight checks it before
     * checking photos.
     */
    private String fileVideoPath;
    private String fileVideoCoverPath;
    private AddMomentPresenter addMomentPresenter;
    /**
     * Uploaded photo URLs, appended by upload callbacks in the order they finish and joined by
     * getImages.
     */
    private List<String> listUrl = new ArrayList<>();
    /**
     * Video length taken from the recorder result; success resets it to 0.
     */
    private long duration = 0;
    /**
     * videoUrl and videoCover stay empty unless a video was uploaded, so photo-only posts send
     * empty video fields to the presenter.
     */
    private String videoUrl = "";
    private String videoCover = "";

    @Override
    public int getLayoutResID() {
        return R.layout.activity_add_moment;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.release);
        tvTitle.setText(getString(R.string.add_moment));
        // The counter starts at 0 of 300. afterTextChanged recounts on every edit using the
        // trimmed text, so "  hi  " shows 2.
        tvNumber.setText(getString(R.string.img_position, String.valueOf(0), String.valueOf(300)));
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNumber.setText(getString(R.string.img_position, String.valueOf(s.toString().trim().length()), String.valueOf(300)));
            }
        });
        addMomentPresenter = new AddMomentPresenter(this);
        momentPhotoAdapter = new MomentPhotoAdapter(this);
        imgGrid.setAdapter(momentPhotoAdapter);
        // An item with an empty imgUrl can only be the trailing add tile, so it opens the add
        // dialog with isAll false. Any other item opens the atlas viewer on list at that position,
        // which matches the adapter index because the tile is always last.
        imgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.isEmpty(momentPhotoAdapter.getItem(position).getImgUrl())) {
                    //添加图片
                    showMomentDialog(false);
                } else {
                    CheckAtlasActivity.startCheckAtlas(AddMomentActivity.this, list, position, false);
                }
            }
        });
        // Deleting rebuilds the adapter from list and re-appends the add tile when below the cap,
        // e.g. deleting one of 16 photos brings the tile back.
        momentPhotoAdapter.setOnDeleteListener(new MomentPhotoAdapter.OnDeleteListener() {
            @Override
            public void onDeleteClick(int position) {
                list.remove(position);
                momentPhotoAdapter.clear();
                momentPhotoAdapter.setList(list);
                if (list.size() < maxNumber) {
                    momentPhotoAdapter.addObject(new ImageEntity());
                }
            }
        });
    }

    @Override
    public void business() {
        // Hides the top control and disables gestures. Completion runs stopPlayer, so the
        // videoControl overlay returns for the next play.
        mdPlayer.setShowTopControl(false).setSupportGesture(false);
        mdPlayer.onComplete(new Runnable() {
            @Override
            public void run() {
                stopPlayer();
            }
        });
        // Registers a listener that does nothing on magnify clicks.
        mdPlayer.setMagnifyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Sends the post with the child and user ids read from preferences, the comma-joined photo
     * URLs, the video URL and cover (empty for photo posts) and the untrimmed text. It reads
     * listUrl, videoUrl and videoCover as they stand, which is why the upload callbacks call it
     * only once the required uploads have finished.
     */
    @Override
    public void releaseMoment() {
        addMomentPresenter.releaseMoment(PreferencesUtils.getStringValues(AddMomentActivity.this, "childId"),
                getImages(), videoUrl, videoCover, PreferencesUtils.getStringValues(AddMomentActivity.this, "user_id"),
                edContent.getText().toString());
    }

    /**
     * Clears both lists, the local paths, duration, uploaded URLs and text, and returns the views
     * to the empty add state before showing a dialog. The left button keeps the screen open for
     * another post; the right one broadcasts RESH_MOMENT and finishes.
     */
    @Override
    public void success() {
        playVideo.setVisibility(View.GONE);
        btnAdd.setVisibility(View.VISIBLE);
        imgGrid.setVisibility(View.GONE);
        listUrl.clear();
        list.clear();
        fileImgPath = fileVideoPath = fileVideoCoverPath = null;
        duration = 0;
        momentPhotoAdapter.clear();
        videoUrl = "";
        videoCover = "";
        edContent.setText("");
        ShowPromptDialog showPromptDialog = new ShowPromptDialog(this);
        showPromptDialog.showNoImgPrompt(getString(R.string.moment), getString(R.string.release_moment_success),
                getString(R.string.continue_add), getString(R.string.go_see), false, new PromptDialogInterface() {
                    @Override
                    public void leftClickInterface() {

                    }

                    @Override
                    public void rightClickInterface() {
                        EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_MOMENT);
                        finish();
                    }
                });
    }

    @Override
    public void failed(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * One handler for every bound click, dispatched on the view id.
     */
    @OnClick({R.id.btnDel, R.id.btnAdd, R.id.videoControl, R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Acts only when a video is set: it stops playback, forgets the local paths and brings
            // the add button back.
            case R.id.btnDel:
                if (!TextUtils.isEmpty(fileVideoPath)) {
                    stopPlayer();
                    fileVideoPath = fileVideoCoverPath = null;
                    btnAdd.setVisibility(View.VISIBLE);
                    playVideo.setVisibility(View.GONE);
                }
                break;
            case R.id.btnAdd:
                showMomentDialog(true);
                break;
            // Hides the play overlay and plays the local video file, not the uploaded one.
            case R.id.videoControl:
                videoControl.setVisibility(View.GONE);
                mdPlayer.setShowTopControl(false);
                mdPlayer.play(fileVideoPath);
                mdPlayer.setScaleType("fitXY");
                break;
            case R.id.ivLeft:
                finish();
                break;
            // A video takes priority over photos. With neither, a single-button prompt asks the
            // user to pick images or a video.
            case R.id.tvRight:
                if (!TextUtils.isEmpty(fileVideoPath)) {
                    showProgress();
                    uploadVideo(fileVideoPath);
                } else if (list.size() > 0) {
                    showProgress();
                    // After a 100 ms delay, listUrl is cleared so URLs from an earlier attempt are
                    // not counted, then one upload starts per photo.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listUrl.clear();
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    uploadImg(list.get(i).getImgUrl(), true);
                                }
                            }
                        }
                    }, 100);
                } else {
                    ShowPromptDialog showPromptDialog = new ShowPromptDialog(this);
                    showPromptDialog.showNoImgAndTitlePromptSingleBtn(getString(R.string.select_img_video), getString(R.string.good), false, new PromptDialogInterface() {
                        @Override
                        public void leftClickInterface() {

                        }

                        @Override
                        public void rightClickInterface() {

                        }
                    });
                }
                break;
        }
    }

    /**
     * 上传图片
     *
     * @param imgPath imgPath
     */
    public void uploadImg(String imgPath, final boolean isPhoto) {
        // Uploads one local file and prefixes the returned path with upload_img_path. A photo URL
        // is appended to listUrl, and the post is released once the count equals list.size(), e.g.
        // on the third success of three. A cover URL instead becomes videoCover and releases the
        // video post directly. A failure hides progress and shows an upload-error toast.
        UploadFileUtils.getInstance().uploadImg(AddMomentActivity.this, imgPath, new UploadFileCallback() {
            @Override
            public void onProgress(long currentSize, long totalSize) {
                LogUtils.getInstance().info("====>>" + currentSize + " /  " + totalSize);
            }

            @Override
            public void onSuccess(String fileUrl) {
                String url = getString(R.string.upload_img_path) + fileUrl;
                if (isPhoto) {
                    // The uploads run in parallel: adding and counting hold listUrl's lock, so no
                    // URL is lost and only the last one posts.
                    synchronized (listUrl) {
                        listUrl.add(url);
                        if (list.size() == listUrl.size()) {
                            releaseMoment();
                        }
                    }
                } else {
                    videoCover = url;
                    releaseMoment();
                }
            }

            @Override
            public void onFailure() {
                hideProgress();
                ToastUtils.showToast(getString(R.string.upload_error));
            }
        });
    }

    /**
     * First step of a video post. On success it stores the prefixed video URL and chains to
     * uploading fileVideoCoverPath with isPhoto false; that upload's success releases the moment.
     * On failure it only hides progress.
     */
    public void uploadVideo(String videoPath) {
        UploadFileUtils.getInstance().uploadVideo(AddMomentActivity.this, videoPath, new UploadFileCallback() {
            @Override
            public void onProgress(long currentSize, long totalSize) {
                LogUtils.getInstance().info("====> " + currentSize + " / " + totalSize);
            }

            @Override
            public void onSuccess(String fileUrl) {
                videoUrl = getString(R.string.upload_video_path) + fileUrl;
                uploadImg(fileVideoCoverPath, false);
            }

            @Override
            public void onFailure() {
                hideProgress();
            }
        });
    }

    /**
     * Offers camera, album and short-video sources; isAll is passed through to the dialog, true
     * from btnAdd and false from the grid's add tile. On API 23 and above, each source checks its
     * permission first and shows a toast if it is missing. Below that level, the launch is wrapped
     * in try/catch and a failure shows a toast instead.
     */
    private void showMomentDialog(boolean isAll) {
        ShowPhotoDialog showPhotoDialog = new ShowPhotoDialog(this);
        showPhotoDialog.showAddDialog(isAll, new ShowPhotoDialog.OnAddListener() {
            @Override
            public void onTakingPictures() {
                if (AppUtils.getBuildLevel() >= 23) {
                    if (PermissionsUtils.getInstance().checkCamera(AddMomentActivity.this)) {
                        // The timestamped file name gives each shot its own path. It is stored in
                        // fileImgPath for onActivityResult to read.
                        fileImgPath = FileManagerUtils.getInstance().getImgFolder() + System.currentTimeMillis() + ".jpg";
                        AppUtils.letCamera(AddMomentActivity.this, fileImgPath, REQUEST_CODE);
                    } else {
                        ToastUtils.showToast(getString(R.string.none_camera));
                    }
                } else {
                    try {
                        fileImgPath = FileManagerUtils.getInstance().getImgFolder() + System.currentTimeMillis() + ".jpg";
                        AppUtils.letCamera(AddMomentActivity.this, fileImgPath, REQUEST_CODE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getString(R.string.none_camera));
                    }
                }
            }

            @Override
            public void onLocalPhotoAlbum() {
                if (AppUtils.getBuildLevel() >= 23) {
                    if (PermissionsUtils.getInstance().sdReadAndWrite(AddMomentActivity.this)) {
                        // Asks the picker only for the remaining slots. Its selection comes back
                        // through event with SELECT_MOMENT, not through onActivityResult.
                        SelectImageActivity.startSelectImage(AddMomentActivity.this, (maxNumber - list.size()), true, EventBusConfig.SELECT_MOMENT);
                    } else {
                        ToastUtils.showToast(getString(R.string.sd_write));
                    }
                } else {
                    try {
                        SelectImageActivity.startSelectImage(AddMomentActivity.this, (maxNumber - list.size()), true, EventBusConfig.SELECT_MOMENT);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getString(R.string.sd_write));
                    }
                }
            }

            @Override
            public void onShortVideo() {
                if (AppUtils.getBuildLevel() >= 23) {
                    if (PermissionsUtils.getInstance().checkVideo(AddMomentActivity.this)) {
                        QuPaiUtils.getInstance().startVideo(AddMomentActivity.this, REQUEST_VIDEO_CODE);
                    } else {
                        ToastUtils.showToast(getString(R.string.sd_write));
                    }
                } else {
                    try {
                        QuPaiUtils.getInstance().startVideo(AddMomentActivity.this, REQUEST_VIDEO_CODE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getString(R.string.sd_write));
                    }
                }
            }
        });
    }

    /**
     * Appends the picker's selection to list, rebuilds the adapter with the add tile when below
     * the cap, and switches from the add button to the grid, hiding the video area.
     */
    @Override
    public void event(EventBusEntity eventBusEntity) {
        super.event(eventBusEntity);
        if (eventBusEntity != null) {
            switch (eventBusEntity.getType()) {
                case EventBusConfig.SELECT_MOMENT:
                    List<ImageEntity> listSelect = (List<ImageEntity>) eventBusEntity.getObject();
                    list.addAll(listSelect);
                    momentPhotoAdapter.clear();
                    momentPhotoAdapter.setList(list);
                    if (list.size() < maxNumber) {
                        momentPhotoAdapter.addObject(new ImageEntity());
                    }
                    if (momentPhotoAdapter.getListData().size() > 0) {
                        btnAdd.setVisibility(View.GONE);
                        imgGrid.setVisibility(View.VISIBLE);
                        playVideo.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, leaving list and the video paths unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    // Wraps the file path written to fileImgPath before the camera launched.
                    ImageEntity imageEntity = new ImageEntity();
                    imageEntity.setImgUrl(fileImgPath);
                    list.add(imageEntity);
                    momentPhotoAdapter.clear();
                    momentPhotoAdapter.setList(list);
                    if (list.size() < maxNumber) {
                        momentPhotoAdapter.addObject(new ImageEntity());
                    }
                    if (momentPhotoAdapter.getListData().size() > 0) {
                        btnAdd.setVisibility(View.GONE);
                        imgGrid.setVisibility(View.VISIBLE);
                        playVideo.setVisibility(View.GONE);
                    }
                    break;
                case REQUEST_VIDEO_CODE:
                    // The views switch to the video area before the result type is read. A type
                    // other than the two handled here leaves fileVideoPath unchanged.
                    btnAdd.setVisibility(View.GONE);
                    imgGrid.setVisibility(View.GONE);
                    playVideo.setVisibility(View.VISIBLE);
                    int type = data.getIntExtra(AliyunVideoRecorder.RESULT_TYPE, 0);
                    // Both branches set the video path, duration and a cover extracted from the
                    // video, then load the cover into bigImg. This branch reads the crop_path and
                    // duration extras; the record branch reads OUTPUT_PATH and divides
                    // AppUtils.getRingDuring's value by 1000.
                    if (type == 4001) {
                        fileVideoPath = data.getStringExtra("crop_path");
                        duration = data.getLongExtra("duration", 0);
                        fileVideoCoverPath = AppUtils.getVideoCover(fileVideoPath);
                        GlideUtils.getInstance().loadImg(this, fileVideoCoverPath, bigImg, R.mipmap.big_img_del);
                    } else if (type == AliyunVideoRecorder.RESULT_TYPE_RECORD) {
                        fileVideoPath = data.getStringExtra(AliyunVideoRecorder.OUTPUT_PATH);
                        duration = Long.valueOf(AppUtils.getRingDuring(fileVideoPath)) / 1000;
                        fileVideoCoverPath = AppUtils.getVideoCover(fileVideoPath);
                        GlideUtils.getInstance().loadImg(this, fileVideoCoverPath, bigImg, R.mipmap.big_img_del);
                    }
                    break;
            }
        }
    }

    /**
     * Joins listUrl with commas and no trailing separator: [a, b, c] gives "a,b,c", a single URL
     * comes back alone, and an empty list gives "".
     */
    private String getImages() {
        String images = "";
        for (int i = 0; i < listUrl.size(); i++) {
            images += listUrl.get(i) + (i == (listUrl.size() - 1) ? "" : ",");
        }
        return images;
    }


    /**
     * The player follows the activity's pause, resume and destroy, and each forwarding call is
     * guarded against a null mdPlayer.
     */
    @Override
    public void pause() {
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
     * Stops and releases the player and shows the videoControl overlay again, so the next tap on
     * it restarts playback through onViewClicked.
     */
    public void stopPlayer() {
        if (mdPlayer != null) {
            mdPlayer.stop();
            mdPlayer.release();
            videoControl.setVisibility(View.VISIBLE);
        }
    }
}
