/*
 * Describes upgrading the contract at destAddress, where payload is read according to type.
 * Nothing here checks that type is one of the two documented values or that payload matches the
 * kind it announces.
 */
package cn.ixvovel.bop.common;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 描述 升级合约
 */
public class OperationUpgradeContract {
    /**
     * 交易的目标合约地址
     */
    @JsonProperty("dest_address")
    private String destAddress;

    /**
     * 待升级合约的 code 指令或 code 的哈希
     */
    private String payload;

    /**
     * 待升级合约的payload类型
     * 1:升级合约的payload为 code的hash；
     * 0: 升级合约的payload为code本身。
     */
    private Long type;

    public String getDestAddress() {
        return destAddress;
    }

    public String getPayload() {
        return payload;
    }

    public Long getType() {
        return type;
    }

    @JsonProperty("dest_address")
    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    /**
     * type is a plain Long rather than an enum, so any number can be set, including values other
     * than 0 and 1.
     */
    public void setType(Long type) {
        this.type = type;
    }

    public OperationUpgradeContract() {
    }

    public OperationUpgradeContract(String destAddress, String payload, Long type) {
        this.destAddress = destAddress;
        this.payload = payload;
        this.type = type;
    }
}
