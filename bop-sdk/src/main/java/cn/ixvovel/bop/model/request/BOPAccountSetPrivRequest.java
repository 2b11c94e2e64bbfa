/*
 * Mutable holder for a permission-change transaction: signer list, per-operation thresholds,
 * master weight and transaction threshold, plus the source, key, ledger-limit, remark and fee
 * fields. Every setter stores its argument as is and every getter returns it, so each optional
 * part reads back as null when left unset. masterWeight and txThreshold are Strings, not numbers,
 * and this class does no parsing or range check on them.
 */
package cn.ixvovel.bop.model.request;

import cn.ixvovel.bop.common.OperationTypeThreshold;
import cn.ixvovel.bop.common.Signer;

/**
 * 设置账户权限
 */
public class BOPAccountSetPrivRequest {

    /**
     * 交易发起账户地址
     */
    private String sourceAddress;

    /**
     * 交易发起账户私钥
     */
    private String privateKey;

    /**
     * master 权重，可选
     */
    private String masterWeight;

    /**
     * 签名人列表，可选
     */
    private Signer[] signers;

    /**
     * 交易门限，可选
     */
    private String txThreshold;

    /**
     * 各操作门限，可选
     */
    private OperationTypeThreshold[] typeThresholds;

    /**
     * 区块高度限制，相对当前高度，可选
     */
    private Long ceilLedgerSeq;

    /**
     * 备注，可选
     */
    private String remarks;

    /**
     * 交易手续费上限，默认 Constant.FEE_LIMIT
     */
    private Long feeLimit;

    /**
     * 打包费用，默认 Constant.GAS_PRICE
     */
    private Long gasPrice;

    /**
     * nonce 类型：0 顺序（默认），1 随机
     */
    private Integer nonceType;

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    /**
     * Stored as text without parsing, so a non-numeric or negative string is kept unchanged.
     */
    public void setMasterWeight(String masterWeight) {
        this.masterWeight = masterWeight;
    }

    /**
     * The array is kept by reference, not copied, so later writes the caller makes to its elements
     * show through getSigners.
     */
    public void setSigners(Signer[] signers) {
        this.signers = signers;
    }

    public void setTxThreshold(String txThreshold) {
        this.txThreshold = txThreshold;
    }

    /**
     * Same reference handling as setSigners; an empty array and null are both stored as given.
     */
    public void setTypeThresholds(OperationTypeThreshold[] typeThresholds) {
        this.typeThresholds = typeThresholds;
    }

    public void setCeilLedgerSeq(Long ceilLedgerSeq) {
        this.ceilLedgerSeq = ceilLedgerSeq;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setFeeLimit(Long feeLimit) {
        this.feeLimit = feeLimit;
    }

    public void setGasPrice(Long gasPrice) {
        this.gasPrice = gasPrice;
    }

    public void setNonceType(Integer nonceType) {
        this.nonceType = nonceType;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getMasterWeight() {
        return masterWeight;
    }

    /**
     * Returns the stored array itself, so changes made through the result alter this request.
     */
    public Signer[] getSigners() {
        return signers;
    }

    public String getTxThreshold() {
        return txThreshold;
    }

    public OperationTypeThreshold[] getTypeThresholds() {
        return typeThresholds;
    }

    public Long getCeilLedgerSeq() {
        return ceilLedgerSeq;
    }

    public String getRemarks() {
        return remarks;
    }

    public Long getFeeLimit() {
        return feeLimit;
    }

    public Long getGasPrice() {
        return gasPrice;
    }

    public Integer getNonceType() {
        return nonceType;
    }
}
