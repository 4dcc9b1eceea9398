/*
 * Asks for the current child's unconfirmed activity items in a class. getClassUnConfirm reads
 * classId and childId from stored preferences and sends them with the held view to the shared
 * ActivityNoticeServiceImpl's getActivityUnConfirm.
 */
package com.minevex.parent.presenters;

import android.content.Context;

import com.minevex.parent.https.services.impl.ActivityNoticeServiceImpl;
import com.minevex.parent.views.ClassUnConfirmView;

import java.util.HashMap;
import java.util.Map;

import net.belrobex.library.utils.PreferencesUtils;

/**
 * 班级未确认
 */
public class ClassUnConfirmPresenters {
    private ClassUnConfirmView classUnConfirmView;

    public ClassUnConfirmPresenters(ClassUnConfirmView classUnConfirmView) {
        this.classUnConfirmView = classUnConfirmView;
    }

    /**
     * Both ids come from preferences at call time, not from arguments. The stored childId is sent
     * under the key studentId.
     */
    public void getClassUnConfirm(Context mContext) {
        Map<String, Object> mParameter = new HashMap<>();
        mParameter.put("classId", PreferencesUtils.getStringValues(mContext, "classId"));
        mParameter.put("studentId", PreferencesUtils.getStringValues(mContext, "childId"));
        ActivityNoticeServiceImpl.getInstance().getActivityUnConfirm(classUnConfirmView, mParameter);
    }
}
