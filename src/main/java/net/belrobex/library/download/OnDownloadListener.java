/*
 * Callbacks for one download: connect with the total size, progress updates, error and completion.
 */
package net.belrobex.library.download;

public interface OnDownloadListener {
    public void onDownloadUpdate(int downloadSize);

    public void onDownloadError(Exception e);

    public void onDownloadConnect(int fileSize);

    public void onDownloadComplete(Object obj);
}
