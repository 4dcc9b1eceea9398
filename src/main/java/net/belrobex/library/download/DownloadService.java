/*
 * Background service that downloads files by URL on one worker thread per URL and reports
 * progress, errors and completion through the event bus and a broadcast. startDownloadService
 * packs the URL, notification id, file type ordinal and optional silent-install flag into an
 * intent. onStartCommand turns that intent into a TaskDownload keyed by URL in map_downloadtask,
 * so a second request for a URL still in progress only raises DOWNLOAD_EXIST. Each MyRunnable
 * picks a target folder from the type, runs DownloadUtils, and on completion or error removes its
 * entry, stopping the service once no downloads remain.
 */
package net.belrobex.library.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import net.belrobex.library.config.EventBusConfig;
import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.file.FileManagerUtils;

public class DownloadService extends Service {
    protected Timer mTimer;
    /**
     * Active downloads keyed by trimmed URL; an entry lives from start until completion or error.
     */
    protected Map<String, TaskDownload> map_downloadtask;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mTimer = new Timer();
        map_downloadtask = new HashMap<String, TaskDownload>();
    }

    /**
     * fileType is a FileType ordinal, for example FileType.IMG.ordinal() to save into the image
     * folder. Without the flag, an apk goes through the normal installer.
     */
    public static void startDownloadService(Context mContext, String URL, int notifyId, int fileType) {
        Intent intent = new Intent(mContext, DownloadService.class);
        intent.putExtra(DownLoadTypeAction.URLACTION, URL);
        intent.putExtra(DownLoadTypeAction.NOTIFYIDACTION, notifyId);
        intent.putExtra(DownLoadTypeAction.FILETYPE, fileType);
        mContext.startService(intent);
    }

    public static void startDownloadService(Context mContext, String URL, int notifyId, int fileType, boolean backstageInstall) {
        Intent intent = new Intent(mContext, DownloadService.class);
        intent.putExtra(DownLoadTypeAction.URLACTION, URL);
        intent.putExtra(DownLoadTypeAction.NOTIFYIDACTION, notifyId);
        intent.putExtra(DownLoadTypeAction.FILETYPE, fileType);
        intent.putExtra(DownLoadTypeAction.BACKSTAGEINSTALL, backstageInstall);
        mContext.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service can receive a null intent, and a missing or empty URL leaves nothing
        // to download.
        if (intent == null || TextUtils.isEmpty(intent.getExtras().getString(DownLoadTypeAction.URLACTION))) {
            return super.onStartCommand(intent, flags, startId);
        }
        // The URL is trimmed so the map key and the later removal by task URL use the same string.
        String mUrl = intent.getExtras().getString(DownLoadTypeAction.URLACTION).trim();
        int mNotifyId = intent.getExtras().getInt(DownLoadTypeAction.NOTIFYIDACTION);
        boolean backstageInstall = intent.getExtras().getBoolean(DownLoadTypeAction.BACKSTAGEINSTALL);
        TaskDownload mDownloadTask;
        String fileName = getFileName(mUrl);
        // Duplicate requests are not queued; the caller only receives DOWNLOAD_EXIST.
        if (map_downloadtask.containsKey(mUrl))// 如果正在下载中
        {

            EventBusEntity eventBusEntity = new EventBusEntity();
            eventBusEntity.setType(EventBusConfig.DOWNLOAD_EXIST);
            EventBusUtils.getInstance().sendEventBus(eventBusEntity);

        } else { // 没有下载


            mDownloadTask = new TaskDownload();
            mDownloadTask.setUrl(mUrl);
            mDownloadTask.setNotifyID(mNotifyId);
            mDownloadTask.setFileName(fileName);
            mDownloadTask.setType(intent.getExtras().getInt(DownLoadTypeAction.FILETYPE));
            mDownloadTask.setBackstageInstall(backstageInstall);
            map_downloadtask.put(mUrl, mDownloadTask);
            Runnable mRunnable = new MyRunnable(mDownloadTask);
            new Thread(mRunnable).start();
        }
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Takes the text after the last slash, so x/y/a.apk gives a.apk, and a string with no slash
     * gives an empty name.
     */
    public static String getFileName(String pathandname) {
        String filename = "";
        String[] pathandnames = pathandname.split("/");
        if (pathandnames.length > 1) {
            filename = pathandnames[pathandnames.length - 1];
        }
        return filename;
    }


    class MyRunnable implements Runnable {
        private TaskDownload mDownTask;
        private DownloadUtils mDownUtil = new DownloadUtils();
        /**
         * Set in run before the download starts and reused by onDownloadComplete to build the
         * broadcast path.
         */
        private String folder;

        public MyRunnable(TaskDownload mdownTask) {
            mDownTask = mdownTask;
        }

        @Override
        public void run() {

            mDownUtil.setOnDownloadListener(onDownloadListener);
            // The int type is matched against FileType ordinals; OFFICE and any unmatched value
            // fall back to the app path.
            if (FileType.APK.ordinal() == mDownTask.getType()) {
                folder = FileManagerUtils.getInstance().getApkFolder();
            } else if (FileType.IMG.ordinal() == mDownTask.getType()) {
                folder = FileManagerUtils.getInstance().getImgFolder();
            } else if (FileType.AUDIO.ordinal() == mDownTask.getType()) {
                folder = FileManagerUtils.getInstance().getAudioFolder();
            } else if (FileType.TXT.ordinal() == mDownTask.getType()) {
                folder = FileManagerUtils.getInstance().getTxtFolder();
            } else {
                folder = FileManagerUtils.getInstance().getAppPath();
            }

            mDownUtil.download(mDownTask.getUrl(), folder + "/" + mDownTask.getFileName());// 开始下载
        }

        OnDownloadListener onDownloadListener = new OnDownloadListener() {
            // Total size from onDownloadConnect; no progress is sent until it is positive.
            int fileSize = 0;

            @Override
            public void onDownloadUpdate(int downloadSize) {

                if (fileSize > 0) {
                    // For 512 of 2048 bytes, progress is 25.0, formatted as 25.00, so proSize is
                    // 2500. The loop sends that value once, and sends nothing if proSize lies
                    // outside 0 to 10000.
                    float progress = downloadSize * 100.0F / fileSize;
                    DecimalFormat df = new DecimalFormat("0.00");
                    String pro = df.format(progress);
                    final int proSize = (int) (Double.valueOf(pro) * 100);
                    for (int i = 0; i <= 10000; i++) {
                        if (i == proSize) {
                            EventBusEntity eventBusEntity = new EventBusEntity();
                            eventBusEntity.setType(EventBusConfig.DOWNLOAD_SIZE);
                            eventBusEntity.setObject(proSize);
                            EventBusUtils.getInstance().sendEventBus(eventBusEntity);
                        }
                    }
                }
            }

            @Override
            public void onDownloadError(Exception e) {
                // The entry is removed before stopService so that the empty-map check can stop the
                // service.
                map_downloadtask.remove(mDownTask.getUrl());
                EventBusEntity eventBusEntity = new EventBusEntity();
                eventBusEntity.setType(EventBusConfig.DOWNLOAD_ERROR);
                EventBusUtils.getInstance().sendEventBus(eventBusEntity);
                stopService();
            }

            @Override
            public void onDownloadConnect(int fileSizes) {

                fileSize = fileSizes;
            }

            @Override
            public void onDownloadComplete(Object obj) {


                // The path is built from the same folder and file name the download was written
                // to, so DownloadBroadcast opens the saved file.
                Intent intent = new Intent();
                intent.setAction(DownLoadTypeAction.DOWNLOADTYPEACTION);
                intent.putExtra(DownLoadTypeAction.FILEPATHACTION, folder + "/" + mDownTask.getFileName());
                intent.putExtra(DownLoadTypeAction.BACKSTAGEINSTALL, mDownTask.isBackstageInstall());
                // Silent installs also raise DOWNLOAD_COMPLETE_INSTARLL on the event bus before
                // the broadcast goes out.
                if (mDownTask.isBackstageInstall()) {
                    EventBusEntity eventBusEntity = new EventBusEntity();
                    eventBusEntity.setType(EventBusConfig.DOWNLOAD_COMPLETE_INSTARLL);
                    EventBusUtils.getInstance().sendEventBus(eventBusEntity);
                }
                sendBroadcast(intent);
                map_downloadtask.remove(mDownTask.getUrl());
                stopService();
            }
        };

        /**
         * Stops the service only when no other download is left in the map.
         */
        private void stopService() {
            if (map_downloadtask.isEmpty()) {
                stopSelf(-1);
            }
        }
    }
}
