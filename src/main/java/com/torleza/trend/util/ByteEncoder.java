package com.torleza.trend.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ByteEncoder {

    /**
     * MD5 digest of the bytes as 32 lower-case hex digits, e.g. for file names and log ids.
     */
    public static String encode(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
