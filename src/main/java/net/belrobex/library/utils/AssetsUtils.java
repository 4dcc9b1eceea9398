/*
 * Reads an assets file fully into memory and decodes it as UTF-8 text.
 */
package net.belrobex.library.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * assets 文件读取
 */
public class AssetsUtils {

    /**
     * 以 UTF-8 读出 assets 下整个文本文件
     */
    public static String readTxtFile(Context context, String fileName) throws IOException {
        // open throws IOException when no asset has that name, and the exception passes to the
        // caller.
        InputStream is = context.getAssets().open(fileName);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Copies the stream in 4 KB chunks until read returns -1.
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding happens only after all bytes are read, so a multibyte character split
            // across two chunks stays whole.
            return out.toString("UTF-8");
        } finally {
            is.close();
        }
    }
}
