/*
 * Intent action names and extra keys shared by DownloadService, which writes them onto start and
 * completion intents, and DownloadBroadcast, which reads them back, so both sides must use the
 * same strings.
 */
package net.belrobex.library.download;

public class DownLoadTypeAction {
	public static final String URLACTION = "url";
	public static final String NOTIFYIDACTION = "notifyId";
	public static final String DOWNLOADTYPEACTION = "downloadFile";
	public static final String DOWNLOADFILESIZEACTION = "downloadFileSize";
	public static final String SHOWNOTIFYIDACTION = "showNotifyidaction";
	public static final String DOWNLOADFILESIZEPERCENT = "downloadFileSizePercent";
	public static final String FILETYPE = "fileType";
	public static final String FILEPATHACTION = "filePath";
    public static final String BACKSTAGEINSTALL = "backstageInstall";//是否安装
}
