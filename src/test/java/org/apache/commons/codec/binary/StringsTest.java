package org.apache.commons.codec.binary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

public class StringsTest {

    @Test
    public void decodesBytesInTheGivenCharset() {
        assertEquals("café", c.a("café".getBytes(StandardCharsets.UTF_8)));
        assertEquals("café", c.a("café".getBytes(StandardCharsets.ISO_8859_1), "ISO-8859-1"));
        assertNull(c.a(null));
        try {
            c.a(new byte[]{1}, "NO-SUCH-CHARSET");
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().startsWith("NO-SUCH-CHARSET: "));
        }
    }
}
