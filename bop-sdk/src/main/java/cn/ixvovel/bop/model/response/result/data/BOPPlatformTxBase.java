/*
 * Maps one transaction entry of a platform transaction list from JSON, turning snake_case keys
 * such as tx_id, ledger_seq and close_time into camelCase fields. The close time arrives as
 * formatted text and stays a String. The base_transaction key is bound to a nested TransactionEnv
 * that Jackson builds from the same JSON.
 */
package cn.ixvovel.bop.model.response.result.data;

import cn.ixvovel.bop.common.TransactionEnv;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 平台交易列表中的一条交易
 */
public class BOPPlatformTxBase {

    /**
     * 交易编号
     */
    @JsonProperty("tx_id")
    private String txId;

    /**
     * 交易 hash
     */
    @JsonProperty("hash")
    private String hash;

    /**
     * 区块高度
     */
    @JsonProperty("ledger_seq")
    private Long ledgerSeq;

    /**
     * 关闭时间 yyyy-MM-dd HH:mm:ss
     */
    @JsonProperty("close_time")
    private String closeTime;

    /**
     * 交易类型
     */
    @JsonProperty("tx_type")
    private Integer txType;

    /**
     * 交易内容及签名
     */
    @JsonProperty("base_transaction")
    private TransactionEnv baseTransaction;

    public void setTxId(String txId) {
        this.txId = txId;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setLedgerSeq(Long ledgerSeq) {
        this.ledgerSeq = ledgerSeq;
    }

    /**
     * Stored as a string, unlike the numeric close time in BlockHeader, so comparing times needs
     * parsing first.
     */
    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setTxType(Integer txType) {
        this.txType = txType;
    }

    public void setBaseTransaction(TransactionEnv baseTransaction) {
        this.baseTransaction = baseTransaction;
    }

    public String getTxId() {
        return txId;
    }

    public String getHash() {
        return hash;
    }

    public Long getLedgerSeq() {
        return ledgerSeq;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public Integer getTxType() {
        return txType;
    }

    public TransactionEnv getBaseTransaction() {
        return baseTransaction;
    }
}
