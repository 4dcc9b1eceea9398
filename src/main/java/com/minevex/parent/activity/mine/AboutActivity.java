/*
 * Shows the About screen with the installed version name and a badge when the application's cached
 * version record is newer than this build. Its buttons open the service agreement and about pages
 * in WebDetailsActivity or check for an update. The version record is read once in initView and
 * reused by checkVersion. That check either reports the app is current or offers an upgrade that
 * starts the download screen and service.
 */
package com.minevex.parent.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.BuildConfig;
import com.minevex.parent.R;
import com.minevex.parent.activity.WebDetailsActivity;
import com.minevex.parent.app.ParentsApplication;
import com.minevex.parent.entity.VersionEntity;

import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.activity.DownloadActivity;
import net.belrobex.library.download.DownloadService;
import net.belrobex.library.download.FileType;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.library.widget.dialog.PromptDialogInterface;
import net.belrobex.library.widget.dialog.ShowPromptDialog;

public class AboutActivity extends BaseActivity {

    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvVersionName)
    TextView tvVersionName;
    @Bind(R.id.btnCheckVersion)
    TextView btnCheckVersion;
    @Bind(R.id.tvNew)
    TextView tvNew;
    @Bind(R.id.btnServiceAgreement)
    TextView btnServiceAgreement;
    @Bind(R.id.btnAboutMe)
    TextView btnAboutMe;

    private VersionEntity versionEntity = null;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.about));
        tvVersionName.setText(getString(R.string.version_name, BuildConfig.VERSION_NAME));
        versionEntity = ParentsApplication.getInstance().getVersionEntity();
        // Compares integer version codes: a cached versionNum of 12 against VERSION_CODE 10 shows
        // the badge, while an equal or missing record hides it.
        if (versionEntity != null && versionEntity.getVersionNum() > BuildConfig.VERSION_CODE) {
            tvNew.setVisibility(View.VISIBLE);
        } else {
            tvNew.setVisibility(View.GONE);
        }
    }

    @Override
    public void business() {

    }

    @OnClick({R.id.btnCheckVersion, R.id.btnServiceAgreement, R.id.btnAboutMe, R.id.ivLeft})
    public void onViewClicked(View view) {
        // All four bound views share this handler and are told apart by id; the back icon just
        // finishes the screen.
        switch (view.getId()) {
            case R.id.btnCheckVersion:
                checkVersion();
                break;
            case R.id.btnServiceAgreement:
                WebDetailsActivity.startWebDetails(this, getString(R.string.service_agreement),
                        "http://www.parentapp.example/m/agreement/userlicense");
                break;
            case R.id.btnAboutMe:
                WebDetailsActivity.startWebDetails(this, getString(R.string.about_me), "http://www.parentapp.example/m/about");
                break;
            case R.id.ivLeft:
                finish();
                break;
            default:
                break;
        }
    }

    private void checkVersion() {
        // Uses the snapshot taken in initView, so a record stored in the application after this
        // screen opened is not seen here. With no record, or one that is not newer, only a toast
        // is shown.
        if (versionEntity == null || versionEntity.getVersionNum() <= BuildConfig.VERSION_CODE) {
            ToastUtils.showToast(getString(R.string.new_version));
        } else {
            ShowPromptDialog showPromptDialog = new ShowPromptDialog(AboutActivity.this);
            showPromptDialog.showNoTitlePrompt(R.mipmap.pat_update, versionEntity.getVersionMsg(), getString(R
                            .string.tearful_leave),
                    getString(R.string.app_upgrade), true, new PromptDialogInterface() {
                        @Override
                        public void leftClickInterface() {
                            // Declining writes the same record back into the application, so the
                            // badge and this offer remain for the next check.
                            ParentsApplication.getInstance().setVersionEntity(versionEntity);
                        }

                        @Override
                        public void rightClickInterface() {
                            startDownload(versionEntity.getVersionUrl());
                        }
                    });
        }
    }

    /**
     * 开启下载
     *
     * @param url 安装包下载地址
     */
    private void startDownload(String url) {
        // Opens the download progress screen before starting the service with the package URL and
        // the APK file type.
        DownloadActivity.startDownload(this);
        DownloadService.startDownloadService(this, url, 10, FileType.APK.ordinal());
    }
}
