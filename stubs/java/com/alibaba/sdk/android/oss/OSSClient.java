// Stand-in for Aliyun OSS's com.alibaba.sdk.android.oss.OSSClient: stores objects under the folder
// ${oss.dir} (default ${java.io.tmpdir}/oss-standin) as <bucket>/<objectKey>, each upload on its own
// thread, as the SDK's asynchronous put runs them side by side.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

public class OSSClient implements OSS {
    private static final int PART = 64 * 1024;

    /**
     * The endpoint, credentials and configuration are ignored, whereas the SDK's client signs each
     * request with the credentials and sends it to the endpoint.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
    }

    /** The folder the objects are stored in: ${oss.dir}, default ${java.io.tmpdir}/oss-standin. */
    public static File folder() {
        return new File(System.getProperty("oss.dir", System.getProperty("java.io.tmpdir") + "/oss-standin"));
    }

    @Override
    public void asyncPutObject(final PutObjectRequest request, final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        // Each call gets a new thread, with no maxConcurrentRequest limit and no maxErrorRetry
        // retries.
        new Thread(() -> {
            PutObjectResult result;
            try {
                result = put(request);
            } catch (Exception e) {
                // Every error arrives as a ClientException; no ServiceException is ever given,
                // unlike the SDK for errors the server answers.
                completedCallback.onFailure(request, new ClientException(e), null);
                return;
            }
            completedCallback.onSuccess(request, result);
        }, "oss-put").start();
    }

    private PutObjectResult put(PutObjectRequest request) throws Exception {
        byte[] data = request.getUploadData();
        long total = data != null ? data.length : new File(request.getUploadFilePath()).length();
        File target = new File(folder(),
                request.getBucketName() + "/" + request.getObjectKey());
        target.getParentFile().mkdirs();
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        try (InputStream in = data != null ? new ByteArrayInputStream(data) : new FileInputStream(request.getUploadFilePath());
             OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[PART];
            long done = 0;
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                md5.update(buf, 0, n);
                done += n;
                if (request.getProgressCallback() != null) {
                    request.getProgressCallback().onProgress(request, done, total);
                }
            }
        }
        StringBuilder eTag = new StringBuilder();
        for (byte b : md5.digest()) {
            eTag.append(String.format("%02X", b));
        }
        return new PutObjectResult(eTag.toString());
    }
}
