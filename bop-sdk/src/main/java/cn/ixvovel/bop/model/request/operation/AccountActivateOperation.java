/*
 * Operation model for activating an account: it carries a destination address and an initial
 * balance on top of the source address and metadata kept in BaseOperation.
 */
package cn.ixvovel.bop.model.request.operation;

import cn.ixvovel.bop.common.OperationType;

public class AccountActivateOperation extends BaseOperation {
    private String destAddress;
    private Long initBalance;

    /**
     * Fixes the type to ACCOUNT_ACTIVATE on construction; the inherited public setOperationType
     * can still replace it afterwards.
     */
    public AccountActivateOperation() {
        this.operationType = OperationType.ACCOUNT_ACTIVATE;
    }

    /**
     * Returns the same shared field the base getter reads, so the result matches the base
     * behaviour.
     */
    @Override
    public OperationType getOperationType() {
        return this.operationType;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setInitBalance(Long initBalance) {
        this.initBalance = initBalance;
    }

    public String getDestAddress() {
        return this.destAddress;
    }

    public Long getInitBalance() {
        return this.initBalance;
    }
}
