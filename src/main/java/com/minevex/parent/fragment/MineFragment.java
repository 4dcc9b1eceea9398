/*
 * Shows the current student's name, age and avatar, unread message and notice badges, and buttons
 * that open other screens. business() creates both presenters, fills the header from the cached
 * user info, counts unread messages in the local database and asks for the Alipay binding. A new
 * avatar comes either from the camera (via onActivityResult) or from a gallery pick (via the
 * SELECT_MINE_IMG event). Both routes go through uploadImg, then updateHeadImage and the head
 * presenter, then success(). fileImgPath is the state shared along that chain. Switching student
 * rewrites the stored student keys and then broadcasts refresh events to other listeners.
 */
package com.minevex.parent.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.activity.WebDetailsActivity;
import com.minevex.parent.activity.mine.MyMessageActivity;
import com.minevex.parent.activity.mine.NoticeActivity;
import com.minevex.parent.activity.mine.SettingActivity;
import com.minevex.parent.activity.mine.ShortcutsActivity;
import com.minevex.parent.activity.mine.SubmitZFBActivity;
import com.minevex.parent.activity.mine.ZFBActivity;
import com.minevex.parent.activity.user.UpdatePasswordActivity;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.app.ParentsApplication;
import com.minevex.parent.db.MessageHelper;
import com.minevex.parent.entity.StudentEntity;
import com.minevex.parent.entity.UserInfoEntity;
import com.minevex.parent.entity.ZFBInfoEntity;
import com.minevex.parent.presenters.MinePresenter;
import com.minevex.parent.presenters.ZFBPresenter;
import com.minevex.parent.views.MineView;
import com.minevex.parent.views.ZFBView;
import com.minevex.parent.widget.SelectStudentDialog;
import com.minevex.parent.widget.ShowPhotoDialog;

import java.io.File;
import java.util.List;

import net.belrobex.library.activity.SelectImageActivity;
import net.belrobex.library.entitys.ImageEntity;
import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.file.FileManagerUtils;
import net.belrobex.library.fragments.BaseFragment;
import net.belrobex.library.glide.GlideUtils;
import net.belrobex.library.log.LogUtils;
import net.belrobex.library.upload.UploadFileCallback;
import net.belrobex.library.upload.UploadFileUtils;
import net.belrobex.library.utils.AppUtils;
import net.belrobex.library.utils.PermissionsUtils;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.custom.CircleImageView;
import net.belrobex.library.widget.custom.ToastUtils;

/**
 * 我的Fragment
 */

