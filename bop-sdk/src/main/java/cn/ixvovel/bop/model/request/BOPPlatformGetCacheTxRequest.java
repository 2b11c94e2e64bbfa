/*
 * Holds the optional filters and row limit of a cache-pool query; each field reads back as null
 * when unset.
 */
package cn.ixvovel.bop.model.request;

/**
 * 查询平台缓存池中的交易
 */
public class BOPPlatformGetCacheTxRequest {

    /**
     * 最多返回条数，默认 100
     */
    private Long limit;

    /**
     * 交易 hash，可选
     */
    private String hash;

    /**
     * 账户地址，可选
     */
    private String address;

    /**
     * limit is boxed and stored as given; no default is substituted when it is null.
     */
    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getLimit() {
        return limit;
    }

    public String getHash() {
        return hash;
    }

    public String getAddress() {
        return address;
    }
}
