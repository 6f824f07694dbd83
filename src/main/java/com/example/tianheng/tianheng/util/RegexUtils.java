package com.example.tianheng.tianheng.util;

/**
 * 文本过滤
 */
public class RegexUtils {

    /**
     * 去掉昵称中的表情和特殊符号, 只留汉字、字母、数字和下划线
     */
    public static String filter(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[^a-zA-Z0-9_\\u4e00-\\u9fa5]", "");
    }
}
