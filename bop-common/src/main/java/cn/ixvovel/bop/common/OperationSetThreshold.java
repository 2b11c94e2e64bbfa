/*
 * Sets signing thresholds. txThreshold, under tx_threshold, is the default for the whole
 * transaction, and typeThresholds lists OperationTypeThreshold entries that give specific
 * operation types their own threshold.
 */
package cn.ixvovel.bop.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 描述：设置门限
 */
public class OperationSetThreshold {
    /**
     * 交易默认门限
     */
    @JsonProperty("tx_threshold")
    private Long txThreshold;

    /**
     * 对特定的操作设置门限
     */
    @JsonProperty("type_thresholds")
    private List<OperationTypeThreshold> typeThresholds;

    public Long getTxThreshold() {
        return txThreshold;
    }

    public List<OperationTypeThreshold> getTypeThresholds() {
        return typeThresholds;
    }

    @JsonProperty("tx_threshold")
    public void setTxThreshold(Long txThreshold) {
        this.txThreshold = txThreshold;
    }

    @JsonProperty("type_thresholds")
    public void setTypeThresholds(List<OperationTypeThreshold> typeThresholds) {
        this.typeThresholds = typeThresholds;
    }

    public OperationSetThreshold() {
    }

    /**
     * A null or empty typeThresholds list leaves only the default threshold in the payload; no
     * ordering or duplicate check is made on the listed types.
     */
    public OperationSetThreshold(Long txThreshold, List<OperationTypeThreshold> typeThresholds) {
        this.txThreshold = txThreshold;
        this.typeThresholds = typeThresholds;
    }
}
