/*
 * Tests how JsonUtils.getData reshapes a raw server answer. Each result is parsed back into a
 * JSONObject, so every case also checks that data ends up as an object. Class answers gather
 * top-level fields into data, plain string data becomes dataMsg, and a failed answer keeps success
 * and msg with an empty data object.
 */
package com.minevex.parent.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    private static JSONObject reshape(String json) throws Exception {
        return new JSONObject(JsonUtils.getInstance().getData(json));
    }

    @Test
    public void classAnswersAreGatheredIntoData() throws Exception {
        // className, boys and girls are moved inside data, and the original data array comes back
        // under listClass. Three boys plus four girls give 7.
        JSONObject data = reshape("{\"success\":true,\"msg\":\"\",\"className\":\"大一班\",\"teachers\":[{\"name\":\"王老师\"}],"
                + "\"boys\":3,\"girls\":4,\"data\":[{\"id\":1}]}").getJSONObject("data");
        assertEquals("大一班", data.getString("className"));
        assertEquals(7, data.getInt("boys") + data.getInt("girls"));
        assertEquals(1, data.getJSONArray("listClass").length());

        // An answer with a parent field keeps parent beside its array, which stays under data
        // inside data.
        JSONObject fees = reshape("{\"success\":true,\"parent\":\"小明\",\"data\":[{\"id\":1}]}").getJSONObject("data");
        assertEquals("小明", fees.getString("parent"));
        assertEquals(1, fees.getJSONArray("data").length());
    }

    @Test
    public void plainAndEmptyDataBecomeObjects() throws Exception {
        assertEquals("ok", reshape("{\"success\":true,\"data\":\"ok\"}").getJSONObject("data").getString("dataMsg"));
        // An empty string as data still yields an object whose dataMsg is the empty string.
        assertEquals("", reshape("{\"success\":true,\"data\":\"\"}").getJSONObject("data").getString("dataMsg"));
    }

    @Test
    public void aFailureKeepsItsMessageAndGetsEmptyData() throws Exception {
        JSONObject failed = reshape("{\"success\":false,\"msg\":\"密码错误\",\"data\":\"\"}");
        assertEquals(false, failed.getBoolean("success"));
        assertEquals("密码错误", failed.getString("msg"));
        assertEquals(0, failed.getJSONObject("data").length());
        // With an object as data, the reshaped answer reads success true even though the input
        // said false.
        assertTrue(reshape("{\"success\":false,\"data\":{\"id\":1}}").getBoolean("success"));
    }
}
