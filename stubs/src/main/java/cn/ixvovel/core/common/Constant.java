package cn.ixvovel.core.common;

/**
 * Stand-in for the maker's core library, which cannot be had here: the constants the SDK reads.
 */
public class Constant {
    public static final Integer SUCCESS = 0;

    /**
     * The server's "not found" code.
     */
    public static final Integer ERRORCODE = 4;

    public static final Integer INIT_ZERO = 0;

    public static final Integer INIT_ONE = 1;

    /**
     * Default fee limit and gas price of a transaction.
     */
    public static final Long FEE_LIMIT = 10000000L;

    public static final Long GAS_PRICE = 100L;

    /**
     * Length of a SHA-256 hash in hex.
     */
    public static final int HASH_HEX_LENGTH = 64;
}
