/*
 * Adapts a Random supplied by a subclass to RandomBase: nextInt2 returns nextInt as is, and
 * nextBits keeps the upper bits of one nextInt.
 */
package math.random;

import java.util.Random;

import kotlin.random.RandomKt;

public abstract class JavaRandomBase extends RandomBase {
    public abstract Random getRandom();

    @Override
    public int nextBits(int bitCount) {
        return RandomKt.takeUpperBits(getRandom().nextInt(), bitCount);
    }

    @Override
    public int nextInt2() {
        return getRandom().nextInt();
    }
}
