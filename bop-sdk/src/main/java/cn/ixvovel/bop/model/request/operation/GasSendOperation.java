/*
 * Operation model for sending gas to a destination address with a Long amount.
 */
package cn.ixvovel.bop.model.request.operation;

import cn.ixvovel.bop.common.OperationType;

public class GasSendOperation extends BaseOperation {
    private String destAddress;
    private Long amount;

    /**
     * Presets the type to GAS_SEND; the destination and amount stay null until their setters run.
     */
    public GasSendOperation() {
        this.operationType = OperationType.GAS_SEND;
    }

    @Override
    public OperationType getOperationType() {
        return this.operationType;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public String getDestAddress() {
        return this.destAddress;
    }

    public Long getAmount() {
        return this.amount;
    }
}
