package math.random;

import java.util.Random;

/**
 * One java.util.Random per thread, created on the thread's first get().
 */
final class ThreadLocalHolder extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
