/*
 * Carries optional filters for a query of transactions waiting in the chain's cache pool: a hash,
 * an account address and a result limit, each null until set.
 */
package cn.ixvovel.bop.model.request;

/**
 * 查询链上缓存池中的交易，各条件可选
 */
public class BOPTransactionCacheDataRequest {

    /**
     * 交易 hash
     */
    private String hash;

    /**
     * 账户地址
     */
    private String address;

    /**
     * 最多返回条数 0~1000
     */
    private Integer limit;

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stored as given; a value outside 0~1000 is not rejected here.
     */
    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public String getHash() {
        return hash;
    }

    public String getAddress() {
        return address;
    }

    public Integer getLimit() {
        return limit;
    }
}
