/*
 * Carries optional conditions for a transaction query: a hash, a ledger height, and a start offset
 * and a limit for paging through the results.
 */
package cn.ixvovel.bop.model.request;

/**
 * 查询交易，各条件可选
 */
public class BOPTransactionGetInfoRequest {

    /**
     * 交易 hash
     */
    private String hash;

    /**
     * 区块高度
     */
    private Long ledgerSeq;

    /**
     * 起始位置 0~99
     */
    private Long start;

    /**
     * 条数 1~100
     */
    private Long limit;

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setLedgerSeq(Long ledgerSeq) {
        this.ledgerSeq = ledgerSeq;
    }

    /**
     * Both paging values are stored unchecked, so values outside the ranges in the field comments
     * reach the query as given.
     */
    public void setStart(Long start) {
        this.start = start;
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public String getHash() {
        return hash;
    }

    public Long getLedgerSeq() {
        return ledgerSeq;
    }

    public Long getStart() {
        return start;
    }

    public Long getLimit() {
        return limit;
    }
}
