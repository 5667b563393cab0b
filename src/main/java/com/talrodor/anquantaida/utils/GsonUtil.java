/*
 * Converts between objects and JSON with one shared Gson instance that every call reuses.
 * Malformed JSON is not caught here, so Gson's parse exception reaches the caller.
 */
package com.talrodor.anquantaida.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 转换工具
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    /**
     * 对象转 json 字符串
     */
    public static String parseTypeToString(Object object) {
        return gson.toJson(object);
    }

    /**
     * json 字符串转对象；空字符串返回 null
     */
    public static <T> T parseJsonStringToType(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * json 数组字符串转 List；null 或空字符串返回空 List
     */
    public static <T> List<T> parseJsonArrayStringToList(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // The parameterized List type makes Gson build elements of cls instead of generic maps.
        List<T> list = gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        // Gson returns null for input such as the JSON literal null; that case becomes an empty
        // list.
        return list != null ? list : new ArrayList<T>();
    }
}
