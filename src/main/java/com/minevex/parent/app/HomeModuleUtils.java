/*
 * Maps a numeric home-screen module code to the Activity class that opens that module, so the
 * caller gets a Class it can start, or null.
 */
package com.minevex.parent.app;

import com.minevex.parent.activity.mine.DirectorMailboxActivity;
import com.minevex.parent.activity.school.ActivityNoticeActivity;
import com.minevex.parent.activity.school.ClockActivity;
import com.minevex.parent.activity.school.LiveActivity;
import com.minevex.parent.activity.school.MedicalActivity;
import com.minevex.parent.activity.school.PayCostActivity;
import com.minevex.parent.activity.school.RecipeActivity;
import com.minevex.parent.activity.school.SchoolNoticeActivity;
import com.minevex.parent.activity.school.SyllabusActivity;

public class HomeModuleUtils {
    /**
     * Codes 2001 to 2009 each map to one screen. For example, 2005 yields SyllabusActivity.class
     * and 2008 yields PayCostActivity.class. Any other code, including 0 or a negative, falls
     * through the switch, which has no default, so the method returns null and callers must check
     * before starting it.
     */
    public static Class getHomeModule(int moduleCode) {
        Class clzz = null;
        switch (moduleCode) {
            case 2001:
                clzz = ClockActivity.class;
                break;
            case 2002:
                clzz = SchoolNoticeActivity.class;
                break;
            case 2003:
                clzz = ActivityNoticeActivity.class;
                break;
            case 2004:
                clzz = RecipeActivity.class;
                break;
            case 2005:
                clzz = SyllabusActivity.class;
                break;
            case 2006:
                clzz = MedicalActivity.class;
                break;
            case 2007:
                clzz = DirectorMailboxActivity.class;
                break;
            case 2008:
                clzz = PayCostActivity.class;
                break;
            case 2009:
                clzz = LiveActivity.class;
                break;
        }
        return clzz;
    }
}
