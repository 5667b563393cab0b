package com.talrodor.anquantaida.jpush;

/**
 * 推送消息的工具方法
 */
public class ExampleUtil {

    /**
     * null、空串或只有空白都算空
     */
    public static boolean isEmpty(String s) {
        if (null == s)
            return true;
        if (s.length() == 0)
            return true;
        if (s.trim().length() == 0)
            return true;
        return false;
    }
}
