/*
 * Mutable request holder for querying transactions in a cache pool, with optional hash and address
 * filters, a pool type that starts as PLATFORM and a per-address limit that starts at 100. Callers
 * set only the fields they need and read them back through getters; nothing here validates values.
 */
package cn.ixvovel.bop.model.request;

/**
 * 获取缓存池中的交易
 * <p>
 * Get transactions in the transaction pool
 */
public class BOPGetCacheTxRequest {
    /**
     * 交易的hash（可选）
     * <p>
     * 缓存池中交易的 hash
     */
    private String hash;

    /**
     * 获取的缓存池类型， 默认从平台缓存池中获取，可选项：
     * PoolType.PLATFORM ：平台缓存池
     * PoolType.CHAIN： 链上缓存池，
     */
    private PoolType poolType = PoolType.PLATFORM;

    /**
     * 同一地址返回的最大交易数，默认 100
     */
    private Integer limit = 100;

    /**
     * 过滤指定地址的交易
     */
    private String address;

    public void setHash(String hash) {
        this.hash = hash;
    }

    /**
     * Passing null replaces the PLATFORM default rather than restoring it.
     */
    public void setPoolType(PoolType poolType) {
        this.poolType = poolType;
    }

    /**
     * Passing null clears the default of 100; no range check is made.
     */
    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHash() {
        return hash;
    }

    public PoolType getPoolType() {
        return poolType;
    }

    public Integer getLimit() {
        return limit;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Selects the platform's pool or the on-chain pool.
     */
    public enum PoolType {
        PLATFORM,
        CHAIN
    }
}
