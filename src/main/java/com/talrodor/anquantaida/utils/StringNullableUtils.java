/*
 * A single helper that keeps null out of string values such as form fields.
 */
package com.talrodor.anquantaida.utils;

/**
 * 字符串判空处理
 */
public class StringNullableUtils {

    /**
     * null 转成 ""，其他原样返回
     */
    public static String getNullableString(String str) {
        return str == null ? "" : str;
    }
}
