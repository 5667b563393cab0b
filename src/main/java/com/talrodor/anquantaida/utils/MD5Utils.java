/*
 * Computes MD5 hex digests and builds request signatures from them. sgin joins non-blank map
 * entries as k=v& pairs in the map's iteration order, appends key=..., and hashes the result with
 * the two-argument md5. The list overload fills each VideoPlayLogEntity's sign from its five play
 * fields, in a fixed order.
 */
package com.talrodor.anquantaida.utils;

import android.text.TextUtils;
import android.util.Log;

import com.talrodor.anquantaida.dao.VideoPlayLogEntity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MD5Utils {
    /**
     * java 实现 md5
     *
     * @param str 待加密字符串
     * @return 小写十六进制摘要，输入为空时返回空串
     */
    public static String md5(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");// 获取md5加密对象
            // getBytes() with no argument uses the platform default charset, so the digest depends
            // on that charset for non-ASCII text.
            byte[] digest = instance.digest(str.getBytes());// 对字符串加密，返回字节数组
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking maps a negative byte into 0-255: -10 becomes 246, which is hex "f6". A
                // byte of 5 gives "5", which is padded below to "05", so every byte adds exactly
                // two characters.
                int i = b & 0xff;// 获取低八位有效值
                String hexString = Integer.toHexString(i);// 将整数转化为16进制
                if (hexString.length() < 2) {
                    hexString = "0" + hexString;// 如果是一位的话，补0
                }
                sb.append(hexString);
            }
            return sb.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
    public static String md5(String pwd, String appsecret) {
        byte[] bytes = null;
        String NewPwd = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // pwd is encoded with the default charset, while appsecret is encoded as UTF-8. The
            // digest covers pwd's bytes followed by appsecret's bytes.
            digest.update(pwd.getBytes());
            digest.update(appsecret.getBytes("UTF8"));
            bytes = digest.digest();
            String result = "";
            for (int i = 0; i < bytes.length; i++) {
                // Setting the high bits forces an eight-digit hex string, so substring(6) keeps
                // the last two digits: byte 0x0A gives "ffffff0a" and then "0a".
                result += Integer.toHexString((0x000000FF & bytes[i]) | 0xFFFFFF00).substring(6);
            }
            NewPwd = result;

            Log.e("MD5", NewPwd.toUpperCase() + "-----");
            return NewPwd.toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 签名算法
     * @param params 参数集合
     * @param key 密钥
     * @return 大写的签名串
     */
    public static String sgin(Map<String,Object> params, String key){
        Set<String> keysSet = params.keySet();
        String[] keys = keysSet.toArray(new String[keysSet.size()]);
        StringBuilder temp = new StringBuilder();
        for (String k : keys) {
            // String.valueOf turns a null value into "null", which is not blank and is therefore
            // signed. For example, {a=1, b=" "} with key k produces "a=1&key=k".
            if(String.valueOf(params.get(k)).trim().length()>0){ // 参数值为空，则不参与签名
                temp.append(k).append("=").append(
                        String.valueOf(params.get(k)).trim()).append("&");            }
        }
        temp.append("key=" + key);
        // The key is fed into the digest first and the joined string second.
        return md5(key,temp.toString()).toUpperCase();
    }
    public static void sgin(List<VideoPlayLogEntity> logEntities){
        for (VideoPlayLogEntity logEntity:logEntities) {
            // A LinkedHashMap keeps insertion order, which fixes the field order in the signed
            // string.
            LinkedHashMap<String, Object> signMap = new LinkedHashMap<>();
            signMap.put("playStartPoint",logEntity.getPlayStartPoint());
            signMap.put("playEndPoint",logEntity.getPlayEndPoint());
            signMap.put("playStartTime",logEntity.getPlayStartTime());
            signMap.put("playEndTime",logEntity.getPlayEndTime());
            signMap.put("playType",logEntity.getPlayType());
            logEntity.sign = sgin(signMap,"SIGN_KEY_PLACEHOLDER");
        }
    }
}
