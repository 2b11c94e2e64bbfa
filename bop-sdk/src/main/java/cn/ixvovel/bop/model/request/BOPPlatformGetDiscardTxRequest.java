/*
 * Holds an optional hash filter and paging values for a discarded-transaction query; setters store
 * values unchanged.
 */
package cn.ixvovel.bop.model.request;

/**
 * 分页查询被丢弃的交易
 */
public class BOPPlatformGetDiscardTxRequest {

    /**
     * 交易 hash，可选
     */
    private String hash;

    /**
     * 页数，默认 1
     */
    private Integer page;

    /**
     * 每页条数，默认 10
     */
    private Integer page_size;

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    /**
     * The accessors follow the field name page_size. Neither paging value is bounded here, so zero
     * or negative values are kept.
     */
    public void setPage_size(Integer page_size) {
        this.page_size = page_size;
    }

    public String getHash() {
        return hash;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPage_size() {
        return page_size;
    }
}
