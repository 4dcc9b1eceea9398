/*
 * Static helpers that place project directories under the app's files directory and move a Project
 * to and from JSON through JSONSupportImpl. Any I/O failure is logged instead of thrown.
 */
package com.aliyun.common.project;

import android.content.Context;
import android.util.Log;

import com.aliyun.jasonparse.JSONSupportImpl;

import java.io.File;
import java.io.IOException;

/**
 * 工程目录与工程文件的读写
 */
public class ProjectUtil {
    private static final String TAG = "ProjectUtil";

    /**
     * Builds files/AliyunProject/<time> without creating it; the same time value always gives the
     * same directory.
     */
    public static File newProjectDir(Context context, long time) {
        return new File(context.getFilesDir(), "AliyunProject" + File.separator + time);
    }

    /**
     * 文件不存在或读取失败时返回 null
     */
    public static Project readProject(File file, JSONSupportImpl jsonSupport) {
        if (!file.exists()) {
            return null;
        }
        try {
            // Malformed JSON also arrives here as IOException, so it too yields null.
            return jsonSupport.readValue(file, Project.class);
        } catch (IOException e) {
            Log.e(TAG, "read project failed", e);
            return null;
        }
    }

    /**
     * A failed write is only logged; the caller gets no signal.
     */
    public static void writeProject(Project project, File file, JSONSupportImpl jsonSupport) {
        try {
            jsonSupport.writeValue(file, project);
        } catch (IOException e) {
            Log.e(TAG, "write project failed", e);
        }
    }
}
