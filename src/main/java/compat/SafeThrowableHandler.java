/*
 * Attaches one throwable to another as suppressed, using Throwable.addSuppressed when the platform
 * SDK level is 19 or above, or when the level can't be read, and the superclass's own
 * addSuppressed otherwise.
 */
package compat;

import java.lang.reflect.Field;

import suppress.ThrowableSuppressor;

public class SafeThrowableHandler extends ThrowableSuppressor {

    /**
     * SDK_INT is computed in this holder's static initializer, so the reflective lookup runs once,
     * on first use.
     */
    private static final class SdkIntHolder {
        public static final SdkIntHolder INSTANCE = new SdkIntHolder();

        public static final Integer SDK_INT = findSdkInt();

        // Reads the platform SDK level by reflection; null when unavailable or not positive.
        private static Integer findSdkInt() {
            Integer sdkInt;
            try {
                final Class clazz = Class.forName("android.os.Build$VERSION");
                final Field field = clazz.getField("SDK_INT");
                Object value = field.get(null);
                sdkInt = value instanceof Integer ? (Integer) value : null;
            } catch (final Throwable e) {
                sdkInt = null;
            }
            if (sdkInt != null && sdkInt > 0) {
                return sdkInt;
            }
            return null;
        }

    }

    private boolean isSdkAtLeast(final int version) {
        final Integer sdkInt = SdkIntHolder.SDK_INT;
        // An unknown level counts as new enough, so where the Build class can't be loaded
        // Throwable.addSuppressed is used.
        return sdkInt == null || sdkInt >= version;
    }

    @Override
    public void addSuppressed(final Throwable cause, final Throwable exception) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

}
