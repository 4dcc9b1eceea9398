/*
 * Downloads one URL synchronously with a new OkHttp client and streams the body into filePath,
 * reporting to the listener on the calling thread. The listener gets onDownloadConnect with the
 * content length, onDownloadUpdate with the running byte total after each chunk, then
 * onDownloadComplete. Any exception, including a non-success HTTP status, ends in onDownloadError
 * and does not propagate, so a listener must be set before download is called.
 */
package net.belrobex.library.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 同步下载一个文件，进度通过 OnDownloadListener 回调（在调用线程上）
 */
public class DownloadUtils {
    private OnDownloadListener onDownloadListener;

    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
    }

    public void download(String url, String filePath) {
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                // OkHttp reports -1 as the content length when the server sends none, and that
                // value is passed on unchanged after the int cast.
                onDownloadListener.onDownloadConnect((int) response.body().contentLength());
                File file = new File(filePath);
                // Creates any missing parent directories so the FileOutputStream can open the
                // path.
                file.getParentFile().mkdirs();
                InputStream is = response.body().byteStream();
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int downloadSize = 0;
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        downloadSize += len;
                        // The listener is called after every chunk of up to 8192 bytes, with the
                        // total so far rather than the chunk size.
                        onDownloadListener.onDownloadUpdate(downloadSize);
                    }
                } finally {
                    fos.close();
                }
            } finally {
                response.close();
            }
            // This is reached only after both the file and the response are closed without error.
            onDownloadListener.onDownloadComplete(filePath);
        } catch (Exception e) {
            onDownloadListener.onDownloadError(e);
        }
    }
}
