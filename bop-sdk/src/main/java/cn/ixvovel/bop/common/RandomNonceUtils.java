package cn.ixvovel.bop.common;

import java.util.concurrent.ThreadLocalRandom;

/**
 * A random-nonce transaction is valid up to the current ledger plus an offset taken from here.
 */
public class RandomNonceUtils {
    /**
     * 默认的区块偏移范围
     */
    private static final int DEFAULT_MIN_RANGE = 10;
    private static final int DEFAULT_MAX_RANGE = 100;

    /**
     * Returns a random offset in [DEFAULT_MIN_RANGE, DEFAULT_MAX_RANGE].
     */
    public static long getDefaultRangeRandom() {
        // nextInt excludes its upper bound, hence the + 1. Results run from 10 to 100, which is 91
        // possible values.
        return ThreadLocalRandom.current().nextInt(DEFAULT_MIN_RANGE, DEFAULT_MAX_RANGE + 1);
    }
}
