/*
 * Pairs one Operation.Type with the threshold that applies to it; OperationSetThreshold and
 * OperationSetPrivilege hold lists of these. Neither field has @JsonProperty, so the JSON keys are
 * type and threshold.
 */
package cn.ixvovel.bop.common;

/**
 * 描述：某个具体操作的门限
 */
public class OperationTypeThreshold {
    /**
     * 操作名称
     */
    private Operation.Type type;

    /**
     * 该操作门限
     */
    private Long threshold;

    public Operation.Type getType() {
        return type;
    }

    public Long getThreshold() {
        return threshold;
    }

    public void setType(Operation.Type type) {
        this.type = type;
    }

    public void setThreshold(Long threshold) {
        this.threshold = threshold;
    }

    public OperationTypeThreshold() {
    }

    public OperationTypeThreshold(Operation.Type type, Long threshold) {
        this.type = type;
        this.threshold = threshold;
    }
}
