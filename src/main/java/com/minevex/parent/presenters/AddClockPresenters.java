/*
 * Submits a sign-in record. submitSign combines the caller's type, coordinates, image and address
 * with the class, child and user identifiers read from stored preferences. It then passes the map
 * and the held view to the shared ClockServiceImpl instance.
 */
package com.minevex.parent.presenters;

import android.content.Context;

import com.minevex.parent.https.services.impl.ClockServiceImpl;
import com.minevex.parent.views.AddClockView;

import java.util.HashMap;
import java.util.Map;

import net.belrobex.library.utils.PreferencesUtils;

public class AddClockPresenters {
    private AddClockView addClockView;

    public AddClockPresenters(AddClockView addClockView) {
        this.addClockView = addClockView;
    }

    /**
     * Preference values are read on every call, so ids saved after construction are picked up. The
     * stored childId goes out under the plural key studentIds. Longitude and latitude arrive as
     * strings and are sent unparsed.
     */
    public void submitSign(Context mContext, int type, String longitude, String latitude, String signImage, String signAddress) {
        Map<String, Object> mParameter = new HashMap<>();
        mParameter.put("classId", PreferencesUtils.getStringValues(mContext, "classId"));
        mParameter.put("className", PreferencesUtils.getStringValues(mContext, "className"));
        mParameter.put("studentIds", PreferencesUtils.getStringValues(mContext, "childId"));
        mParameter.put("userId", PreferencesUtils.getStringValues(mContext, "user_id"));
        mParameter.put("type", type);
        mParameter.put("longitude", longitude);
        mParameter.put("latitude", latitude);
        mParameter.put("signImage", signImage);
        mParameter.put("signAddress", signAddress);
        ClockServiceImpl.getInstance().submitSign(addClockView, mParameter);
    }
}
