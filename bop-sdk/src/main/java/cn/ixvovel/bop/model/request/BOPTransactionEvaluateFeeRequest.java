/*
 * Describes a transaction whose fee is to be estimated. It holds the source address, either one
 * operation or an array of them, and the signature count, remarks, fee limit, gas price and nonce
 * type. Every field starts null except signatureNumber, which the initializer sets to 1, so an
 * estimate for a single-signer transaction needs no call to setSignatureNumber.
 */
package cn.ixvovel.bop.model.request;

import cn.ixvovel.bop.model.request.operation.BaseOperation;

/**
 * 评估交易费用；单个操作用 operation，批量用 operations
 */
public class BOPTransactionEvaluateFeeRequest {

    /**
     * 交易发起账户地址
     */
    private String sourceAddress;

    /**
     * 单个操作
     */
    private BaseOperation operation;

    /**
     * 批量操作
     */
    private BaseOperation[] operations;

    /**
     * 签名个数，默认 1
     */
    private Integer signatureNumber = 1;

    /**
     * 备注，可选
     */
    private String remarks;

    /**
     * 交易手续费上限，默认 Constant.FEE_LIMIT
     */
    private Long feeLimit;

    /**
     * 打包费用
     */
    private Long gasPrice;

    /**
     * nonce 类型：0 顺序（默认），1 随机
     */
    private Integer nonceType;

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public void setOperation(BaseOperation operation) {
        this.operation = operation;
    }

    /**
     * Holds the array by reference. Setting it does not clear operation, so both can be set at
     * once.
     */
    public void setOperations(BaseOperation[] operations) {
        this.operations = operations;
    }

    /**
     * Passing null replaces the initial 1 with null, since the setter stores whatever it gets.
     */
    public void setSignatureNumber(Integer signatureNumber) {
        this.signatureNumber = signatureNumber;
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

    public BaseOperation getOperation() {
        return operation;
    }

    public BaseOperation[] getOperations() {
        return operations;
    }

    public Integer getSignatureNumber() {
        return signatureNumber;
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
