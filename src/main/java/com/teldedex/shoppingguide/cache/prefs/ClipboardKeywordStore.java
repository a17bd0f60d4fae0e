/*
 * Remembers one keyword string in a private SharedPreferences file and returns an empty string
 * until a keyword is saved; saving uses apply, so the disk write happens in the background.
 */
package com.teldedex.shoppingguide.cache.prefs;

import android.content.Context;

/**
 * 上一次提示过的剪贴板关键词
 */
public class ClipboardKeywordStore {
    private static final String NAME = "clipboard_keyword";

    public static String getLastKeyword(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString("keyword", "");
    }

    public static void saveLastKeyword(Context context, String keyword) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString("keyword", keyword).apply();
    }
}
