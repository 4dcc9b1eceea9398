/*
 * Uploads local image, video and audio files to OSS buckets. Each public method reads a space
 * prefix and a bucket name from string resources and builds an object key of the form
 * "<space>/android/<date>/<uuid><millis>.<ext>". It then hands off to uploadFile. uploadFile
 * checks connectivity, attaches progress forwarding to a put request, builds a new OSS client
 * through initOSS and starts an asynchronous put. SDK results are mapped onto the caller's
 * UploadFileCallback. Only images can be compressed before upload.
 */
package net.belrobex.library.upload;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.UUID;

import net.belrobex.library.R;
import net.belrobex.library.compress.CompressHelper;
import net.belrobex.library.log.LogUtils;
import net.belrobex.library.network.NetWorkUtils;
import net.belrobex.library.utils.TimeUtils;

/**
 * function 上传文件工具类
 */
public class UploadFileUtils {

    /**
     * Endpoint used by every client built in initOSS.
     */
    private static final String endpoint = "https://oss-cn-hangzhou.aliyuncs.com";
    /**
     * Public field, filled in lazily by getInstance.
     */
    public static UploadFileUtils instance;
    /**
     * Overwritten from resources each time initOSS runs.
     */
    private String accessKeyId = "";
    private String accessKeySecret = "";

    /**
     * Lazily creates the shared instance, checking again under the class lock.
     */
    public static UploadFileUtils getInstance() {
        if (instance == null) {
            synchronized (UploadFileUtils.class) {
                if (instance == null) {
                    instance = new UploadFileUtils();
                }
            }
        }
        return instance;
    }

    /**
     * function 连接OSS
     *
     * @param context context
     */
    private OSS initOSS(Context context) {
        // Credentials are reread from resources on every upload, and each upload gets a client of
        // its own.
        accessKeyId = context.getResources().getString(R.string.oss_app_id);
        accessKeySecret = context.getResources().getString(R.string.oss_app_secret);
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        ClientConfiguration conf = new ClientConfiguration();
        // Timeouts are given in milliseconds: 10 s to connect, 15 s for socket reads.
        conf.setConnectionTimeout(10 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(3); // 失败后最大重试次数

        // Nothing caches this client; uploadFile uses it for one request.
        return new OSSClient(context, endpoint, credentialProvider, conf);
    }

    public void uploadImg(Context context, String uploadFilePath, boolean isCompress, final UploadFileCallback uploadFileCallback) {
        String ossImgSpace = context.getResources().getString(R.string.oss_img_space);
        String imgBucket = context.getResources().getString(R.string.img_bucket);
        // A null or empty path does nothing at all: no upload starts and no callback fires.
        if (!TextUtils.isEmpty(uploadFilePath)) {
            if (isCompress) {
                try {
                    // If compression throws, the path is left unchanged and the original file is
                    // uploaded.
                    File file = CompressHelper.getDefault(context).compressToFile(new File(uploadFilePath));
                    uploadFilePath = file.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Extension is the text after the last dot: "/sdcard/a/pic.jpg" gives "jpg".
            String type = uploadFilePath.substring(uploadFilePath.lastIndexOf('.') + 1, uploadFilePath.length());
            StringBuilder objectKeyBuf = new StringBuilder(ossImgSpace + "/android/");
            // A random UUID followed by the current millis gives each upload a distinct name, e.g.
            // "<uuid>1700000000000.jpg".
            String fileName = UUID.randomUUID().toString() + System.currentTimeMillis() + "." + type;
            // Keys are grouped into one folder per string that TimeUtils.getDate returns.
            objectKeyBuf.append(TimeUtils.getDate() + "/");
            objectKeyBuf.append(fileName);
            uploadFile(context, imgBucket, uploadFilePath, objectKeyBuf.toString(), uploadFileCallback);
        }
    }

    /**
     * Convenience overload that always compresses the image first.
     */
    public void uploadImg(Context context, String uploadFilePath, final UploadFileCallback uploadFileCallback) {
        uploadImg(context, uploadFilePath, true, uploadFileCallback);
    }

    /**
     * No empty-path check and no compression here; the path must be non-null because substring is
     * called on it.
     */
    public void uploadVideo(Context context, String uploadFilePath, final UploadFileCallback uploadFileCallback) {
        String ossVideoSpace = context.getResources().getString(R.string.oss_video_space);
        String videoBucket = context.getResources().getString(R.string.video_bucket);
        String type = uploadFilePath.substring(uploadFilePath.lastIndexOf('.') + 1, uploadFilePath.length());
        StringBuilder objectKeyBuf = new StringBuilder(ossVideoSpace + "/android/");
        String fileName = UUID.randomUUID().toString() + System.currentTimeMillis() + "." + type;
        objectKeyBuf.append(TimeUtils.getDate() + "/");
        objectKeyBuf.append(fileName);
        uploadFile(context, videoBucket, uploadFilePath, objectKeyBuf.toString(), uploadFileCallback);
    }

    /**
     * Same key scheme and flow as uploadVideo, using the audio space and bucket resources.
     */
    public void uploadAudio(Context context, String uploadFilePath, final UploadFileCallback uploadFileCallback) {
        String ossAudioSpace = context.getResources().getString(R.string.oss_audio_space);
        String audioBucket = context.getResources().getString(R.string.audio_bucket);
        String type = uploadFilePath.substring(uploadFilePath.lastIndexOf('.') + 1, uploadFilePath.length());
        StringBuilder objectKeyBuf = new StringBuilder(ossAudioSpace + "/android/");
        String fileName = UUID.randomUUID().toString() + System.currentTimeMillis() + "." + type;
        objectKeyBuf.append(TimeUtils.getDate() + "/");
        objectKeyBuf.append(fileName);
        uploadFile(context, audioBucket, uploadFilePath, objectKeyBuf.toString(), uploadFileCallback);
    }

    /**
     * ossFilePath is the object key, returned unchanged to onSuccess so the caller knows where the
     * file went.
     */
    private void uploadFile(Context context, String bucketName, String uploadFilePath, final String ossFilePath, final UploadFileCallback uploadFileCallback) {
        if (NetWorkUtils.getInstance().getNetworkStatus(context)) {
            // Request ties the bucket, the destination key and the local source file together.
            PutObjectRequest put = new PutObjectRequest(bucketName, ossFilePath, uploadFilePath);
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // A null callback is allowed; every notification checks for it.
                    if (uploadFileCallback != null) {
                        uploadFileCallback.onProgress(currentSize, totalSize);
                    }
                }
            });
            OSS oss = initOSS(context);
            // Returns without waiting; the outcome arrives later through one of the two callbacks
            // below.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    if (uploadFileCallback != null) {
                        // Hands back the object key, not a full URL.
                        uploadFileCallback.onSuccess(ossFilePath);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    if (uploadFileCallback != null) {
                        // The caller learns of the failure first; the SDK messages are only logged
                        // afterwards.
                        uploadFileCallback.onFailure();
                    }
                    // only one of the two exceptions is usually set
                    LogUtils.getInstance().info((clientException != null ? clientException.getMessage() : null)
                            + "-->>" + (serviceException != null ? serviceException.getMessage() : null));
                }
            });
        } else {
            // With no network, failure is reported at once and synchronously, before any client is
            // created.
            if (uploadFileCallback != null) {
                uploadFileCallback.onFailure();
            }
        }
    }
}
