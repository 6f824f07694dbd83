package com.example.tianheng.tianheng.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept in the app's SharedPreferences.
 */
public class SpUtil {
    private static final String NAME = "sx_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * A missing key gives "".
     */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }
}
