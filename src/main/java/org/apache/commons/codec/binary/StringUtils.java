/*
 * Converts byte arrays to strings by charset name. The checked UnsupportedEncodingException is
 * turned into an unchecked IllegalStateException, so callers need no try block.
 */
package org.apache.commons.codec.binary;

import java.io.UnsupportedEncodingException;

public class StringUtils {
    /**
     * The message is the charset name, a colon, and the caught exception's text.
     */
    private static IllegalStateException newIllegalStateException(String charsetName, UnsupportedEncodingException e) {
        return new IllegalStateException(charsetName + ": " + e);
    }

    public static String newStringUtf8(byte[] bytes) {
        // Every Java platform must support UTF-8, so this call does not reach the exception path.
        return newString(bytes, "UTF-8");
    }

    /**
     * Null input gives null; an unknown charset becomes an IllegalStateException naming that
     * charset.
     */
    public static String newString(byte[] bytes, String charset) {
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException e) {
            throw newIllegalStateException(charset, e);
        }
    }
}
