/*
 * Describes replacing an account's privilege settings in one operation: master weight, a list of
 * signers with their weights, a transaction threshold and per-operation-type thresholds. It holds
 * the same data that OperationSetSignerWeight and OperationSetThreshold carry separately. Here,
 * however, masterWeight and txThreshold are Strings rather than Long, so callers supply those
 * numbers as text.
 */
package cn.ixvovel.bop.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * <p>描述：设置账户权限</p>
 */
public class OperationSetPrivilege {
    /**
     * master 权重
     */
    @JsonProperty(value = "master_weight")
    private String masterWeight;

    /**
     * 描述: 要设置的签名人信息
     */
    private List<Signer> signers;

    /**
     * 设置交易操作门限
     */
    @JsonProperty(value = "tx_threshold")
    private String txThreshold;

    /**
     * 该账户单独设置其中某些操作的签名门限
     */
    @JsonProperty(value = "type_thresholds")
    private List<OperationTypeThreshold> typeThresholds;

    public String getMasterWeight() {
        return masterWeight;
    }

    public List<Signer> getSigners() {
        return signers;
    }

    public String getTxThreshold() {
        return txThreshold;
    }

    public List<OperationTypeThreshold> getTypeThresholds() {
        return typeThresholds;
    }

    @JsonProperty(value = "master_weight")
    public void setMasterWeight(String masterWeight) {
        this.masterWeight = masterWeight;
    }

    public void setSigners(List<Signer> signers) {
        this.signers = signers;
    }

    @JsonProperty(value = "tx_threshold")
    public void setTxThreshold(String txThreshold) {
        this.txThreshold = txThreshold;
    }

    @JsonProperty(value = "type_thresholds")
    public void setTypeThresholds(List<OperationTypeThreshold> typeThresholds) {
        this.typeThresholds = typeThresholds;
    }

    public OperationSetPrivilege() {
    }

    /**
     * Parameters follow field order; the signers and typeThresholds lists are assigned by
     * reference, so later changes the caller makes to them show through the getters.
     */
    public OperationSetPrivilege(String masterWeight, List<Signer> signers, String txThreshold, List<OperationTypeThreshold> typeThresholds) {
        this.masterWeight = masterWeight;
        this.signers = signers;
        this.txThreshold = txThreshold;
        this.typeThresholds = typeThresholds;
    }
}
