/*
 * Holds the input for one gas transfer signed by the source account. It carries the source address
 * and private key, the destination and amount, and an optional ledger limit, remarks, fee limit,
 * gas price and nonce type. Each field is a plain value with a setter and a getter and no checks,
 * so a missing amount or address stays null here and has to be caught by whatever reads the
 * request.
 */
package cn.ixvovel.bop.model.request;

/**
 * 发送 gas
 */
public class BOPTransactionGasSendRequest {

    /**
     * 交易发起账户地址
     */
    private String sourceAddress;

    /**
     * 交易发起账户私钥
     */
    private String privateKey;

    /**
     * 目标账户地址
     */
    private String destAddress;

    /**
     * 发送数量
     */
    private Long amount;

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

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    /**
     * Boxed Long, so an amount that was never set reads as null, not as 0.
     */
    public void setAmount(Long amount) {
        this.amount = amount;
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

    /**
     * Takes the nonce type code from the field comment (0 or 1); any other value is stored as it
     * is.
     */
    public void setNonceType(Integer nonceType) {
        this.nonceType = nonceType;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public Long getAmount() {
        return amount;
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
