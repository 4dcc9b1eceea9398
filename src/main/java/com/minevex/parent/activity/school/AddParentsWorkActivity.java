/*
 * Lets the user write a text post and attach either images or one short video, then uploads the
 * media and submits the post through AddWorkPresenter. Images arrive from the camera through
 * onActivityResult or from the picker through the event callback, and both paths rebuild the grid
 * from list. A video arrives from the recorder result and replaces the grid with a preview.
 * Tapping release needs non-empty text. It then takes one of three routes: upload the video, then
 * its cover, then submit; or upload every image at once and submit when all URLs are back; or
 * submit the text alone. The progress dialog field is shared between the UI thread and the upload
 * callbacks, and dismissUpload clearing it is what tells late callbacks to stop reporting.
 */
package com.minevex.parent.activity.school;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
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
import com.minevex.parent.presenters.AddWorkPresenter;
import com.minevex.parent.video.QuPaiUtils;
import com.minevex.parent.views.AddWorkView;
import com.minevex.parent.widget.ShowPhotoDialog;
import com.minevex.parent.widget.UploadProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.activity.CheckAtlasActivity;
import net.belrobex.library.activity.SelectImageActivity;
import net.belrobex.library.entitys.ImageEntity;
import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.file.FileManagerUtils;
import net.belrobex.library.glide.GlideUtils;
import net.belrobex.library.upload.UploadFileCallback;
import net.belrobex.library.upload.UploadFileUtils;
import net.belrobex.library.utils.AppUtils;
import net.belrobex.library.utils.PermissionsUtils;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.custom.CustomGridView;
import net.belrobex.library.widget.custom.MaxLengthEditText;
import net.belrobex.library.widget.custom.ToastUtils;

import tv.danmaku.ijk.media.player.widget.player.MDPlayer;

/**
 * AddWorkView's addSuccess and addFailed are the presenter's way back into this screen after
 * submitWork.
 */
public class AddParentsWorkActivity extends BaseActivity implements AddWorkView {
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
    @Bind(R.id.view_super_player)
    MDPlayer mdPlayer;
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
    MaxLengthEditText edContent;
    @Bind(R.id.tvNumber)
    TextView tvNumber;

    private static final String ACTIVITY_ID = "activityId";
    /**
     * Cap on picked images. The grid shows list plus one blank placeholder entry while list is
     * under this cap, so a full grid has 16 items and no placeholder.
     */
    private int maxNumber = 16;
    private static final int REQUEST_CODE = 1000;
    private static final int REQUEST_VIDEO_CODE = 1001;
    private MomentPhotoAdapter momentPhotoAdapter;
    /**
     * Picked images, whose imgUrl holds a local file path. The blank placeholder lives only in the
     * adapter, never here, so release can upload every entry.
     */
    private List<ImageEntity> list = new ArrayList<>();
    /**
     * URLs returned by image uploads, joined by getImages for submission. Replaced with a new list
     * at the start of each image attempt.
     */
    private List<String> listUrl = new ArrayList<>();
    private String fileImgPath;
    private String fileVideoPath;
    private String fileVideoCoverPath;
    /**
     * Video URL and cover URL start empty, and submitWork leaves their keys out until the video
     * chain has filled them.
     */
    private String videoUrl = "";
    private String videoCover = "";

    /**
     * Finished-file count used for progress when several images upload together.
     */
    private int num = 0;
    private AddWorkPresenter addWorkPresenter;
    /**
     * Non-null only while the progress dialog is showing, a rule that showUpload and dismissUpload
     * keep.
     */
    private UploadProgressDialog uploadProgressDialog;

