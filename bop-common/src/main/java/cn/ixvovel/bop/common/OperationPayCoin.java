/*
 * Describes a transfer of bop to a destination account, with the amount, an optional input string
 * and the target's raw address. dest_address and raw_dest_address use snake_case keys, while
 * amount and input keep their Java names.
 */
package cn.ixvovel.bop.common;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 描述：转账操作
 */
public class OperationPayCoin {
    /**
     * 交易的目标账户 地址
     */
    @JsonProperty("dest_address")
    private String destAddress;

    /**
     * 转移BOP数量
     */
    private Long amount;

    /**
     * 输入
     */
    private String input;

    /**
     * 目标账户原始地址
     */
    @JsonProperty("raw_dest_address")
    private String rawDestAddress;

    public String getDestAddress() {
        return destAddress;
    }

    public Long getAmount() {
        return amount;
    }

    public String getInput() {
        return input;
    }

    public String getRawDestAddress() {
        return rawDestAddress;
    }

    @JsonProperty("dest_address")
    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setInput(String input) {
        this.input = input;
    }

    @JsonProperty("raw_dest_address")
    public void setRawDestAddress(String rawDestAddress) {
        this.rawDestAddress = rawDestAddress;
    }

    public OperationPayCoin() {
    }

    /**
     * Arguments follow field order; destAddress and rawDestAddress are separate values, and
     * nothing here derives one from the other or checks that they agree.
     */
    public OperationPayCoin(String destAddress, Long amount, String input, String rawDestAddress) {
        this.destAddress = destAddress;
        this.amount = amount;
        this.input = input;
        this.rawDestAddress = rawDestAddress;
    }
}
