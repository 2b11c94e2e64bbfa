/*
 * Holds an account's privilege settings as read from or written to JSON: the master key's weight,
 * the list of signers and the threshold settings. Only masterWeight is renamed, to master_weight,
 * through @JsonProperty; signers and thresholds keep their own names.
 */
package cn.ixvovel.bop.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 描述：账户权限
 */
public class AccountPrivilege {
    /**
     * master 权重
     */
    @JsonProperty("master_weight")
    private Long masterWeight;

    /**
     * 签名人列表
     */
    private List<Signer> signers;

    /**
     * 交易门限及各操作门限
     */
    private OperationSetThreshold thresholds;

    public Long getMasterWeight() {
        return masterWeight;
    }

    public List<Signer> getSigners() {
        return signers;
    }

    public OperationSetThreshold getThresholds() {
        return thresholds;
    }

    /**
     * The annotation repeats the field's JSON name, so input that goes through this setter also
     * matches master_weight.
     */
    @JsonProperty("master_weight")
    public void setMasterWeight(Long masterWeight) {
        this.masterWeight = masterWeight;
    }

    public void setSigners(List<Signer> signers) {
        this.signers = signers;
    }

    public void setThresholds(OperationSetThreshold thresholds) {
        this.thresholds = thresholds;
    }
}
