package suppress.platform;

import math.random.RandomBase;
import math.random.ThreadLocalJavaRandom;

/**
 * Creates the random source behind RandomBase.getDefault(): one java.util.Random per thread.
 */
public final class PlatformRandom {
    private PlatformRandom() {
    }

    public static RandomBase createDefault() {
        return new ThreadLocalJavaRandom();
    }
}
