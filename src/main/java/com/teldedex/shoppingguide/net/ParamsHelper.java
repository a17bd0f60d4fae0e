/*
 * Prepares query parameters. encode turns a string into URL-safe Base64 of its UTF-8 bytes, and
 * buildParams copies already-encoded values into a string map and adds the encoded package name
 * and timestamp.
 */
package com.teldedex.shoppingguide.net;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数：参数值以 URL 安全的 Base64 编码传输，并附带公共参数（包名、时间戳）。
 */
public class ParamsHelper {

    public static String encode(String value) {
        // URL_SAFE uses - and _ in place of + and /, and NO_WRAP leaves out line breaks.
        return Base64.encodeToString(value.getBytes(Charset.forName("UTF-8")), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static Map<String, String> buildParams(Map<String, Object> params, Context context) {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Values are not encoded here; the callers encode them first, and a null value becomes
            // the text "null".
            result.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        result.put("app", encode(context.getPackageName()));
        // Seconds since the epoch: for example, 12345678 ms becomes "12345" before encoding. The
        // "app" and "ts" entries replace any caller entries with the same keys.
        result.put("ts", encode(String.valueOf(System.currentTimeMillis() / 1000)));
        return result;
    }
}
