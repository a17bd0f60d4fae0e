/*
 * Reads and writes one category id string in a private SharedPreferences file. getCid returns "-1"
 * until an id is stored, and putCid saves with apply, which writes to disk in the background.
 */
package com.teldedex.shoppingguide.cache.prefs;

import android.content.Context;

/**
 * 推送的分类ID
 */
public class ClassifyPrefs {
    private static final String NAME = "classify_prefs";

    public static String getCid(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString("cid", "-1");
    }

    public static void putCid(Context context, String cid) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString("cid", cid).apply();
    }
}
