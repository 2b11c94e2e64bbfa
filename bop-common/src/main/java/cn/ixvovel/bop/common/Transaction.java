/*
 * Models the body of a transaction as a Jackson bean. It holds the sender, the nonce and how it is
 * chosen, the list of Operation entries, fee and gas settings, ledger-sequence limits, and the
 * chain and domain it targets. Every field maps to a snake_case JSON key through @JsonProperty on
 * the field and its setter. The nested TxType enum names the nonce schemes and gives each a
 * numeric code, and TransactionEnv wraps an instance together with its signatures. Nothing in the
 * class validates or defaults a field.
 */
package cn.ixvovel.bop.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.stream.Stream;

/**
 * The sender is carried three ways, as sourceAddress, rawSourceAddress and domainId, and no method
 * here keeps them in agreement.
 */
public class Transaction {
    /**
     * 交易发起者 地址
     */
    @JsonProperty("source_address")
    private String sourceAddress;

    /**
     * 交易的发起者发起交易时填入的唯一标志该交易的序号，此序号在账户创建时默认为0，
     * 每由该账户发出一笔交易，相应的交易序号值就加1。
     * 随机数时为随机生成,每个链上都不相同
     */
    @JsonProperty("nonce")
    private Long nonce;

    /**
     * <p>交易生效条件: 为不为空
     * a)  默认为空，代表交易立即生效
     * b) 不为空，代表交易在区块链上的某种特定条件下立即生效
     * c) 不空时，还需要满足：1）和当前区块链头比，区块高度或MPT变化。2）
     * perm(alice,transfer,[C1,C2,C3],[w1,w2,w3]),这些设置。
     */
    @JsonProperty("expr_condition")
    private String exprCondition;

    /**
     * 交易包含的操作列表
     */
    @JsonProperty("operations")
    private List<Operation> operationsList;

    /**
     * 描述：可以为任意包含二进制数据的字段，用于指定交易的备注或其他相关数值，不参与验证环节
     */
    private String metadata;

    /**
     * 手续费上限
     */
    @JsonProperty("fee_limit")
    private Long feeLimit;

    /**
     * 手续费价格，单位MO
     */
    @JsonProperty("gas_price")
    private Long gasPrice;

    /**
     * 一个整数，表示区块高度
     */
    @JsonProperty("ceil_ledger_seq")
    private Long ceilLedgerSeq;

    /**
     * 链id
     */
    @JsonProperty("chain_id")
    private Long chainId;

    /**
     * 用于判断主网和测试网,相当于一个简版的chain_id
     * MainNet/TestNet
     */
    @JsonProperty("address_prefix")
    private String addressPrefix;

    /**
     * 首字节是 DomainID ，剩下的是原始地址
     */
    @JsonProperty("raw_source_address")
    private String rawSourceAddress;

    /**
     * source_address 所在的DomainId
     */
    @JsonProperty("domain_id")
    private Integer domainId;

    /**
     * 先增加nonce值-0，随机数值(不存在nonce值)-1，现金币交易-3  nonce_type
     */
    @JsonProperty("nonce_type")
    private TxType nonceType;


    /**
     * 交易最大的拥有区块数
     */
    @JsonProperty("max_ledger_seq")
    private Long maxLedgerSeq;


    /**
     * 交易类型
     */
    public enum TxType {
        /**
         * 先增加nonce值
         */
        INCREASE_NONCE(0),
        /**
         * 随机数值
         */
        RANDOM_NONCE(1),
        /*
         *现金币交易
         */
        CASH_COIN(3),;

        /**
         * Numeric code of each nonce scheme. The codes are 0, 1 and 3 while the ordinals are 0, 1
         * and 2, so CASH_COIN must be identified by getCode and not by ordinal().
         */
        private final Integer code;

        /**
         * Finds the constant whose code equals the argument by scanning values(); for example,
         * valueOf(3) yields CASH_COIN. Code 2, any other unknown code, or null yields null instead
         * of throwing, unlike the generated valueOf(String). The codes are distinct, so findAny
         * can only ever match one constant.
         */
        public static TxType valueOf(Integer code) {
            return Stream.of(values()).filter(s -> s.getCode().equals(code)).findAny().orElse(null);
        }

        public Integer getCode() {
            return code;
        }

