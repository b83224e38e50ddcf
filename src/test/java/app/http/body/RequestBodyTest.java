/*
 * Checks the byte-array RequestBody factory on a slice, on the whole array through the Kotlin
 * defaults bridge, and on bounds that run past the end.
 */
package app.http.body;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okio.Buffer;
import org.junit.Test;

public class RequestBodyTest {

    @Test
    public void bodyWritesItsSliceAndReportsLengthAndType() throws Exception {
        byte[] bytes = "0123456789".getBytes(StandardCharsets.US_ASCII);
        MediaType type = MediaType.get("text/plain; charset=utf-8");
        // Offset 2 and count 5 over "0123456789" write "23456" and report length 5.
        RequestBody body = RequestBody.Companion.toRequestBody(bytes, type, 2, 5);
        Buffer sink = new Buffer();
        body.writeTo(sink);
        assertEquals("23456", sink.readUtf8());
        assertEquals(5, body.length());
        assertEquals(type, body.contentType());
        assertFalse(body.isDuplex() || body.isOneShot());

        // mask 6: offset 0 and the whole array, media type as given
        RequestBody whole = RequestBody.Companion.toRequestBody$default(RequestBody.Companion, bytes, null, 7, 7, 6, null);
        whole.writeTo(sink);
        assertEquals("0123456789", sink.readUtf8());
        assertEquals(10, whole.length());
        assertNull(whole.contentType());

        try {
            // Offset 8 plus count 5 passes the 10-byte end, so the factory throws before any body
            // exists.
            RequestBody.Companion.toRequestBody(bytes, type, 8, 5);
            fail("slice past the end");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }
}
