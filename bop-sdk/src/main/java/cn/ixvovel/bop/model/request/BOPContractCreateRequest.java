/*
 * Mutable holder for a contract-deployment transaction: code payload, contract type, initial
 * balance and optional init input, plus source, key, ledger-limit, remark and fee fields. Each
 * setter stores its argument unchanged and each getter returns it, so the class enforces none of
 * the rules in its field notes and applies none of their defaults.
 */
package cn.ixvovel.bop.model.request;

/**
 * 创建合约
 */
public class BOPContractCreateRequest {

    /**
     * 交易发起账户地址
     */
    private String sourceAddress;

    /**
     * 交易发起账户私钥
     */
    private String privateKey;

    /**
     * 合约账户初始余额
     */
    private Long initBalance;

    /**
     * 合约类型：0 JAVASCRIPT，1 EVM，2 SYSTEM
     */
    private Integer type;

    /**
     * 合约代码
     */
    private String payload;

    /**
     * 合约初始化入参，可选
     */
    private String initInput;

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
     * Boxed, so an unset balance is null rather than zero; a negative value is stored as given.
     */
    public void setInitBalance(Long initBalance) {
        this.initBalance = initBalance;
    }

    /**
     * Any Integer is accepted; the 0, 1 and 2 mapping in the field note is not checked here.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * The payload string is kept as given with no empty check, so an empty string and null stay
     * distinct values here.
     */
    public void setPayload(String payload) {
        this.payload = payload;
    }

    /**
     * Optional; when unset, getInitInput returns null.
     */
    public void setInitInput(String initInput) {
        this.initInput = initInput;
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

    public Long getInitBalance() {
        return initBalance;
    }

    public Integer getType() {
        return type;
    }

    public String getPayload() {
        return payload;
    }

    public String getInitInput() {
        return initInput;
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
