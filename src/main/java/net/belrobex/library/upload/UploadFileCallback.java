/*
 * Reports upload byte progress, a failure, or success along with the stored object key.
 */
package net.belrobex.library.upload;

public interface UploadFileCallback {
    void onProgress(long currentSize, long totalSize);

    void onFailure();

    void onSuccess(String ossFilePath);
}
