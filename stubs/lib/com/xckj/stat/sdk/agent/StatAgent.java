/* Stand-in for an analytics service's page statistics agent: it only logs. */
package com.xckj.stat.sdk.agent;

import android.util.Log;

public class StatAgent {
    private static final String TAG = "StatAgent";

    public static void onPageStart(String page) {
        Log.d(TAG, "pageStart " + page);
    }

    public static void onPageEnd() {
        Log.d(TAG, "pageEnd");
    }

    public static void onPageResume(String page) {
        Log.d(TAG, "pageResume " + page);
    }

    public static void onPagePause() {
        Log.d(TAG, "pagePause");
    }
}
