package org.apache.commons.codec.binary;

import java.io.UnsupportedEncodingException;

public class c {
    private static IllegalStateException a(String charsetName, UnsupportedEncodingException e) {
        return new IllegalStateException(charsetName + ": " + e);
    }

    public static String a(byte[] bytes) {
        return a(bytes, "UTF-8");
    }

    /**
     * Null input gives null; an unknown charset becomes an IllegalStateException naming that
     * charset.
     */
    public static String a(byte[] bytes, String charset) {
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException e) {
            throw a(charset, e);
        }
    }
}
