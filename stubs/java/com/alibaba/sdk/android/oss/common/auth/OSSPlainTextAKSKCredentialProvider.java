// Stand-in for Aliyun OSS's com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSPlainTextAKSKCredentialProvider implements OSSCredentialProvider {
    final String accessKeyId;
    final String accessKeySecret;

    public OSSPlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }
}
