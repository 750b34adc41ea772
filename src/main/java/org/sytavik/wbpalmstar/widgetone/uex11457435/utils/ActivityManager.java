/*
 * Keeps one process-wide list of Activities. addActivity first drops entries that are already
 * finishing or destroyed, then appends the new one. exit finishes every remaining entry and
 * empties the list.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 应用内的界面栈：记下订阅、学者、订单流程中的界面，exit() 一起关闭。
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity old = it.next();
            // Pruning here keeps closed screens from piling up in the list. Adding the same
            // Activity twice stores it twice.
            if (old.isFinishing() || old.isDestroyed()) {
                it.remove();
            }
        }
        activities.add(activity);
    }

    /**
     * 关闭记下的全部界面并清空列表。
     */
    public void exit() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
