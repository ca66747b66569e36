/*
 * Keeps track of open activities so they can be closed in bulk. Every created activity goes into a
 * weak-reference list that finishAll walks. Three strong-reference lists are filled and emptied by
 * callers around multi-page flows, so each flow can be finished at once through the shared finish
 * helper. All state is static and unsynchronized.
 */
package com.dratalin.user.app;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity栈管理: 所有页面, 找回密码流程(primary), 注册流程(secondary), 购买流程(tertiary)
 */
public class ActivityCollector {
    /**
     * Weak references let destroyed activities be collected without an explicit remove; a
     * collected entry yields null in finishAll and is skipped.
     */
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();
    /**
     * Strong references: an activity stays reachable here until a remove call or a finish call
     * drops it.
     */
    private static final List<Activity> primaryStack = new ArrayList<>();
    private static final List<Activity> secondaryStack = new ArrayList<>();
    private static final List<Activity> tertiaryStack = new ArrayList<>();

    public static void onActivityCreated(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    /**
     * 关闭除当前页面外的所有页面
     */
    public static void finishAll(Activity current) {
        for (WeakReference<Activity> reference : activities) {
            Activity activity = reference.get();
            if (activity != null && activity != current && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied even though current stays open, so current is no longer tracked
        // unless onActivityCreated is called for it again.
        activities.clear();
    }

    public static void addToPrimaryStack(Activity activity) {
        primaryStack.add(activity);
    }

    public static void removeFromPrimaryStack(Activity activity) {
        primaryStack.remove(activity);
    }

    public static void finishPrimaryStack() {
        finish(primaryStack);
    }

    public static void addToSecondaryStack(Activity activity) {
        secondaryStack.add(activity);
    }

    public static void removeFromSecondaryStack(Activity activity) {
        secondaryStack.remove(activity);
    }

    public static void finishSecondaryStack() {
        finish(secondaryStack);
    }

    public static void addToTertiaryStack(Activity activity) {
        tertiaryStack.add(activity);
    }

    public static void removeFromTertiaryStack(Activity activity) {
        tertiaryStack.remove(activity);
    }

    public static void finishTertiaryStack() {
        finish(tertiaryStack);
    }

    private static void finish(List<Activity> stack) {
        // Loops over a copy so a remove call made while finishing cannot change the list
        // mid-iteration; isFinishing skips pages already closing.
        for (Activity activity : new ArrayList<>(stack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        stack.clear();
    }
}
