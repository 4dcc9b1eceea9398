/*
 * Plain holder for one download request: the URL, a notification id, the target file name, a
 * numeric type and a background-install flag. It has no logic, only accessors.
 */
package net.belrobex.library.download;

/**
 * 一个下载任务
 */
public class TaskDownload {
    private String url;
    private int notifyID;
    private String fileName;
    /**
     * Holds an ordinal number; it is 0 when never set.
     */
    private int type;
    /**
     * Starts false, so background install stays off unless it is set.
     */
    private boolean backstageInstall;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setNotifyID(int notifyID) {
        this.notifyID = notifyID;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * FileType 的序号，默认 APK
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isBackstageInstall() {
        return backstageInstall;
    }

    public void setBackstageInstall(boolean backstageInstall) {
        this.backstageInstall = backstageInstall;
    }
}
