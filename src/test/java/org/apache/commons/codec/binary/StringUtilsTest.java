/*
 * Checks how StringUtils decodes bytes to a String: UTF-8 and a named charset each give back the
 * text, and null bytes give null. An unknown charset name raises an IllegalStateException whose
 * message starts with that name and a colon.
 */
package org.apache.commons.codec.binary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

public class StringUtilsTest {

    @Test
    public void decodesBytesInTheGivenCharset() {
        assertEquals("café", StringUtils.newStringUtf8("café".getBytes(StandardCharsets.UTF_8)));
        assertEquals("café", StringUtils.newString("café".getBytes(StandardCharsets.ISO_8859_1), "ISO-8859-1"));
        assertNull(StringUtils.newStringUtf8(null));
        try {
            StringUtils.newString(new byte[]{1}, "NO-SUCH-CHARSET");
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().startsWith("NO-SUCH-CHARSET: "));
        }
    }
}
