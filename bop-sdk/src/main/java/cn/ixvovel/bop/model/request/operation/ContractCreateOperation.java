/*
 * Operation model for creating a contract: it carries an initial balance, an integer type, a
 * payload string and an initial input string. It also inherits the source address and metadata.
 */
package cn.ixvovel.bop.model.request.operation;

import cn.ixvovel.bop.common.OperationType;

public class ContractCreateOperation extends BaseOperation {
    private Long initBalance;
    private Integer type;
    private String payload;
    private String initInput;

    /**
     * Presets the type to CONTRACT_CREATE; callers then fill the remaining fields through setters,
     * and any they skip stay null.
     */
    public ContractCreateOperation() {
        this.operationType = OperationType.CONTRACT_CREATE;
    }

    /**
     * Reads the field shared with BaseOperation, so a later setOperationType call changes what
     * this returns.
     */
    @Override
    public OperationType getOperationType() {
        return this.operationType;
    }

    public void setInitBalance(Long initBalance) {
        this.initBalance = initBalance;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setInitInput(String initInput) {
        this.initInput = initInput;
    }

    public Long getInitBalance() {
        return this.initBalance;
    }

    public Integer getType() {
        return this.type;
    }

    public String getPayload() {
        return this.payload;
    }

    public String getInitInput() {
        return this.initInput;
    }
}
