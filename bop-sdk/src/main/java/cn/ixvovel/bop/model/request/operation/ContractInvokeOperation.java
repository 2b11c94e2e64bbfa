/*
 * Operation model for invoking a contract: it carries the target contract address, an amount and
 * an input string. The source address and metadata come from BaseOperation.
 */
package cn.ixvovel.bop.model.request.operation;

import cn.ixvovel.bop.common.OperationType;

public class ContractInvokeOperation extends BaseOperation {
    private String contractAddress;
    private Long amount;
    private String input;

    /**
     * Presets the type to CONTRACT_INVOKE; the amount is a Long wrapper and stays null unless it
     * is set.
     */
    public ContractInvokeOperation() {
        this.operationType = OperationType.CONTRACT_INVOKE;
    }

    /**
     * Returns the inherited field, so the value matches whatever was last assigned to
     * operationType.
     */
    @Override
    public OperationType getOperationType() {
        return this.operationType;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public String getContractAddress() {
        return this.contractAddress;
    }

    public Long getAmount() {
        return this.amount;
    }

    public String getInput() {
        return this.input;
    }
}
