/*
 * addSuppressed attaches one throwable to another through Throwable.addSuppressed, found by
 * reflection, and quietly does nothing when no such method was found. The lookup runs once, in the
 * static initializer of the nested holder class, the first time addSuppressed reads from it.
 * createRandom shares no state with that holder.
 */
package suppress;

import kotlin.collections.ArraysKt;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

import math.random.RandomBase;
import math.random.ThreadLocalJavaRandom;

/**
 * Holds the reflective hook for suppressed exceptions and hands out a new random source on each
 * createRandom call.
 */
public class ThrowableSuppressor {

    // Throwable.addSuppressed / getSuppressed looked up by reflection; null where not available.
    private static final class SuppressedMethods {
        /**
         * This is null when no public Throwable method named addSuppressed takes a Throwable as
         * its first parameter.
         */
        public static final Method addSuppressedMethod;
        public static final SuppressedMethods instance = new SuppressedMethods();
        public static final Method getSuppressedMethod;

        static {
            // getMethods returns public methods, inherited ones included, in no set order, so each
            // loop keeps the first match it reaches.
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
            int length = methods.length;
            int i = 0;
            Method addSuppressed = null;
            while (true) {
                if (i >= length) {
                    break;
                }
                Method method = methods[i];
                Intrinsics.checkNotNullExpressionValue(method, "it");
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // firstOrNull gives null for an overload with no parameters, and that fails
                    // the comparison instead of throwing.
                    if (Intrinsics.areEqual(ArraysKt.firstOrNull(parameterTypes), Throwable.class)) {
                        addSuppressed = method;
                        break;
                    }
                }
                i++;
            }
            addSuppressedMethod = addSuppressed;
            int j = 0;
            Method getSuppressed = null;
            while (true) {
                if (j >= length) {
                    break;
                }
                Method candidate = methods[j];
                Intrinsics.checkNotNullExpressionValue(candidate, "it");
                // getSuppressed is matched by name alone.
                if (Intrinsics.areEqual(candidate.getName(), "getSuppressed")) {
                    getSuppressed = candidate;
                    break;
                }
                j++;
            }
            getSuppressedMethod = getSuppressed;
        }
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method method = SuppressedMethods.addSuppressedMethod;
            // Exceptions from invoke or from the null checks are rethrown unchanged through
            // rethrow.
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public RandomBase createRandom() {
        // Returns a fresh instance on every call, so no two callers get the same object from this
        // method.
        return new ThreadLocalJavaRandom();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes this cast a no-op, so the throwable leaves as it is, undeclared.
        throw (T) thrown;
    }
}
