/*
 * Sets signing weights on an account: the master key's weight under master_weight, and a list of
 * Signer entries, each an address with its own weight. Both fields are nullable and unchecked.
 */
package cn.ixvovel.bop.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 描述：设置账户
 */
public class OperationSetSignerWeight {
    /**
     * master 权重
     */
    @JsonProperty("master_weight")
    private Long masterWeight;

    /**
     * 账户签名权重列表
     */
    private List<Signer> signers;

    public Long getMasterWeight() {
        return masterWeight;
    }

    public List<Signer> getSigners() {
        return signers;
    }

    @JsonProperty("master_weight")
    public void setMasterWeight(Long masterWeight) {
        this.masterWeight = masterWeight;
    }

    public void setSigners(List<Signer> signers) {
        this.signers = signers;
    }

    public OperationSetSignerWeight() {
    }

    /**
     * masterWeight is a Long here, while OperationSetPrivilege keeps the same JSON key as a
     * String.
     */
    public OperationSetSignerWeight(Long masterWeight, List<Signer> signers) {
        this.masterWeight = masterWeight;
        this.signers = signers;
    }
}
