/*
 * Hashes the string's UTF-8 bytes with MD5 and returns 32 lowercase hex characters. Both checked
 * exceptions are rethrown unchecked, because every Java platform must support MD5 and UTF-8.
 */
package com.shopping.mall.lvkang.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求签名用的 MD5：32 位小写十六进制。
 */
public class MD5 {

    public static String GetMD5Code(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff maps negative bytes to 0-255, so each byte gives exactly two
                // digits: -1 gives ff and 10 gives 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
