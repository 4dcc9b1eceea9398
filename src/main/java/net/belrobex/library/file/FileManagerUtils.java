/*
 * Builds the app's storage folders under the external storage root plus folderName. Every folder
 * getter goes through getFolder, which creates the folder on each call and returns a path ending
 * in /, so callers can append a file name directly. setFolderName should run before any getter,
 * since the name is joined in without checks. The class also deletes single files or whole
 * directory trees.
 */
package net.belrobex.library.file;

import android.os.Environment;

import java.io.File;

/**
 * 应用文件夹管理，各目录路径均以 / 结尾
 */
public class FileManagerUtils {
    private static FileManagerUtils instance;
    private String folderName;

    public static FileManagerUtils getInstance() {
        if (instance == null) {
            synchronized (FileManagerUtils.class) {
                if (instance == null) {
                    instance = new FileManagerUtils();
                }
            }
        }
        return instance;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    /**
     * True only when external storage reports the read-write mounted state.
     */
    public boolean isSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 应用根目录，不存在时创建
     */
    public String getAppPath() {
        return getFolder("");
    }

    public String getApkFolder() {
        return getFolder("apk/");
    }

    public String getAudioFolder() {
        return getFolder("audio/");
    }

    public String getImgFolder() {
        return getFolder("img/");
    }

    public String getLogFolder() {
        return getFolder("log/");
    }

    public String getTxtFolder() {
        return getFolder("txt/");
    }

    public String getCompressFolder() {
        return getFolder("compress/");
    }

    private String getFolder(String name) {
        // For folderName app and name img/, this gives <root>/app/img/; the empty name used by
        // getAppPath gives <root>/app/.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + folderName + "/" + name;
        // The result of mkdirs is not checked, so the path is returned whether or not the folder
        // now exists.
        new File(path).mkdirs();
        return path;
    }

    /**
     * 删除单个文件
     */
    public boolean delFile(String path) {
        // Returns false for null, a missing file or a failed delete, and File.delete fails on a
        // directory that is not empty.
        return path != null && new File(path).delete();
    }

    /**
     * 删除文件或文件夹及其全部内容
     */
    public void delAllFile(String path) {
        if (path != null) {
            delete(new File(path));
        }
    }

    private void delete(File file) {
        // listFiles returns null for a plain file or an unreadable directory, which ends the
        // recursion. Children go first because a directory must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
