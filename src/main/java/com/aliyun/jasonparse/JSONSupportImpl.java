/*
 * Reads and writes whole files as UTF-8 JSON with one shared Gson instance; try-with-resources
 * closes the streams even when parsing fails.
 */
package com.aliyun.jasonparse;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * 对象与 JSON 文件的互转（Gson）
 */
public class JSONSupportImpl {
    private final Gson gson = new Gson();

    public <T> T readValue(File file, Class<T> type) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            // Gson returns null for an empty file rather than throwing.
            return gson.fromJson(reader, type);
        } catch (JsonParseException e) {
            // Gson's unchecked parse errors become IOException, so callers catch a single type.
            throw new IOException(e);
        }
    }

    public void writeValue(File file, Object value) throws IOException {
        // FileOutputStream replaces any existing content; a missing parent directory fails with
        // FileNotFoundException.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            gson.toJson(value, writer);
        }
    }
}
