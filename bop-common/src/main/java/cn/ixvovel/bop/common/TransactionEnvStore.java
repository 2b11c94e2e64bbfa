/*
 * Records a transaction as executed on the ledger: the signed TransactionEnv plus the outcome. The
 * outcome covers the error code and description, ledger sequence and close time, hash, actual fee,
 * and the hashes of related contract transactions. Every field maps to a snake_case key through
 * @JsonProperty on the field and its setter. The class implements Serializable, and like the other
 * beans it has a no-argument constructor for mapping and a constructor taking every field.
 */
package cn.ixvovel.bop.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class TransactionEnvStore implements Serializable {
    /**
     * 交易内容
     */
    @JsonProperty("transaction_env")
    private TransactionEnv transactionEnv;

    /**
     * 交易错误码
     */
    @JsonProperty("error_code")
    private Integer errorCode;

    /**
     * 交易错误描述
     */
    @JsonProperty("error_desc")
    private String errorDesc;

    /**
     * 交易执行的区块号
     */
    @JsonProperty("ledger_seq")
    private Long ledgerSeq;

    /**
     * 交易执行的区块时间
     */
    @JsonProperty("close_time")
    private Long closeTime;

    /**
     * 交易序列化后的哈希值
     */
    @JsonProperty("hash")
    private String hash;

    /**
     * 实际消耗的手续费
     */
    @JsonProperty("actual_fee")
    private Long actualFee;

    /**
     * 执行合约交易的hash
     */
    @JsonProperty("contract_tx_hashes")
    private List<String> contractTxHashesList;

    public TransactionEnv getTransactionEnv() {
        return transactionEnv;
    }

    /**
     * errorCode is an Integer, so a record read without error_code gives null here rather than
     * zero, and callers telling success from failure must handle that case.
     */
    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public Long getLedgerSeq() {
        return ledgerSeq;
    }

    public Long getCloseTime() {
        return closeTime;
    }

    public String getHash() {
        return hash;
    }

    /**
     * actualFee is the fee charged for this execution, distinct from feeLimit on the inner
     * Transaction, which sets the upper bound.
     */
    public Long getActualFee() {
        return actualFee;
    }

    public List<String> getContractTxHashesList() {
        return contractTxHashesList;
    }

    @JsonProperty("transaction_env")
    public void setTransactionEnv(TransactionEnv transactionEnv) {
        this.transactionEnv = transactionEnv;
    }

    @JsonProperty("error_code")
    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    @JsonProperty("error_desc")
    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    @JsonProperty("ledger_seq")
    public void setLedgerSeq(Long ledgerSeq) {
        this.ledgerSeq = ledgerSeq;
    }

    @JsonProperty("close_time")
    public void setCloseTime(Long closeTime) {
        this.closeTime = closeTime;
    }

    @JsonProperty("hash")
    public void setHash(String hash) {
        this.hash = hash;
    }

    @JsonProperty("actual_fee")
    public void setActualFee(Long actualFee) {
        this.actualFee = actualFee;
    }

    @JsonProperty("contract_tx_hashes")
    public void setContractTxHashesList(List<String> contractTxHashesList) {
        this.contractTxHashesList = contractTxHashesList;
    }

    public TransactionEnvStore() {
    }

    /**
     * Takes the eight fields in declaration order. ledgerSeq and closeTime are adjacent Long
     * parameters, so swapping them compiles without error.
     */
    public TransactionEnvStore(TransactionEnv transactionEnv, Integer errorCode, String errorDesc, Long ledgerSeq, Long closeTime, String hash, Long actualFee, List<String> contractTxHashesList) {
        this.transactionEnv = transactionEnv;
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.ledgerSeq = ledgerSeq;
        this.closeTime = closeTime;
        this.hash = hash;
        this.actualFee = actualFee;
        this.contractTxHashesList = contractTxHashesList;
    }
}
