package com.example.tianheng.tianheng.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON to beans and back with one shared Gson.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * For generic types, e.g. new TypeToken<Map<String, AreaBean>>(){}.getType().
     */
    public static Object fromToJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
