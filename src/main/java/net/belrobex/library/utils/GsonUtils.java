/*
 * Parses JSON text into objects through one shared Gson instance, either a single object of a
 * given class or a list whose element class is given at run time.
 */
package net.belrobex.library.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * json 与实体互转
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T getInstanceByJson(Class<T> clazz, String json) {
        return gson.fromJson(json, clazz);
    }

    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        // Builds the List<clazz> type at run time so each element comes back as clazz.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
