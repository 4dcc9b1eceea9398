/*
 * Receives the download-finished broadcast and opens the result. An apk is installed either
 * silently through a root shell or through the normal installer, and any other file is handed to
 * an app that can open it. Progress broadcasts are only logged.
 */
package net.belrobex.library.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.belrobex.library.R;
import net.belrobex.library.log.LogUtils;
import net.belrobex.library.utils.AppUtils;
import net.belrobex.library.utils.OpenFileUtil;
import net.belrobex.library.widget.custom.ToastUtils;

public class DownloadBroadcast extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if (action.equals(DownLoadTypeAction.DOWNLOADTYPEACTION))// 文件下载
		{

			String filePath = intent.getStringExtra(DownLoadTypeAction.FILEPATHACTION);
			// 判断是否是apk文件
			if (filePath.endsWith(".apk")) {
                boolean isBackInstall = intent.getBooleanExtra(DownLoadTypeAction.BACKSTAGEINSTALL,false);
                if (isBackInstall) {
                   // Silent install goes through a root shell, and the path is quoted so that
                   // spaces or quotes in it stay one argument. The app is relaunched only when the
                   // returned value is positive.
                   int flag =  AppUtils.execRootCmdSilent("pm install -r " + shellQuote(filePath));
                    if (flag > 0) {
                        AppUtils.openApp(context,context.getString(R.string.app_package));
                    }
                } else {
                    AppUtils.installApk(context, filePath);
                }
			} else {
                ToastUtils.showToast("下载完成！");
				try {
					// Failures to find or start a viewer are printed and otherwise ignored, after
					// the toast has already shown.
					Intent fileIntent = OpenFileUtil.openFile(context, filePath);
					context.startActivity(fileIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (action.equals(DownLoadTypeAction.DOWNLOADFILESIZEACTION)) {
			String percent = intent.getStringExtra(DownLoadTypeAction.DOWNLOADFILESIZEPERCENT);
            LogUtils.getInstance().info(percent + "%");
		}
	}

	/**
	 * Wraps the argument in single quotes and turns each quote inside into '\'' so, for example,
	 * a'b becomes 'a'\''b'.
	 */
	private static String shellQuote(String arg) {
		return "'" + arg.replace("'", "'\\''") + "'";
	}
}
