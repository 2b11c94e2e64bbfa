/*
 * Holds the filters and paging of a transaction-list query: account, hash, transaction number,
 * time window, type, ledger height, page and page size. Every field is optional and is either
 * boxed or a String, so an unset filter reads back as null; setters store values unchanged.
 */
package cn.ixvovel.bop.model.request;

/**
 * 分页查询平台交易列表，各过滤条件可选
 */
public class BOPPlatformGetTxListRequest {

    /**
     * 账户地址
     */
    private String bid;

    /**
     * 交易 hash
     */
    private String hash;

    /**
     * 交易编号
     */
    private String tx_id;

    /**
     * 开始时间 yyyy-MM-dd HH:mm:ss
     */
    private String start_time;

    /**
     * 结束时间 yyyy-MM-dd HH:mm:ss
     */
    private String end_time;

    /**
     * 交易类型
     */
    private Integer tx_type;

    /**
     * 页数，默认 1
     */
    private Integer page;

    /**
     * 每页条数，默认 10
     */
    private Integer page_size;

    /**
     * 区块高度
     */
    private Long ledger_seq;

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setTx_id(String tx_id) {
        this.tx_id = tx_id;
    }

    /**
     * The time strings are not parsed, so text that does not match the yyyy-MM-dd HH:mm:ss layout
     * is stored unchanged. No check makes sure start_time comes before end_time.
     */
    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setTx_type(Integer tx_type) {
        this.tx_type = tx_type;
    }

    /**
     * No default page is filled in here; an unset page reads back as null.
     */
    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPage_size(Integer page_size) {
        this.page_size = page_size;
    }

    /**
     * Negative heights are not rejected.
     */
    public void setLedger_seq(Long ledger_seq) {
        this.ledger_seq = ledger_seq;
    }

    public String getBid() {
        return bid;
    }

    public String getHash() {
        return hash;
    }

    public String getTx_id() {
        return tx_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public Integer getTx_type() {
        return tx_type;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPage_size() {
        return page_size;
    }

    public Long getLedger_seq() {
        return ledger_seq;
    }
}
