/*
 * Collects the fields of a transaction to be serialized: source address, nonce, gas price, fee
 * limit, operations, an optional ledger limit, metadata, nonce type and the maximum ledger height
 * for a random nonce. Besides the plain setters it offers setOperation, which replaces the whole
 * array with one entry, and addOperation, which grows the array one slot at a time. Together they
 * let operations be built up across calls in the order they should appear in the transaction.
 */
package cn.ixvovel.bop.model.request;

import cn.ixvovel.bop.model.request.operation.BaseOperation;

import java.util.Arrays;

/**
 * 序列化交易
 */
public class BOPTransactionSerializeRequest {

    /**
     * 交易发起账户地址
     */
    private String sourceAddress;

    /**
     * 交易序号
     */
    private Long nonce;

    /**
     * 打包费用
     */
    private Long gasPrice;

    /**
     * 交易手续费上限
     */
    private Long feeLimit;

    /**
     * 操作列表
     */
    private BaseOperation[] operations;

    /**
     * 区块高度限制，相对当前高度，可选
     */
    private Long ceilLedgerSeq;

    /**
     * 备注，可选
     */
    private String metadata;

    /**
     * nonce 类型：0 顺序（默认），1 随机
     */
    private Integer nonceType;

    /**
     * 随机 nonce 的最大区块高度
     */
    private Long maxLedgerSeq;

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public void setNonce(Long nonce) {
        this.nonce = nonce;
    }

    public void setGasPrice(Long gasPrice) {
        this.gasPrice = gasPrice;
    }

    public void setFeeLimit(Long feeLimit) {
        this.feeLimit = feeLimit;
    }

    public void setOperations(BaseOperation[] operations) {
        this.operations = operations;
    }

    public void setCeilLedgerSeq(Long ceilLedgerSeq) {
        this.ceilLedgerSeq = ceilLedgerSeq;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public void setNonceType(Integer nonceType) {
        this.nonceType = nonceType;
    }

    public void setMaxLedgerSeq(Long maxLedgerSeq) {
        this.maxLedgerSeq = maxLedgerSeq;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public Long getNonce() {
        return nonce;
    }

    public Long getGasPrice() {
        return gasPrice;
    }

    public Long getFeeLimit() {
        return feeLimit;
    }

    public BaseOperation[] getOperations() {
        return operations;
    }

    public Long getCeilLedgerSeq() {
        return ceilLedgerSeq;
    }

    public String getMetadata() {
        return metadata;
    }

    public Integer getNonceType() {
        return nonceType;
    }

    public Long getMaxLedgerSeq() {
        return maxLedgerSeq;
    }

    /**
     * Replaces the operations with this one.
     */
    public void setOperation(BaseOperation operation) {
        // Discards any array already held, so calling this after addOperation leaves only this one
        // operation.
        this.operations = new BaseOperation[]{operation};
    }

    /**
     * Appends an operation after the existing ones.
     */
    public void addOperation(BaseOperation operation) {
        // With no array yet, the first operation goes through setOperation, which creates a
        // one-element array.
        if (operations == null) {
            setOperation(operation);
            return;
        }
        // Copies into an array one slot longer and puts the new operation in the last slot. For
        // example, with two operations held, the copy has length 3 and the new one lands at index
        // 2. Each call copies the whole array.
        operations = Arrays.copyOf(operations, operations.length + 1);
        operations[operations.length - 1] = operation;
    }
}
