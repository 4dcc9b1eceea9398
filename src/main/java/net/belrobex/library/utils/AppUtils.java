/*
 * Static helpers that read app and device facts (version, device id, screen size, model, SDK
 * level) and start system actions: opening an app, installing an APK, taking a photo, placing a
 * call and running a root shell command. Two media helpers use MediaMetadataRetriever, one to save
 * a video frame as JPEG in the image folder and one to read a media duration. The version lookups
 * return an empty string when the package is not found.
 */
package net.belrobex.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import net.belrobex.library.file.FileManagerUtils;

/**
 * 应用与设备信息、常用系统调用
 */
public class AppUtils {

    public static String getVersionCode(Context context) {
        try {
            // The numeric versionCode is returned as decimal text.
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 设备标识（ANDROID_ID）
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int deviceWidth(Context context) {
        // These sizes come from the current display metrics, so they change when the screen is
        // rotated.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int deviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static int getBuildLevel() {
        return Build.VERSION.SDK_INT;
    }

    public static String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 以 root 身份执行命令，返回退出码，无法执行时为 -1
     */
    public static int execRootCmdSilent(String cmd) {
        try {
            // Starts su, writes the command followed by exit to its standard input, then blocks in
            // waitFor until the shell ends. A command that never finishes therefore blocks the
            // caller.
            Process process = Runtime.getRuntime().exec("su");
            DataOutputStream dos = new DataOutputStream(process.getOutputStream());
            dos.writeBytes(cmd + "\n");
            // The exit line ends the shell after the command, so waitFor can return the shell's
            // exit code.
            dos.writeBytes("exit\n");
            dos.flush();
            return process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static void openApp(Context context, String packageName) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity; in that case nothing starts.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK is needed when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void installApk(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The package-archive MIME type routes the intent to the system installer.
        intent.setDataAndType(getUri(context, new File(filePath)), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static Uri getUri(Context context, File file) {
        return Uri.fromFile(file);
    }

    /**
     * 打开相机，照片写到 imagePath
     */
    public static void letCamera(Activity activity, String imagePath, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera app writes the full image to this Uri instead of
        // returning a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(activity, new File(imagePath)));
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startCall(Context context, String phone) {
        // ACTION_CALL dials at once and requires the CALL_PHONE permission; the number is appended
        // after tel: unchanged.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 取视频第一帧存为图片，返回图片路径，失败时为 null
     */
    public static String getVideoCover(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // Without a time argument, getFrameAtTime returns a representative frame chosen by the
            // retriever.
            Bitmap bitmap = retriever.getFrameAtTime();
            String path = FileManagerUtils.getInstance().getImgFolder() + System.currentTimeMillis() + ".jpg";
            FileOutputStream fos = new FileOutputStream(path);
            // Saved as JPEG at quality 80, the same quality CompressHelper uses.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
            retriever.release();
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 媒体文件时长（毫秒）
     */
    public static String getRingDuring(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            // The duration comes back as millisecond text, and on failure the method returns the
            // text 0.
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
            return duration;
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }
}
