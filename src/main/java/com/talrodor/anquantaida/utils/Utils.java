/*
 * Two null-tolerant emptiness checks: one for strings, applied after trimming, and one for lists.
 */
package com.talrodor.anquantaida.utils;

import java.util.List;

/**
 * 常用判断
 */
public class Utils {

    /**
     * null、空串或只有空白字符都算空
     */
    public static boolean isEmptyStr(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * null 或没有元素
     */
    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }
}
