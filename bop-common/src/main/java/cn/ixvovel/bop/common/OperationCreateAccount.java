/*
 * Holds the payload of an account-creation operation as a mutable bean that Jackson can read from
 * and write to JSON. Deserialization uses the no-argument constructor plus the setters, and the
 * all-arguments constructor lets callers build the whole operation at once. Fields whose JSON key
 * differs from the Java name carry @JsonProperty on both the field and its setter, so keys such as
 * dest_address and init_balance map onto camelCase members, while contract, priv and metadatas
 * keep their Java names. No value is checked or defaulted, and any field left unset stays null.
 */
package cn.ixvovel.bop.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 描述：创建合约账户
 */
public class OperationCreateAccount {
    /**
     * 目标账户 地址
     */
    @JsonProperty("dest_address")
    private String destAddress;
    /**
     * 合约
     */
    private Contract contract;
    /**
     * 账户权限
     */
    private AccountPrivilege priv;
    /**
     * 用户自定义元数据
     */
    private List<KeyPair> metadatas;
    /**
     * 初始化bop数量
     */
    @JsonProperty("init_balance")
    private Long initBalance;
    /**
     * 初始化输入
     */
    @JsonProperty("init_input")
    private String initInput;

    /**
     * Public key of the target account, mapped to dest_public_key; it sits beside dest_address and
     * raw_dest_address, and nothing here keeps the three consistent.
     */
    @JsonProperty("dest_public_key")
    private String destPublicKey;

    /**
     * 目标账户原始地址
     */
    @JsonProperty("raw_dest_address")
    private String rawDestAddress;

    public String getDestAddress() {
        return destAddress;
    }

    public Contract getContract() {
        return contract;
    }

    public AccountPrivilege getPriv() {
        return priv;
    }

    public List<KeyPair> getMetadatas() {
        return metadatas;
    }

    public Long getInitBalance() {
        return initBalance;
    }

    public String getInitInput() {
        return initInput;
    }

    public String getDestPublicKey() {
        return destPublicKey;
    }

    public String getRawDestAddress() {
        return rawDestAddress;
    }

    @JsonProperty("dest_address")
    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setContract(Contract contract) {
        this.contract = contract;
    }

    public void setPriv(AccountPrivilege priv) {
        this.priv = priv;
    }

    public void setMetadatas(List<KeyPair> metadatas) {
        this.metadatas = metadatas;
    }

    @JsonProperty("init_balance")
    public void setInitBalance(Long initBalance) {
        this.initBalance = initBalance;
    }

    @JsonProperty("init_input")
    public void setInitInput(String initInput) {
        this.initInput = initInput;
    }

    @JsonProperty("dest_public_key")
    public void setDestPublicKey(String destPublicKey) {
        this.destPublicKey = destPublicKey;
    }

    @JsonProperty("raw_dest_address")
    public void setRawDestAddress(String rawDestAddress) {
        this.rawDestAddress = rawDestAddress;
    }

    public OperationCreateAccount() {
    }

    /**
     * Takes the eight values in field order and assigns the lists by reference, so later changes
     * to the caller's metadatas list show through getMetadatas.
     */
    public OperationCreateAccount(String destAddress, Contract contract, AccountPrivilege priv, List<KeyPair> metadatas, Long initBalance, String initInput, String destPublicKey, String rawDestAddress) {
        this.destAddress = destAddress;
        this.contract = contract;
        this.priv = priv;
        this.metadatas = metadatas;
        this.initBalance = initBalance;
        this.initInput = initInput;
        this.destPublicKey = destPublicKey;
        this.rawDestAddress = rawDestAddress;
    }
}
