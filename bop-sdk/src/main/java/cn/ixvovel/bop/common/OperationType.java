package cn.ixvovel.bop.common;

/**
 * The operations that the SDK can put into a transaction.
 */
public enum OperationType {
    /**
     * This enum is separate from Operation.Type, and its names need not match the chain's.
     */
    ACCOUNT_ACTIVATE,
    ACCOUNT_SET_PRIVILEGE,
    GAS_SEND,
    CONTRACT_CREATE,
    CONTRACT_INVOKE
}
