/*
 * Defines an abstract HTTP request body that reports its media type and byte length and writes its
 * content to an Okio sink, plus a companion factory that wraps a slice of a byte array. The
 * factory checks the offset and count once. It then captures the array, the slice bounds and the
 * media type in a local subclass whose writeTo streams exactly that slice. The array is captured
 * by reference, so changing it after the body is built changes what is written. Bodies are neither
 * duplex nor one-shot unless a subclass overrides those flags.
 */
package app.http.body;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.BufferedSink;

public abstract class RequestBody {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Fills in defaults chosen by bits of the mask i3: bit 1 clears the media type, bit 2
         * starts at offset 0, and bit 4 takes the whole array. For example, mask 6 on a 10-byte
         * array sends bytes 0 to 9 with the given media type.
         */
        public static RequestBody toRequestBody$default(Companion companion, byte[] contentBytes, MediaType mediaType, int i, int i2, int i3, Object unusedMarker) {
            if ((i3 & 1) != 0) {
                mediaType = null;
            }
            if ((i3 & 2) != 0) {
                i = 0;
            }
            if ((i3 & 4) != 0) {
                i2 = contentBytes.length;
            }
            return companion.toRequestBody(contentBytes, mediaType, i, i2);
        }

        public final RequestBody toRequestBody(byte[] $this$toRequestBody, MediaType contentType, int offset, int byteCount) {
            Intrinsics.checkNotNullParameter($this$toRequestBody, "<this>");
            // Rejects a range that falls outside the array before any body is built, so writeTo
            // never reads past either end.
            Util.checkOffsetAndCount($this$toRequestBody.length, offset, byteCount);
            final int i = offset;
            final int i2 = byteCount;
            final byte[] contentBytes = $this$toRequestBody;
            final MediaType mediaType = contentType;
            class ByteArrayBody extends RequestBody {
                @Override
                public long length() {
                    // Reports the slice size, not the length of the whole array.
                    return (long) i2;
                }

                @Override
                public MediaType contentType() {
                    return mediaType;
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    Intrinsics.checkNotNullParameter(sink, "sink");
                    sink.write(contentBytes, i, i2);
                }
            }
            return new ByteArrayBody();
        }
    }

    public abstract MediaType contentType();

    public boolean isDuplex() {
        return false;
    }

    public boolean isOneShot() {
        return false;
    }

    public abstract long length();

    public abstract void writeTo(BufferedSink sink) throws IOException;
}
