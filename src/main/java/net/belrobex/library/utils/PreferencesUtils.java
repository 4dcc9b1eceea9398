/*
 * Stores and reads strings, ints and booleans in one private SharedPreferences file named after
 * the app package. Each save opens its own editor and applies it, and each read goes back to the
 * same file.
 */
package net.belrobex.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写；未保存的键读出 ""、0、false
 */
public class PreferencesUtils {

    private static SharedPreferences getPreferences(Context context) {
        // Naming the file after the package puts every caller on the same store, whatever context
        // they pass in.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right after sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getStringValues(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void saveIntValues(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getIntValues(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public static void saveBooleanValues(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanValues(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }
}
