package math.random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.RandomKt;

import suppress.platform.PlatformRandom;

/**
 * 随机基类。getDefault访问默认实现【由PlatformRandom.createDefault创建】。
 */
public abstract class RandomBase {
    public abstract int nextBits(int bitCount);

    public abstract int nextInt2();

    public int nextIntInRange(int from, int until) {
        int rand;
        int n;
        RandomKt.checkRangeBounds(from, until);
        int rangeSize = until - from;

        // Range width overflowed: draw until the value falls inside [from, until)
        if (rangeSize <= 0 && rangeSize != Integer.MIN_VALUE) {
            do {
                rand = nextInt2();
            } while (from > rand || rand >= until);
            return rand;
        }
        // True only for powers of two. For example, rangeSize = 8 takes exactly 3 random bits with no
        // retry.
        if ((-rangeSize & rangeSize) == rangeSize) {
            n = nextBits(RandomKt.fastLog2(rangeSize));
        } else {
            do {
                // rand is a non-negative 31-bit value. The sum turns negative only when rand lies
                // in the last partial block of rangeSize values below 2^31. That draw is retried, so no
                // remainder is favoured.
                rand = nextInt2() >>> 1;
                n = rand % rangeSize;
            } while (!((rand - n + (rangeSize - 1)) >= 0));
        }

        return from + n;
    }

    /**
     * Every call delegates to getDefault(), so this class holds no random state of its own.
     */
    public static final class SerializableDefault extends RandomBase implements Serializable {
        private SerializableDefault() {
        }

        public SerializableDefault(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public int nextBits(int bitCount) {
            return getDefault().nextBits(bitCount);
        }

        @Override
        public int nextInt2() {
            return getDefault().nextInt2();
        }

        @Override
        public int nextIntInRange(int from, int until) {
            return getDefault().nextIntInRange(from, until);
        }
    }

    public static final SerializableDefault DEFAULT = new SerializableDefault(null);
    private static final RandomBase defaultImpl = PlatformRandom.createDefault();

    public static final RandomBase getDefault() {
        return defaultImpl;
    }
}
