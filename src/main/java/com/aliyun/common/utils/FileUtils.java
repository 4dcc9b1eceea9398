/*
 * Static file helpers: one reads the java.io.tmpdir system property, and the other deletes a file
 * only if it exists.
 */
package com.aliyun.common.utils;

import java.io.File;

public class FileUtils {

    public static String getTempDirectoryPath() {
        return System.getProperty("java.io.tmpdir");
    }

    /**
     * 删除文件，文件不存在时返回 false
     */
    public static boolean deleteFile(File file) {
        return file.exists() && file.delete();
    }
}
