/*
 * Runs the same checks on ThrowableSuppressor and its SafeThrowableHandler subclass. addSuppressed
 * must attach the closing exception to the cause, and createRandom must return a RandomBase whose
 * nextIntInRange stays within a range that includes the lower bound and excludes the upper.
 */
package suppress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import compat.SafeThrowableHandler;
import math.random.RandomBase;

import org.junit.Test;

public class ThrowableSuppressorTest {

    @Test
    public void suppressionAddsTheExceptionAndRandomRangeStaysInBounds() {
        for (ThrowableSuppressor suppressor : new ThrowableSuppressor[] {new ThrowableSuppressor(), new SafeThrowableHandler()}) {
            Throwable cause = new IllegalStateException("cause");
            Throwable closing = new RuntimeException("close");
            suppressor.addSuppressed(cause, closing);
            assertArrayEquals(new Throwable[] {closing}, cause.getSuppressed());

            RandomBase random = suppressor.createRandom();
            // Makes 200 draws for each range. The second range also covers a negative lower bound
            // crossing zero.
            for (int i = 0; i < 200; i++) {
                int n = random.nextIntInRange(4, 7);
                assertTrue(n + " out of [4, 7)", n >= 4 && n < 7);
                int power = random.nextIntInRange(-8, 8);
                assertTrue(power + " out of [-8, 8)", power >= -8 && power < 8);
            }
        }
    }
}
