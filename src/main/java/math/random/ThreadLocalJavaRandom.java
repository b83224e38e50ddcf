/*
 * Feeds JavaRandomBase the Random stored in a ThreadLocalHolder, read on every getRandom call and
 * rejected with an exception if it is null.
 */
package math.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalJavaRandom extends JavaRandomBase {
    private final ThreadLocalHolder storage = new ThreadLocalHolder();

    @Override
    public Random getRandom() {
        Object storedRandom = this.storage.get();
        Intrinsics.checkNotNullExpressionValue(storedRandom, "implStorage.get()");
        return (Random) storedRandom;
    }
}
