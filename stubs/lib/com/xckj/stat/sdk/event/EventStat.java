/* Stand-in for an analytics service's event statistics: it only logs. */
package com.xckj.stat.sdk.event;

import android.content.Context;
import android.util.Log;

public class EventStat {
    public static void onEvent(Context context, String eventId, String label) {
        Log.d("EventStat", eventId + " " + label);
    }
}
