/*
 * Normalises server JSON responses so that the data field holds an object or array, and changes
 * the text only when a non-null success field is present. getData parses the text, reshapes class
 * or parent responses, wraps scalar data in a dataMsg object and returns the re-serialised string.
 * If parsing fails, it returns the input unchanged. The two check methods test whether a string
 * parses as an object or as an array.
 */
package com.minevex.parent.app;

import android.text.TextUtils;

import net.belrobex.library.log.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * Created lazily by getInstance; the class keeps no other state, so any instance behaves the
     * same.
     */
    public static JsonUtils instance;

    public static JsonUtils getInstance() {
        if (instance == null) {
            synchronized (JsonUtils.class) {
                if (instance == null)
                    instance = new JsonUtils();
            }
        }
        return instance;
    }

    public String getData(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("success") && !object.isNull("success")) {
                if (object.getBoolean("success")) {
                    try {
                        if (object.has("className") && !TextUtils.isEmpty(object.getString("className"))) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("className", object.getString("className"));
                            jsonObject.put("teachers", object.getJSONArray("teachers"));
                            jsonObject.put("boys", object.getInt("boys"));
                            jsonObject.put("girls", object.getInt("girls"));
                            // The class fields move into a new data object, with the old data
                            // stored under listClass. Data of "{}" or empty text becomes an empty
                            // array, so {"className":"A",...,"data":{}} yields listClass [].
                            jsonObject.put("listClass", TextUtils.isEmpty(object.getString("data").replace("{}", "")) ? new JSONArray() : object.get("data"));
                            object.put("data", jsonObject);
                        } else if (object.has("parent") && !TextUtils.isEmpty(object.getString("parent"))) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("parent", object.getString("parent"));
                            jsonObject.put("data", object.get("data"));
                            object.put("data", jsonObject);
                        }
                    } catch (Exception e) {
                        // A missing teachers, boys or girls field aborts the reshaping here, and
                        // processing continues with data as it was.
                        e.printStackTrace();
                    }

                    // getString throws if data is absent, and the outer catch then returns the
                    // original text. A scalar such as "ok" becomes {"dataMsg":"ok"}, while objects
                    // and arrays pass through unchanged.
                    if (TextUtils.isEmpty(object.getString("data"))) {
                        object.put("data", new JSONObject().put("dataMsg", ""));
                    } else {
                        String val = object.getString("data");
                        if (!checkJsonObject(val) && !checkJsonArray(val)) {
                            object.put("data", new JSONObject().put("dataMsg", val));
                        }
                    }
                    json = object.toString();
                } else {
                    // When success is false, non-empty data flips success to true; empty data is
                    // replaced by an empty object and success stays false.
                    if (!TextUtils.isEmpty(object.getString("data"))) {

                        object.put("success", true);
                    } else {
                        object.put("data", new JSONObject());
                    }
                    json = object.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.getInstance().info("=====>>>" + json);
        return json;
    }

    private boolean checkJsonObject(String content) {
        boolean isFlag = false;
        try {
            new JSONObject(content);
            isFlag = true;
        } catch (JSONException e) {

        }
        return isFlag;
    }

    private boolean checkJsonArray(String content) {
        boolean isFlag = false;
        try {
            new JSONArray(content);
            isFlag = true;
        } catch (JSONException e) {

        }
        return isFlag;
    }

}