        TxType(Integer code) {
            this.code = code;
        }
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public Long getNonce() {
        return nonce;
    }

    public String getExprCondition() {
        return exprCondition;
    }

    public List<Operation> getOperationsList() {
        return operationsList;
    }

    public String getMetadata() {
        return metadata;
    }

    public Long getFeeLimit() {
        return feeLimit;
    }

    public Long getGasPrice() {
        return gasPrice;
    }

    public Long getCeilLedgerSeq() {
        return ceilLedgerSeq;
    }

    public Long getChainId() {
        return chainId;
    }

    public String getAddressPrefix() {
        return addressPrefix;
    }

    public String getRawSourceAddress() {
        return rawSourceAddress;
    }

    public Integer getDomainId() {
        return domainId;
    }

    public TxType getNonceType() {
        return nonceType;
    }

    public Long getMaxLedgerSeq() {
        return maxLedgerSeq;
    }

    @JsonProperty("source_address")
    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    /**
     * The nonce value is stored without any check against nonceType, whether it is meant as an
     * increasing counter or a random value.
     */
    @JsonProperty("nonce")
    public void setNonce(Long nonce) {
        this.nonce = nonce;
    }

    @JsonProperty("expr_condition")
    public void setExprCondition(String exprCondition) {
        this.exprCondition = exprCondition;
    }

    @JsonProperty("operations")
    public void setOperationsList(List<Operation> operationsList) {
        this.operationsList = operationsList;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    @JsonProperty("fee_limit")
    public void setFeeLimit(Long feeLimit) {
        this.feeLimit = feeLimit;
    }

    @JsonProperty("gas_price")
    public void setGasPrice(Long gasPrice) {
        this.gasPrice = gasPrice;
    }

    @JsonProperty("ceil_ledger_seq")
    public void setCeilLedgerSeq(Long ceilLedgerSeq) {
        this.ceilLedgerSeq = ceilLedgerSeq;
    }

    @JsonProperty("chain_id")
    public void setChainId(Long chainId) {
        this.chainId = chainId;
    }

    @JsonProperty("address_prefix")
    public void setAddressPrefix(String addressPrefix) {
        this.addressPrefix = addressPrefix;
    }

    @JsonProperty("raw_source_address")
    public void setRawSourceAddress(String rawSourceAddress) {
        this.rawSourceAddress = rawSourceAddress;
    }

    @JsonProperty("domain_id")
    public void setDomainId(Integer domainId) {
        this.domainId = domainId;
    }

    @JsonProperty("nonce_type")
    public void setNonceType(TxType nonceType) {
        this.nonceType = nonceType;
    }

    /**
     * ceilLedgerSeq and maxLedgerSeq are separate Long ledger limits; nothing here checks one
     * against the other or against any current ledger.
     */
    @JsonProperty("max_ledger_seq")
    public void setMaxLedgerSeq(Long maxLedgerSeq) {
        this.maxLedgerSeq = maxLedgerSeq;
    }

    /**
     * Takes all fourteen fields in declaration order. feeLimit, gasPrice, ceilLedgerSeq and
     * chainId are adjacent Longs, and addressPrefix and rawSourceAddress are adjacent Strings, so
     * swapped arguments compile without error.
     */
    public Transaction(String sourceAddress, Long nonce, String exprCondition, List<Operation> operationsList, String metadata, Long feeLimit, Long gasPrice, Long ceilLedgerSeq, Long chainId, String addressPrefix, String rawSourceAddress, Integer domainId, TxType nonceType, Long maxLedgerSeq) {
        this.sourceAddress = sourceAddress;
        this.nonce = nonce;
        this.exprCondition = exprCondition;
        this.operationsList = operationsList;
        this.metadata = metadata;
        this.feeLimit = feeLimit;
        this.gasPrice = gasPrice;
        this.ceilLedgerSeq = ceilLedgerSeq;
        this.chainId = chainId;
        this.addressPrefix = addressPrefix;
        this.rawSourceAddress = rawSourceAddress;
        this.domainId = domainId;
        this.nonceType = nonceType;
        this.maxLedgerSeq = maxLedgerSeq;
    }

    /**
     * Used for deserialization. Every field starts null, including operationsList, so
     * getOperationsList can return null rather than an empty list.
     */
    public Transaction() {
    }
}
