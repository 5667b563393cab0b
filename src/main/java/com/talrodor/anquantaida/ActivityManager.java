/*
 * Keeps a process-wide stack of the app's open activities: screens push themselves on creation and
 * pop on destruction, currentActivity reads the most recently pushed one, and finishAllActivity
 * finishes every tracked screen and empties the stack. The stack is static and only created on the
 * first addActivity, so every method first checks it for null.
 */
package com.talrodor.anquantaida;

import android.app.Activity;

import java.util.Stack;

/**
 * 应用内的 Activity 栈（不是 android.app.ActivityManager）。
 * BaseActivity / BaseActivityMvc 在 onCreate 时入栈，onDestroy 时出栈。
 */
public class ActivityManager {
    private static Stack<Activity> activityStack;
    private static ActivityManager instance;

    private ActivityManager() {
    }

    /**
     * 单一实例
     */
    public static ActivityManager getAppInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    /**
     * 添加 Activity 到栈
     */
    public void addActivity(Activity activity) {
        // The stack is created here rather than at class load, so until the first push every
        // reader treats the null stack as empty.
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * 从栈中移除 Activity
     */
    public void removeActivity(Activity activity) {
        if (activityStack != null && activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 获取当前 Activity（栈中最后一个压入的），栈空时返回 null
     */
    public Activity currentActivity() {
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 结束所有 Activity
     */
    public void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            Activity activity = activityStack.get(i);
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing after the loop drops every reference at once rather than waiting for each
        // screen's own removeActivity.
        activityStack.clear();
    }
}