    /**
     * The activity id passed here is read back in submitWork as the post's activityId.
     */
    public static void startAddWork(Context context, String activityId) {
        Intent intent = new Intent(context, AddParentsWorkActivity.class);
        intent.putExtra(ACTIVITY_ID, activityId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.release);
        tvTitle.setText(getString(R.string.add_parents_work));
        // The counter starts at 0 of 300 and is rewritten by the watcher below on each edit.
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
                // Counts the trimmed text, so "  ab " shows 2 of 300.
                tvNumber.setText(getString(R.string.img_position, String.valueOf(s.toString().trim().length()), String.valueOf(300)));
            }
        });

        addWorkPresenter = new AddWorkPresenter(this);
        momentPhotoAdapter = new MomentPhotoAdapter(this);
        imgGrid.setAdapter(momentPhotoAdapter);
        imgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // An entry with an empty imgUrl is the placeholder and opens the add dialog with
                // isAll false. Any other entry opens the viewer at that position, which matches
                // list because the placeholder is always last.
                if (TextUtils.isEmpty(momentPhotoAdapter.getItem(position).getImgUrl())) {
                    showMomentDialog(false);
                } else {
                    CheckAtlasActivity.startCheckAtlas(AddParentsWorkActivity.this, list, position, false);
                }
            }
        });

        momentPhotoAdapter.setOnDeleteListener(new MomentPhotoAdapter.OnDeleteListener() {
            @Override
            public void onDeleteClick(int position) {
                // The adapter is cleared and refilled from list rather than edited in place, then
                // the placeholder is re-added. Deleting one from a full 16 leaves 15 plus a
                // placeholder.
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
        // Player setup: when playback completes, stopPlayer shows the videoControl overlay again
        // so the preview can be replayed.
        mdPlayer.setShowTopControl(false).setSupportGesture(false);
        mdPlayer.onComplete(new Runnable() {
            @Override
            public void run() {
                stopPlayer();
            }
        });
        mdPlayer.hindFullscreen();
        mdPlayer.setMagnifyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_add_parents_work;
    }

    /**
     * One handler for every tappable view, wired both by the annotation and by the generated
     * binder.
     */
    @OnClick({R.id.btnDel, R.id.btnAdd, R.id.ivLeft, R.id.tvRight, R.id.videoControl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                // The check is on the raw text, not the trimmed text the counter shows.
                if (!TextUtils.isEmpty(edContent.getText().toString())) {
                    // A video path takes priority over images. showUpload opens the dialog before
                    // uploadVideo starts, because the progress callbacks write to it.
                    if (!TextUtils.isEmpty(fileVideoPath)) {
                        showUpload();
                        uploadVideo();
                    } else if (list.size() > 0) {
                        // listUrl is a new list and num is reset before each image run so a
                        // repeated tap does not count URLs or progress from an earlier attempt,
                        // whose uploads may still be running.
                        listUrl = new ArrayList<>();
                        num = 0;
                        showUpload();
                        List<String> listFile = new ArrayList<>();
                        // list never holds the placeholder, so each entry here is a real local
                        // path to upload.
                        for (int i = 0; i < list.size(); i++) {
                            listFile.add(list.get(i).getImgUrl());
                        }
                        uploadImage(listFile, false);
                    } else {
                        // Text only: nothing to upload, so the post goes straight to the
                        // presenter.
                        submitWork();
                    }
                } else {
                    ToastUtils.showToast(R.string.please_input_content);
                }
                break;
            case R.id.btnAdd:
                showMomentDialog(true);
                break;
            case R.id.videoControl:
                // Hides the overlay and plays the local file before any upload; stopPlayer brings
                // the overlay back.
                videoControl.setVisibility(View.GONE);
                mdPlayer.setShowTopControl(false);
                mdPlayer.play(fileVideoPath);
                mdPlayer.hindFullscreen();
                mdPlayer.setScaleType("fitXY");
                break;

            case R.id.btnDel:
                // Only acts when a video is attached. It stops playback, deletes the video and
                // cover files, and clears both paths, so the next release no longer takes the
                // video route and the add button is offered again.
                if (!TextUtils.isEmpty(fileVideoPath)) {
                    stopPlayer();
                    FileManagerUtils.getInstance().delAllFile(fileVideoPath);
                    FileManagerUtils.getInstance().delAllFile(fileVideoCoverPath);
                    fileVideoPath = null;
                    fileVideoCoverPath = null;
                    btnAdd.setVisibility(View.VISIBLE);
                    playVideo.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uploads the video first. On success its URL is prefixed with the upload_video_path string,
     * and the cover upload then starts with isCover true; that upload's success submits the post.
     * A failure closes the dialog and nothing is submitted.
     */
    public void uploadVideo() {
        UploadFileUtils.getInstance().uploadVideo(this, fileVideoPath, new UploadFileCallback() {
            @Override
            public void onProgress(long currentSize, long totalSize) {
                // Float arithmetic keeps small fractions from truncating early. For example, 512
                // of 2048 bytes gives 512 * 100f / 2048 = 25.0, shown as 25 of 100.
                final int proSize = (int) (currentSize * 100f / totalSize);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // a failure closes and drops the dialog on the upload's thread, and
                        // updates posted before it still come here
                        UploadProgressDialog dialog = uploadProgressDialog;
                        if (dialog != null) {
                            dialog.showUpload(proSize, 100);
                        }
                    }
                });
            }

            @Override
            public void onSuccess(String fileUrl) {
                videoUrl = getString(R.string.upload_video_path) + fileUrl;
                List<String> images = new ArrayList<>();
                images.add(fileVideoCoverPath);
                uploadImage(images, true);
            }

            @Override
            public void onFailure() {
                dismissUpload();
            }
        });
    }

    /**
     * Starts one upload per path, all at once, with no ordering between their callbacks. isCover
     * true means the single path is the video cover, and its URL goes to videoCover instead of
     * listUrl.
     */
    public void uploadImage(final List<String> listImage, final boolean isCover) {
        // this attempt's list; a later tap of release starts another
        final List<String> urls = listUrl;
        for (int i = 0; i < listImage.size(); i++) {
            UploadFileUtils.getInstance().uploadImg(this, listImage.get(i), false, new UploadFileCallback() {
                @Override
                public void onProgress(final long currentSize, final long totalSize) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A failed upload closes and drops the dialog on its own thread while
                            // the others still report, so the field is read once here; an earlier
                            // attempt's uploads report to no one.
                            UploadProgressDialog dialog = uploadProgressDialog;
                            if (dialog == null || urls != listUrl) {
                                return;
                            }
                            if (listImage.size() == 1) {
                                // With one file, progress follows its bytes, the same way as the
                                // video.
                                int proSize = (int) (currentSize * 100f / totalSize);
                                dialog.showUpload(proSize, 100);
                            } else {
                                // with several images, progress counts finished files
                                if (currentSize == totalSize) {
                                    num++;
                                    // For example, with 3 images and a second one finishing, num
                                    // is 2 and progress is 2 * 100 / 3 = 66.
                                    int proSize = (num * 100) / listImage.size();
                                    dialog.showUpload(proSize, 100);
                                }
                            }
                        }
                    });
                }

                @Override
                public void onSuccess(String fileUrl) {
                    if (isCover) {
                        // The cover finishes the video chain: the dialog closes and the post is
                        // submitted on the UI thread, carrying both videoUrl and videoCover.
                        videoCover = getString(R.string.upload_img_path) + fileUrl;
                        dismissUpload();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                submitWork();
                            }
                        });
                    } else {
                        // Each image URL gets the same upload_img_path prefix as the cover.
                        String url = getString(R.string.upload_img_path) + fileUrl;
                        // The uploads' callbacks run on their own threads: adding and counting
                        // hold the list's lock, so no URL is lost and only the last one submits.
                        synchronized (urls) {
                            urls.add(url);
                            // The post is submitted only after every image of the latest attempt
                            // has returned a URL, when listUrl has as many entries as list.
                            if (urls == listUrl && list.size() == urls.size()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // closed on the UI thread, after the progress updates posted
                                        // before it, which still use the dialog
                                        dismissUpload();
                                        submitWork();
                                    }
                                });
                            }
                        }
                    }
                }

                @Override
                public void onFailure() {
                    // Closes the dialog, which makes later progress updates from this attempt do
                    // nothing. This upload adds no URL, so the attempt never reaches the submit
                    // condition.
                    dismissUpload();
                }
            });
        }
    }

    /**
     * Builds the request map from the intent extra, stored user and child ids, and the raw text.
     * The video and image keys are added only when non-empty, so a text-only post sends four keys.
     */
    public void submitWork() {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", getIntent().getStringExtra(ACTIVITY_ID));
        map.put("userId", PreferencesUtils.getStringValues(this, "user_id"));
        map.put("studentId", PreferencesUtils.getStringValues(this, "childId"));
        map.put("content", edContent.getText().toString());
        if (!TextUtils.isEmpty(videoCover)) {
            map.put("videoCover", videoCover);
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            map.put("videoUrl", videoUrl);
        }
        // imgList is the comma-joined listUrl. It is empty, and so omitted, for text-only and
        // video posts.
        if (!TextUtils.isEmpty(getImages())) {
            map.put("imgList", getImages());
        }
        addWorkPresenter.addWork(map);
    }

    /**
     * Announces the change over the event bus so another screen can refresh its list, then closes
     * this one.
     */
    @Override
    public void addSuccess() {
        ToastUtils.showToast("添加成功");
        EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_ACTIVITY_NOTICE_LIST);
        finish();
    }

    @Override
    public void addFailed(String msg) {
        // Shows the message and keeps the screen open, so the form and picked media stay for
        // another release tap.
        ToastUtils.showToast(msg);
    }


    /**
     * Offers camera, album or short video. isAll is true from btnAdd and false from the grid
     * placeholder, and is handed to the dialog unchanged.
     */
    private void showMomentDialog(boolean isAll) {
        ShowPhotoDialog showPhotoDialog = new ShowPhotoDialog(this);
        showPhotoDialog.showAddDialog(isAll, new ShowPhotoDialog.OnAddListener() {
            @Override
            public void onTakingPictures() {
                // On API 23 and above the permission helper is checked first. Below that, the
                // launch is wrapped so any exception becomes a toast.
                if (AppUtils.getBuildLevel() >= 23) {
                    if (PermissionsUtils.getInstance().checkCamera(AddParentsWorkActivity.this)) {
                        // The timestamped path is kept in the field because onActivityResult reads
                        // it to add the photo once the camera returns.
                        fileImgPath = FileManagerUtils.getInstance().getImgFolder() + System.currentTimeMillis() + ".jpg";
                        AppUtils.letCamera(AddParentsWorkActivity.this, fileImgPath, REQUEST_CODE);
                    } else {
                        ToastUtils.showToast(getString(R.string.none_camera));
                    }
                } else {
                    try {
                        fileImgPath = FileManagerUtils.getInstance().getImgFolder() + System.currentTimeMillis() + ".jpg";
                        AppUtils.letCamera(AddParentsWorkActivity.this, fileImgPath, REQUEST_CODE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getString(R.string.none_camera));
                    }
                }
            }

            @Override
            public void onLocalPhotoAlbum() {
                if (AppUtils.getBuildLevel() >= 23) {
                    if (PermissionsUtils.getInstance().sdReadAndWrite(AddParentsWorkActivity.this)) {
                        // Asks only for the remaining slots. With 10 already picked, the picker is
                        // started with 16 - 10 = 6.
                        SelectImageActivity.startSelectImage(AddParentsWorkActivity.this, maxNumber - list.size(), true, EventBusConfig.SELECT_MOMENT);
                    } else {
                        ToastUtils.showToast(getString(R.string.sd_write));
                    }
                } else {
                    try {
                        SelectImageActivity.startSelectImage(AddParentsWorkActivity.this, maxNumber - list.size(), true, EventBusConfig.SELECT_MOMENT);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getString(R.string.sd_write));
                    }
                }
            }

            @Override
            public void onShortVideo() {
                if (AppUtils.getBuildLevel() >= 23) {
                    if (PermissionsUtils.getInstance().checkVideo(AddParentsWorkActivity.this)) {
                        // The recorder result comes back in onActivityResult under
                        // REQUEST_VIDEO_CODE.
                        QuPaiUtils.getInstance().startVideo(AddParentsWorkActivity.this, REQUEST_VIDEO_CODE);
                    } else {
                        ToastUtils.showToast(getString(R.string.sd_write));
                    }
                } else {
                    try {
                        QuPaiUtils.getInstance().startVideo(AddParentsWorkActivity.this, REQUEST_VIDEO_CODE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getString(R.string.sd_write));
                    }
                }
            }
        });
    }

    @Override
    public void event(EventBusEntity eventBusEntity) {
        // The base class sees the event first. Only SELECT_MOMENT is handled here.
        super.event(eventBusEntity);
        if (eventBusEntity != null) {
            switch (eventBusEntity.getType()) {
                case EventBusConfig.SELECT_MOMENT:
                    // The payload is cast unchecked to a list of ImageEntity and appended to what
                    // is already picked.
                    List<ImageEntity> listSelect = (List<ImageEntity>) eventBusEntity.getObject();
                    list.addAll(listSelect);
                    momentPhotoAdapter.clear();
                    momentPhotoAdapter.setList(list);
                    if (list.size() < maxNumber) {
                        momentPhotoAdapter.addObject(new ImageEntity());
                    }
                    // Switches the screen to the grid and hides the video preview.
                    if (momentPhotoAdapter.getListData().size() > 0) {
                        btnAdd.setVisibility(View.GONE);
                        imgGrid.setVisibility(View.VISIBLE);
                        playVideo.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so a photo is added only when the camera reports success.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    // The photo is the file at fileImgPath chosen before launch, and the grid is
                    // rebuilt with the same placeholder rule as the picker path.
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
                    // The preview layout is shown for any successful recorder result, before the
                    // type is inspected.
                    btnAdd.setVisibility(View.GONE);
                    imgGrid.setVisibility(View.GONE);
                    playVideo.setVisibility(View.VISIBLE);
                    // The type decides which extra carries the file path. The default of 0 matches
                    // neither branch, and then both paths keep their earlier values.
                    int type = data.getIntExtra(AliyunVideoRecorder.RESULT_TYPE, 0);
                    if (type == 4001) {
                        fileVideoPath = data.getStringExtra("crop_path");
                        // The cover file path is derived from the video path, and the cover image
                        // is shown in bigImg.
                        fileVideoCoverPath = AppUtils.getVideoCover(fileVideoPath);
                        GlideUtils.getInstance().loadImg(AddParentsWorkActivity.this, fileVideoCoverPath, bigImg, R.mipmap.big_img_del);
                    } else if (type == AliyunVideoRecorder.RESULT_TYPE_RECORD) {
                        fileVideoPath = data.getStringExtra(AliyunVideoRecorder.OUTPUT_PATH);
                        fileVideoCoverPath = AppUtils.getVideoCover(fileVideoPath);
                        GlideUtils.getInstance().loadImg(AddParentsWorkActivity.this, fileVideoCoverPath, bigImg, R.mipmap.big_img_del);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Joins listUrl with commas and no trailing separator: ["a", "b", "c"] gives "a,b,c", and an
     * empty list gives "", which submitWork leaves out.
     */
    private String getImages() {
        String imageList = "";
        for (int i = 0; i < listUrl.size(); i++) {
            imageList += listUrl.get(i) + (i == listUrl.size() - 1 ? "" : ",");
        }
        return imageList;
    }

    /**
     * The player follows the activity's pause, resume and destroy. Each forward is guarded in case
     * the view was never bound.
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
     * Stops and releases the player, then shows the overlay again so a later tap on videoControl
     * plays the file anew.
     */
    public void stopPlayer() {
        if (mdPlayer != null) {
            mdPlayer.stop();
            mdPlayer.release();
            videoControl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates and shows a dialog only when none is open, so a repeated call keeps the current one.
     */
    private void showUpload() {
        if (uploadProgressDialog == null) {
            uploadProgressDialog = new UploadProgressDialog(this);
            uploadProgressDialog.show();
        }
    }

    /**
     * Nulling the field after dismiss lets the next showUpload create a new dialog, and it makes
     * pending progress callbacks see null and skip their updates.
     */
    private void dismissUpload() {
        if (uploadProgressDialog != null) {
            uploadProgressDialog.dismiss();
            uploadProgressDialog = null;
        }
    }
}
