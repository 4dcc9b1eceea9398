/*
 * Confirms a notice for the current child. confirmNotice sends the notice id under ids and the
 * stored childId as studentId to the shared ActivityNoticeServiceImpl instance, which reports to
 * the held view.
 */
package com.minevex.parent.presenters;

import android.content.Context;

import com.minevex.parent.https.services.impl.ActivityNoticeServiceImpl;
import com.minevex.parent.views.ConfirmNoticeView;

import java.util.HashMap;
import java.util.Map;

import net.belrobex.library.utils.PreferencesUtils;

/**
 * 确认通知
 */
public class ConfirmNoticePresenters {

    private ConfirmNoticeView confirmNoticeView;

    public ConfirmNoticePresenters(ConfirmNoticeView confirmNoticeView) {
        this.confirmNoticeView = confirmNoticeView;
    }

    /**
     * mContext is used only to read the stored child id.
     */
    public void confirmNotice(final Context mContext, String id) {
        Map<String, Object> mParameter = new HashMap<>();
        mParameter.put("ids", id);
        mParameter.put("studentId", PreferencesUtils.getStringValues(mContext, "childId"));
        ActivityNoticeServiceImpl.getInstance().confirmNotice(confirmNoticeView,mParameter);
    }
}
