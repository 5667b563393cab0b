/*
 * Wraps one private SharedPreferences file, writing and reading each value by the runtime type of
 * the value or default passed in.
 */
package com.talrodor.anquantaida.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrodor.anquantaida.App;

/**
 * 用户信息本地存储（SharedPreferences）
 * <p>
 * getUserInfo 按默认值的类型读取：默认值是 String 就读 String，是 Integer 就读 int，依此类推。
 * 所以同一个 key 写入和读取时必须用同一种类型。
 */
public class SpUtils {
    private static final String FILE_NAME = "user_info";

    /**
     * Needs App.mContext to be set before first use; the preferences object is fetched on every
     * call.
     */
    private static SharedPreferences getSp() {
        return App.mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，按 value 的类型选择写入方法；null 会删除该 key（之后读到默认值）
     */
    public static void putUserInfo(String key, Object value) {
        SharedPreferences.Editor editor = getSp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A value of any other type, such as a Double 1.5, is stored as the string "1.5" and
            // must be read back with a String default.
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after the put already sees the new value.
        editor.apply();
    }

    /**
     * 读取数据，返回值的类型和默认值相同
     */
    public static Object getUserInfo(String key, Object defaultObject) {
        return read(getSp(), key, defaultObject);
    }

    /**
     * 按默认值的类型从 sp 读取；没有存过时返回默认值，null 默认值按字符串读
     */
    public static Object read(SharedPreferences sp, String key, Object defaultObject) {
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // A null or unsupported default reads as a String with a null default; if the key was
        // stored as another type, this throws ClassCastException.
        return sp.getString(key, null);
    }
}
