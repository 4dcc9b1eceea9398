/*
 * Holds the app's live activities in one shared stack. finishAllActivity finishes each of them and
 * empties the stack, and clearAll does the same.
 */
package net.belrobex.library.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 描述: Activity栈，BaseActivity创建时入栈、销毁时出栈
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivityManager getInstance() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new ActivityManager();
                }
            }
        }
        return instance;
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Stack.remove drops only the first matching entry.
        activityStack.remove(activity);
    }

    /**
     * 关闭栈中所有Activity；遍历副本，finish时出栈不影响遍历
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        // Clearing here empties the stack at once, because each activity's own removal in
        // onDestroy happens later.
        activityStack.clear();
    }

    public void clearAll() {
        finishAllActivity();
    }
}
