/*
 * Describes an operation that changes an account's privileges: the master key weight, the list of
 * signers, the transaction threshold and the per-operation-type thresholds. Weights and thresholds
 * are held as text, so a value such as "5" is passed on as a string and is not parsed by this
 * class.
 */
package cn.ixvovel.bop.model.request.operation;

import cn.ixvovel.bop.common.OperationType;
import cn.ixvovel.bop.common.OperationTypeThreshold;
import cn.ixvovel.bop.common.Signer;

/**
 * The constructor presets the type to ACCOUNT_SET_PRIVILEGE. Every field is optional; what is
 * left null is not changed on the account.
 */
public class AccountSetPrivilegeOperation extends BaseOperation {
    private String masterWeight;
    private Signer[] signers;
    private String txThreshold;
    private OperationTypeThreshold[] typeThresholds;

    public AccountSetPrivilegeOperation() {
        this.operationType = OperationType.ACCOUNT_SET_PRIVILEGE;
    }

    /**
     * Returns the inherited field that the constructor set, not a constant.
     */
    @Override
    public OperationType getOperationType() {
        return this.operationType;
    }

    public void setMasterWeight(String masterWeight) {
        this.masterWeight = masterWeight;
    }

    public void setSigners(Signer[] signers) {
        this.signers = signers;
    }

    public void setTxThreshold(String txThreshold) {
        this.txThreshold = txThreshold;
    }

    public void setTypeThresholds(OperationTypeThreshold[] typeThresholds) {
        this.typeThresholds = typeThresholds;
    }

    public String getMasterWeight() {
        return this.masterWeight;
    }

    public Signer[] getSigners() {
        return this.signers;
    }

    public String getTxThreshold() {
        return this.txThreshold;
    }

    public OperationTypeThreshold[] getTypeThresholds() {
        return this.typeThresholds;
    }
}
