/*
 * Shared base for operation models: it holds the operation type plus the source address and
 * metadata that every subclass inherits.
 */
package cn.ixvovel.bop.model.request.operation;

import cn.ixvovel.bop.common.OperationType;

public class BaseOperation {
    /**
     * Protected so subclass constructors can preset their own type; stays null for a plain
     * BaseOperation until setOperationType is called.
     */
    protected OperationType operationType;
    private String sourceAddress;
    private String metadata;

    public void setOperationType(OperationType operationType) {
        this.operationType = operationType;
    }

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public OperationType getOperationType() {
        return this.operationType;
    }

    public String getSourceAddress() {
        return this.sourceAddress;
    }

    public String getMetadata() {
        return this.metadata;
    }
}
