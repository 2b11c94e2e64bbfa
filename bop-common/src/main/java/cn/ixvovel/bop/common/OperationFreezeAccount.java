/*
 * Describes freezing or unfreezing one account: destAddress names the account, and frozen chooses
 * the direction, true to freeze and false to unfreeze.
 */
package cn.ixvovel.bop.common;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 描述：冻结账户
 */
public class OperationFreezeAccount {
    /**
     * 填写待冻结或解冻的账户
     */
    @JsonProperty("dest_address")
    private String destAddress;

    /**
     * 填写true(冻结)或false(解冻)
     */
    private Boolean frozen;

    public String getDestAddress() {
        return destAddress;
    }

    public Boolean getFrozen() {
        return frozen;
    }

    @JsonProperty("dest_address")
    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    /**
     * frozen is a boxed Boolean, so an absent JSON value leaves it null rather than false.
     */
    public void setFrozen(Boolean frozen) {
        this.frozen = frozen;
    }

    public OperationFreezeAccount() {
    }

    public OperationFreezeAccount(String destAddress, Boolean frozen) {
        this.destAddress = destAddress;
        this.frozen = frozen;
    }
}
