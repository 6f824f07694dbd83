package com.example.tianheng.tianheng.util;

/**
 * String checks.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * An image address that is never null: a missing one becomes "", the rest are trimmed.
     */
    public static String safeImageUrl(String url) {
        if (url == null) {
            return "";
        }
        return url.trim();
    }
}
