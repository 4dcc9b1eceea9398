/*
 * Builds a view Intent for a local file, choosing the MIME type from the file extension and the
 * Uri from AppUtils.getUri.
 */
package net.belrobex.library.utils;

import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 按文件扩展名生成打开文件的 Intent
 */
public class OpenFileUtil {

    public static Intent openFile(Context context, String filePath) {
        // Takes the text after the last dot in lower case, e.g. "/a/Report.PDF" gives "pdf"; with
        // no dot, lastIndexOf gives -1, so the whole path is used.
        String extension = filePath.substring(filePath.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The read-permission flag lets the app that receives the Intent read the Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(AppUtils.getUri(context, new File(filePath)), type == null ? "*/*" : type);
        return intent;
    }
}
