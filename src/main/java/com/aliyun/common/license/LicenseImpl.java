/*
 * Keeps one process-wide license flag. checkLicense sends the app's package name through
 * QupaiHttpFinal, and the callback stores the server's answer, which isLicenseCompletion reports.
 * The flag starts false and stays false until a callback arrives, so a read right after
 * checkLicense returns false.
 */
package com.aliyun.common.license;

import android.content.Context;

import com.aliyun.common.httpfinal.QupaiHttpFinal;
import com.aliyun.common.logger.Logger;

/**
 * SDK 授权：每次检查都问授权服务器，只有服务器答复已授权后才算授权完成
 */
public class LicenseImpl {
    private static LicenseImpl instance;

    /**
     * Volatile, so a value written by the callback is seen by any thread that reads it.
     */
    private volatile boolean licenseCompletion;

    public static synchronized LicenseImpl getInstance(Context context) {
        if (instance == null) {
            instance = new LicenseImpl();
        }
        return instance;
    }

    public void checkLicense(Context context) {
        final String packageName = context.getPackageName();
        QupaiHttpFinal.getInstance().requestLicense(packageName, new QupaiHttpFinal.LicenseCallback() {
            @Override
            public void onResult(boolean licensed) {
                licenseCompletion = licensed;
                if (!licensed) {
                    Logger.getDefaultLogger().e("license refused for " + packageName);
                }
            }
        });
    }

    public boolean isLicenseCompletion() {
        return licenseCompletion;
    }
}
