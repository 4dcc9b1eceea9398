/*
 * AsyncTask whose background step deletes each path in its array that exists as a file, ignoring
 * the delete result. Paths that are already missing are skipped, and the task returns null.
 */
package com.aliyun.recorder;

import android.os.AsyncTask;

import java.io.File;

class DeleteFilesTask extends AsyncTask {

    final ClipSession session;
    final String[] paths;

    DeleteFilesTask(ClipSession session, String[] paths) {
        this.session = session;
        this.paths = paths;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
        return null;
    }
}
