package util.io;

import androidx.annotation.Nullable;

import kotlin.ExceptionsKt;

import java.io.Closeable;
import java.io.IOException;

/**
 * Utility functions for working with {@link Closeable} objects.
 */
public final class Closeables {

  /**
   * Closes {@code closeable}, suppressing any throwable throw by {@code close}, with {@code toThrow} if not null.
   */
  public static final void closeAndSuppress(@Nullable Closeable closeable, @Nullable Throwable toThrow) throws IOException {
    if (closeable == null)
      return;
    // With no pending throwable, a close failure propagates. Otherwise it is attached to toThrow
    // as suppressed and nothing is thrown from here.
    if (toThrow == null) {
      closeable.close();
    } else {
      try {
        closeable.close();
      } catch (Throwable throwable) {
        ExceptionsKt.addSuppressed(toThrow, throwable);
      }
    }
  }
}