public class MineFragment extends BaseFragment implements MineView, ZFBView {
    @Bind(R.id.userHead)
    CircleImageView userHead;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.ivCloud)
    ImageView ivCloud;
    @Bind(R.id.btnChange)
    ImageView btnChange;
    @Bind(R.id.btnShortcuts)
    TextView btnShortcuts;
    @Bind(R.id.tvMessageNum)
    TextView tvMessageNum;
    @Bind(R.id.btnMessage)
    RelativeLayout btnMessage;
    @Bind(R.id.btnHelp)
    TextView btnHelp;
    @Bind(R.id.btnSetting)
    ImageView btnSetting;
    @Bind(R.id.tvNoticeNum)
    TextView tvNoticeNum;
    @Bind(R.id.btnNotice)
    RelativeLayout btnNotice;
    @Bind(R.id.btnKey)
    TextView btnKey;
    @Bind(R.id.tvUserAge)
    TextView tvUserAge;
    /**
     * Created in business(); updateHeadImage dereferences it, so no avatar upload may finish
     * before business() has run.
     */
    private MinePresenter minePresenter;
    /**
     * Request code for the camera capture. onActivityResult only handles this code; gallery picks
     * come back as EventBus type SELECT_MINE_IMG instead.
     */
    private static final int REQUEST_CODE = 21;
    /*头像图片路径*/
    private String fileImgPath = "";
    /**
     * Also created in business(); getZFBInfo needs it, including when a RESH_ZFB_INFO event
     * arrives.
     */
    private ZFBPresenter zfbPresenter;
    /**
     * Stays null until success(ZFBInfoEntity) brings a non-null entity. While it is null or empty,
     * the btnZFB click opens SubmitZFBActivity instead of ZFBActivity.
     */
    private String alipay;//是否绑定了支付宝

    /**
     * Takes no arguments; the screen reads everything it shows from the application cache and
     * preferences.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(View view) {

    }

    /**
     * The presenters are built before getZFBInfo() runs at the end, because that call uses
     * zfbPresenter.
     */
    @Override
    public void business() {
        minePresenter = new MinePresenter(this);
        zfbPresenter = new ZFBPresenter(this);
        UserInfoEntity userInfoEntity = ParentsApplication.getInstance().getUserInfoEntity();
        if (userInfoEntity != null) {
            // An empty age is passed as "" into the student_age format string, so the label still
            // shows its fixed text.
            tvUserAge.setText(getString(R.string.student_age, TextUtils.isEmpty(userInfoEntity.getAge()) ? "" : userInfoEntity.getAge()));
            tvUserName.setText(TextUtils.isEmpty(userInfoEntity.getNowStudent()) ? "" : userInfoEntity.getNowStudent());
            // Only sex 1 picks the boy placeholder; any other value, such as 0 or 2, falls back to
            // the girl placeholder.
            int resId = userInfoEntity.getSex() == 1 ? R.mipmap.mehead_boy : R.mipmap.mehead_girl;
            GlideUtils.getInstance().loadImg(getActivity(), userInfoEntity.getHeadImg(), userHead, resId);
            // The switch button appears only with two or more students. A null student list would
            // throw here, so the cached entity must carry a list.
            if (userInfoEntity.getStudent().size() > 1) {
                btnChange.setVisibility(View.VISIBLE);
            } else {
                btnChange.setVisibility(View.GONE);
            }
        }
        // Both lookups run even without cached user info; they read their ids from preferences,
        // not from the entity.
        getMessageReadNum();
        getZFBInfo();
    }

    @OnClick({R.id.userHead, R.id.btnSetting, R.id.btnChange, R.id.btnShortcuts, R.id.btnMessage, R.id.btnZFB, R.id.btnHelp, R.id.btnNotice, R.id.btnKey})
    public void onViewClicked(View view) {
        // One handler serves every bound button; the view id picks the action, and an id without a
        // case does nothing.
        switch (view.getId()) {
            case R.id.userHead:
                showPhotoDialog();
                break;
            case R.id.btnSetting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.btnChange://切换
                changeStudent();
                break;
            case R.id.btnShortcuts://快捷方式
                startActivity(new Intent(getActivity(), ShortcutsActivity.class));
                break;
            case R.id.btnMessage://消息
                startActivity(new Intent(getActivity(), MyMessageActivity.class));
                break;
            case R.id.btnZFB:
                // Uses the last known Alipay value. If the lookup has not answered yet, this
                // counts as not bound.
                if (TextUtils.isEmpty(alipay)) {
                    startActivity(new Intent(getContext(), SubmitZFBActivity.class));
                } else {
                    startActivity(new Intent(getContext(), ZFBActivity.class));
                }
                break;
            case R.id.btnHelp://帮助
                WebDetailsActivity.startWebDetails(getActivity(), getString(R.string.me_help), "http://www.kidapp.example/m/help/parent", false);
                break;
            case R.id.btnNotice://通知
                startActivity(new Intent(getActivity(), NoticeActivity.class));
                break;
            case R.id.btnKey://修改密码
                // The password screen gets the stored user_id; a missing preference is passed on
                // as whatever getStringValues returns.
                UpdatePasswordActivity.startUpdatePassword(getActivity(), PreferencesUtils.getStringValues(getActivity(), "user_id"));
                break;
        }
    }

    /**
     * 切换学生
     */
    private void changeStudent() {
        // Lets the parent pick another student. With no cached user info, RESH_USER_INFO is sent so
        // listeners can reload the user, and no dialog is shown.
        final SelectStudentDialog selectStudentDialog = new SelectStudentDialog(getActivity());
        // The dialog is built before the null check, so it exists even on the error branch, where
        // nothing else is done with it.
        UserInfoEntity userInfoEntity = ParentsApplication.getInstance().getUserInfoEntity();
        if (userInfoEntity == null) {
            ToastUtils.showToast(R.string.check_user_error);
            EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_USER_INFO);
        } else {
            selectStudentDialog.getTvTitle().setText(R.string.me_change_student);
            selectStudentDialog.setListData(userInfoEntity.getStudent(), new SelectStudentDialog.OnViewItemClickListener() {
                @Override
                public void onItemClick(final StudentEntity studentEntity) {
                    // Picking an entry with an empty id, or the student already stored as childId,
                    // only closes the dialog, and no event is sent.
                    if (TextUtils.isEmpty(studentEntity.getStudentId())) {
                        selectStudentDialog.dismiss();
                    } else if (studentEntity.getStudentId().equals(PreferencesUtils.getStringValues(getActivity(), "childId"))) {
                        selectStudentDialog.dismiss();
                    } else {
                        // The header is updated from the chosen entity right away, using the same
                        // empty-to-"" and sex rules as business().
                        tvUserAge.setText(getString(R.string.student_age, TextUtils.isEmpty(studentEntity.getAge()) ? "" : studentEntity.getAge()));
                        tvUserName.setText(TextUtils.isEmpty(studentEntity.getStudentName()) ? "" : studentEntity.getStudentName());
                        int resId = studentEntity.getSex() == 1 ? R.mipmap.mehead_boy : R.mipmap.mehead_girl;
                        GlideUtils.getInstance().loadImg(getActivity(), studentEntity.getHeadImg(), userHead, resId);
                        // This CHANGE_STUDENT carries the outgoing childId, so it has to be sent before
                        // "childId" is overwritten below. The second CHANGE_STUDENT, sent after the save,
                        // carries no payload.
                        EventBusUtils.getInstance().sendEventBus(EventBusConfig.CHANGE_STUDENT, PreferencesUtils.getStringValues(getActivity(), "childId"));
                        PreferencesUtils.saveString(getActivity(), "nurseryId", studentEntity.getNurseryId());
                        PreferencesUtils.saveString(getActivity(), "childId", studentEntity.getStudentId());
                        PreferencesUtils.saveString(getActivity(), "childName", studentEntity.getStudentName());
                        PreferencesUtils.saveString(getActivity(), "classId", studentEntity.getClassId());
                        PreferencesUtils.saveString(getActivity(), "className", studentEntity.getClassName());
                        // isPay is reset to false and birthday is cleared so these values of the
                        // previous student do not carry over to the new one.
                        PreferencesUtils.saveBooleanValues(getActivity(), "isPay", false);//设置未缴费
                        PreferencesUtils.saveString(getContext(), "birthday", "");
                        // Sent only after every preference is saved, so listeners that read
                        // childId, classId and the other keys see the new student.
                        EventBusUtils.getInstance().sendEventBus(EventBusConfig.CHANGE_STUDENT);
                        EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_USER_INFO);//更新用户信息
                        EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_NOTICE);
                        EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_UNREAD_NUM);//切换成功,刷新消息(只是更改消息数量)
                        EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_MOMENT);
                        EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_CLASS_LIST);
                        EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_AGENT_NEWS);
                        EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_ACTIVITY_NOTICE_LIST);
                    }
                }
            });
        }
    }

    /**
     * 拍照部分
     */
    private void showPhotoDialog() {
        final ShowPhotoDialog showPhotoDialog = new ShowPhotoDialog(getActivity());
        // Each of the two used callbacks makes a permission check on API 23 and up. Below 23 it
        // relies on a try/catch around the launch instead, and either failure only shows a toast.
        showPhotoDialog.showAddDialog(false, new ShowPhotoDialog.OnAddListener() {
            @Override
            public void onTakingPictures() {
                if (AppUtils.getBuildLevel() >= 23) {
                    // A missing camera permission shows a toast; no permission request is made
                    // from here.
                    if (PermissionsUtils.getInstance().checkCamera(getActivity())) {
                        // The path is the image folder plus the current millisecond count plus
                        // ".jpg". It is stored before launching so onActivityResult and success()
                        // can find the photo later.
                        fileImgPath = FileManagerUtils.getInstance().getImgFolder() + System.currentTimeMillis() + ".jpg";
                        letCamera(fileImgPath, REQUEST_CODE);
                    } else {
                        ToastUtils.showToast(getString(R.string.none_camera));
                    }
                } else {
                    try {
                        fileImgPath = FileManagerUtils.getInstance().getImgFolder() + System.currentTimeMillis() + ".jpg";
                        letCamera(fileImgPath, REQUEST_CODE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getString(R.string.none_camera));
                    }
                }
            }

            @Override
            public void onLocalPhotoAlbum() {
                if (AppUtils.getBuildLevel() >= 23) {
                    if (PermissionsUtils.getInstance().sdReadAndWrite(getActivity())) {
                        // Requests one image without the flag's option. The result arrives later
                        // through EventBus type SELECT_MINE_IMG, not onActivityResult.
                        SelectImageActivity.startSelectImage(getActivity(), 1, false, EventBusConfig.SELECT_MINE_IMG);
                    } else {
                        ToastUtils.showToast(getString(R.string.sd_write));
                    }
                } else {
                    try {
                        SelectImageActivity.startSelectImage(getActivity(), 1, false, EventBusConfig.SELECT_MINE_IMG);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getString(R.string.sd_write));
                    }
                }
            }

            @Override
            public void onShortVideo() {

            }
        });

    }

    /**
     * Handles gallery results (SELECT_MINE_IMG), the notice badge count (RESH_NOTICE_NUM) and an
     * Alipay refresh request (RESH_ZFB_INFO).
     */
    @Override
    public void event(EventBusEntity eventBusEntity) {
        // The base class handles the event first; the cases below only add this screen's handling.
        super.event(eventBusEntity);
        if (eventBusEntity != null) {
            switch (eventBusEntity.getType()) {
                case EventBusConfig.SELECT_MINE_IMG://图库
                    // Only the first selected image is used. Its path replaces fileImgPath, so
                    // success() later shows the picked file.
                    List<ImageEntity> listSelect = (List<ImageEntity>) eventBusEntity.getObject();
                    if (listSelect != null && listSelect.size() > 0) {
                        fileImgPath = listSelect.get(0).getImgUrl();
                        showProgress();
                        // The upload starts 100 ms later on the main looper, after showProgress
                        // has been called.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                uploadImg(fileImgPath);
                            }
                        }, 100);
                    }
                    break;
                case EventBusConfig.RESH_NOTICE_NUM://消息条数
                    // The payload is unboxed as an int. A null or non-Integer object would throw,
                    // so senders must attach an Integer. Zero or a negative count hides the badge,
                    // and 3 shows "3".
                    if ((int) eventBusEntity.getObject() > 0) {
                        tvNoticeNum.setVisibility(View.VISIBLE);
                        tvNoticeNum.setText(String.valueOf((int) eventBusEntity.getObject()));
                    } else {
                        tvNoticeNum.setVisibility(View.GONE);
                    }
                    break;
                case EventBusConfig.RESH_ZFB_INFO:
                    getZFBInfo();
                    break;
            }
        }
    }

    @Override
    public void onEventMainThread(EventBusEntity eventBusEntity) {
        if (eventBusEntity != null) {
            switch (eventBusEntity.getType()) {
                case EventBusConfig.RESH_UNREAD_NUM:
                    // Posts the recount to the UI thread because getMessageReadNum changes
                    // tvMessageNum's visibility and text.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getMessageReadNum();
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for REQUEST_CODE triggers an upload. A cancelled capture leaves
        // fileImgPath holding a path the camera never wrote.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    showProgress();//显示进度条
                    // Uses fileImgPath, the path written by onTakingPictures, because the camera
                    // saved the photo there through EXTRA_OUTPUT.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            uploadImg(fileImgPath);
                        }
                    }, 100);
                    break;
            }
        }
    }
    /**
     * 上传头像
     * @param imgPath 本地路径
     */
    public void uploadImg(String imgPath) {
        // Progress is hidden here only on failure. On success the chain goes on to
        // updateHeadImage, and the progress is left showing.
        UploadFileUtils.getInstance().uploadImg(getActivity(), imgPath, new UploadFileCallback() {
            @Override
            public void onProgress(long currentSize, long totalSize) {
                // Logs every progress step as "current / total" bytes, for example "====>>2048 /
                // 8192".
                LogUtils.getInstance().info("====>>" + currentSize + " /  " + totalSize);
            }

            @Override
            public void onSuccess(String fileUrl) {
                // The returned fileUrl is appended to the upload_img_path string resource to form
                // the address saved on the server.
                String url = getString(R.string.upload_img_path) + fileUrl;
                updateHeadImage(url);
            }

            @Override
            public void onFailure() {
                hideProgress();
                ToastUtils.showToast(getString(R.string.upload_error));
            }
        });
    }

    /**
     * 更新头像
     * @param imgUrl 服务器返回的头像url
     */
    @Override
    public void updateHeadImage(String imgUrl) {
        // Sends user_id, the current childId and the new URL. If the student is switched during an
        // upload, the new childId is the one sent.
        minePresenter.updateHead(PreferencesUtils.getStringValues(getActivity(), "user_id"), PreferencesUtils.getStringValues(getActivity(), "childId"),  imgUrl);
    }

    /**
     * 更新头像成功
     */
    @Override
    public void success() {
        // Loads the local file path instead of the server URL, so the new avatar shows without
        // downloading it again. RESH_USER_INFO then refreshes the cached user info.
        GlideUtils.getInstance().loadImg(getActivity(), fileImgPath, userHead, R.mipmap.del);
        EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_USER_INFO);
        // Makes sure the avatar is visible after the image load starts.
        userHead.setVisibility(View.VISIBLE);
    }
    /**
     * 获取绑定的支付宝
     */
    @Override
    public void getZFBInfo() {
        // Keyed only by user_id, so switching student does not change the Alipay lookup.
        zfbPresenter.getZFBInfo(PreferencesUtils.getStringValues(getContext(), "user_id"));
    }

    /**
     * 获取支付宝成功
     */
    @Override
    public void success(ZFBInfoEntity zfbInfoEntity) {
        // A null entity leaves alipay at its previous value instead of clearing it.
        if (zfbInfoEntity != null) {
            alipay = zfbInfoEntity.getAlipay();
        }
    }

    /**
     * 获取支付宝数据失败
     */
    @Override
    public void failed(String msg) {
        // Only logs; alipay keeps its last value, so btnZFB keeps choosing the screen based on it.
        LogUtils.getInstance().info("====>>" + msg);
    }

    /**
     * 获取未读消息数量
     */
    private void getMessageReadNum() {
        // Counted in the local message database for the stored user_id and childId pair, so each
        // student has its own count.
        int num = MessageHelper.getInstance(getActivity()).getUnreadNum(PreferencesUtils.getStringValues(getActivity(), "user_id"), PreferencesUtils.getStringValues(getActivity(), "childId"));
        // Zero or a negative count hides the badge; a positive count is shown as is.
        if (num > 0) {
            tvMessageNum.setVisibility(View.VISIBLE);
            tvMessageNum.setText(String.valueOf(num));
        } else {
            tvMessageNum.setVisibility(View.GONE);
        }
    }

    private void letCamera(String imagePath, int requestCode) {
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File out = new File(imagePath);
        // The file is turned into a Uri by AppUtils.getUri and passed as EXTRA_OUTPUT. The camera
        // writes the full image to that file, and the data intent it returns is not read.
        Uri uri = AppUtils.getUri(getActivity(), out);
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(imageCaptureIntent, requestCode);
    }
}
