// Stand-in for the video SDK's HTTP client to its licence server (QupaiHttpFinal): that server always answers "not licensed".
package com.aliyun.common.httpfinal;

public class QupaiHttpFinal {
    private static final QupaiHttpFinal INSTANCE = new QupaiHttpFinal();

    public interface LicenseCallback {
        void onResult(boolean licensed);
    }

    public static QupaiHttpFinal getInstance() {
        return INSTANCE;
    }

    /**
     * The real one sets up its OkHttp client; here there is no server to reach.
     */
    public void initOkHttpFinal() {
    }

    /**
     * Asks the licence server about this app; the answer is always a refusal.
     */
    public void requestLicense(String packageName, LicenseCallback callback) {
        callback.onResult(false);
    }
}
